package com.alberel.jiophonereg.JioDTH;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alberel.jiophonereg.R;
import com.alberel.jiophonereg.helpers.AdLoader;
import com.alberel.jiophonereg.helpers.BaseActivity;
import com.alberel.jiophonereg.helpers.InterstitialHelper;
import com.alberel.jiophonereg.helpers.TrackerHelper;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_jio);

        initViews();
        AdLoader.load(getApplicationContext(), rootView);
        TrackerHelper.track(getApplicationContext(), rootView);
        AdLoader.loadIntoLayout(getApplicationContext(), rootView, R.id.topLayout);
        InterstitialHelper.show(getApplicationContext());

        findViewById(R.id.check).setOnClickListener(new ValidityCheckClickListener());
        findViewById(R.id.extend).setOnClickListener(new PhoneRegClickListener());
        findViewById(R.id.extendDTH).setOnClickListener(new ExtendDthClickListener());
        findViewById(R.id.phone).setOnClickListener(new PhoneDetailsClickListener());

    }

    class ValidityCheckClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            InterstitialHelper.show(getApplicationContext());
            startActivity(new Intent(MainActivity.this, ValidityChecker.class));

        }
    }

    class PhoneRegClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            InterstitialHelper.show(getApplicationContext());
            startActivity(new Intent(MainActivity.this, PhoneReg.class));
        }
    }

    class ExtendDthClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            InterstitialHelper.show(getApplicationContext());
            startActivity(new Intent(MainActivity.this, ValidityExtendDTH.class));
        }
    }

    class PhoneDetailsClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            InterstitialHelper.show(getApplicationContext());
            startActivity(new Intent(MainActivity.this,
                            com.alberel.jiophonereg.JioDetails.MainActivity.class));
        }
    }
}
