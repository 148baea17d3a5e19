package com.alberel.jiophonereg.JioDetails;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alberel.jiophonereg.R;
import com.alberel.jiophonereg.helpers.BaseActivity;
import com.alberel.jiophonereg.helpers.InteractionTracker;
import com.alberel.jiophonereg.helpers.PrimaryContent;
import com.alberel.jiophonereg.helpers.SecondaryContent;

public class CopyOfJone extends BaseActivity {
    Button button;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copyofjone);
        setupLayout();
        PrimaryContent.load(getApplicationContext(), container);
        SecondaryContent.load(getApplicationContext(), container);
        InteractionTracker.onInteraction(getApplicationContext());
button = (Button) findViewById(R.id.btn_nineaa);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alberel.jiophonereg")));
                } catch (ActivityNotFoundException exe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.alberel.jiophonereg&hl=en")));
                }


            }
        });
    }}
