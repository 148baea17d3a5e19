package com.alberel.jiophonereg.JioDTH;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alberel.jiophonereg.R;
import com.alberel.jiophonereg.helpers.AdLoader;
import com.alberel.jiophonereg.helpers.BaseActivity;
import com.alberel.jiophonereg.helpers.TrackerHelper;
import com.alberel.jiophonereg.helpers.InterstitialHelper;
import com.alberel.jiophonereg.helpers.AppState;

public class ValidityDisplay extends BaseActivity {

    private TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.validy_display);

        initViews();
        AdLoader.load(getApplicationContext(), rootView);
        TrackerHelper.track(getApplicationContext(), rootView);
        InterstitialHelper.show(getApplicationContext());

        statusView = (TextView)findViewById(R.id.tv_dis);
        if (AppState.firstTime==1){
            statusView.setText("Your Registration Request has been Submitted Successfully But Your Phone and DTH Registration Status is in Queue so Request you to Please Check After 24 Hours.");
        } else {
            statusView.setText("Your Number id not Registered. Please Register First.");
        }

        findViewById(R.id.id_extend).setOnClickListener(new PhoneRegClickListener());
        findViewById(R.id.id_DTHextend).setOnClickListener(new ExtendDthClickListener());

    }

    class PhoneRegClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            InterstitialHelper.show(getApplicationContext());
            startActivity(new Intent(ValidityDisplay.this, PhoneReg.class));
            finish();
        }
    }

    class ExtendDthClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            InterstitialHelper.show(getApplicationContext());
            startActivity(new Intent(ValidityDisplay.this, ValidityExtendDTH.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        InterstitialHelper.show(getApplicationContext());
        super.onBackPressed();
    }
}
