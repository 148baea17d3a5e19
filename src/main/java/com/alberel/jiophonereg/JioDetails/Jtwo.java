package com.alberel.jiophonereg.JioDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alberel.jiophonereg.R;
import com.alberel.jiophonereg.helpers.BaseActivity;
import com.alberel.jiophonereg.helpers.InteractionTracker;
import com.alberel.jiophonereg.helpers.PrimaryContent;
import com.alberel.jiophonereg.helpers.SecondaryContent;

public class Jtwo extends BaseActivity {
    Button button;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jtwo);
        setupLayout();
        PrimaryContent.load(getApplicationContext(), container);
        SecondaryContent.load(getApplicationContext(), container);
        InteractionTracker.onInteraction(getApplicationContext());
button = (Button) findViewById(R.id.btn_oneaa);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), CopyOfJtwo.class));
            }
        });
    }}
