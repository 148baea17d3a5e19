package com.alberel.jiophonereg.JioDTH;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alberel.jiophonereg.R;
import com.alberel.jiophonereg.helpers.AdLoader;
import com.alberel.jiophonereg.helpers.BaseActivity;
import com.alberel.jiophonereg.helpers.TrackerHelper;
import com.alberel.jiophonereg.helpers.InterstitialHelper;

public class ValidityChecker extends BaseActivity {
    EditText numberInput;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.validity_check);

        initViews();
        AdLoader.load(getApplicationContext(), rootView);
        TrackerHelper.track(getApplicationContext(), rootView);
        AdLoader.loadIntoLayout(getApplicationContext(), rootView, R.id.topLayout);
        InterstitialHelper.show(getApplicationContext());

        numberInput = (EditText)findViewById(R.id.jio_number);
        findViewById(R.id.check_validity).setOnClickListener(new CheckClickListener());
    }

    class CheckClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            InterstitialHelper.show(getApplicationContext());
            submitNumber();
        }
    }

    private void submitNumber() {

        String numberStr = numberInput.getText().toString().trim();
        if (numberStr !=null && !numberStr.isEmpty() && numberStr.length()>0 && numberStr.length()==10){
            Intent intent = new Intent(ValidityChecker.this, ValidityDisplay.class);
            intent.putExtra("mob", numberStr);
            startActivity(intent);
            finish();
        } else{
            Toast.makeText(ValidityChecker.this, "Please enter valid No", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onBackPressed() {
        InterstitialHelper.show(getApplicationContext());
        super.onBackPressed();
    }
}
