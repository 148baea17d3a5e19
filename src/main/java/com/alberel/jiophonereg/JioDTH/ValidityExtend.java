package com.alberel.jiophonereg.JioDTH;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.alberel.jiophonereg.JioDTH.network.JsonObjectRequest;
import com.alberel.jiophonereg.JioDTH.network.ResponseCallback;
import com.alberel.jiophonereg.JioDTH.network.VolleySingleton;
import com.alberel.jiophonereg.R;
import com.alberel.jiophonereg.helpers.AdLoader;
import com.alberel.jiophonereg.helpers.BaseActivity;
import com.alberel.jiophonereg.helpers.InterstitialHelper;
import com.alberel.jiophonereg.helpers.TrackerHelper;
import com.alberel.jiophonereg.helpers.AppState;

import org.json.JSONObject;

public class ValidityExtend extends BaseActivity {

    SharedPreferences.Editor rateEditor;
    SharedPreferences.Editor firstTimeEditor;
    private EditText nameInput;
    private EditText emailInput;
    private EditText phoneInput;
    private EditText cityInput;
    private EditText stateInput;

    int rated =0;

    private String baseUrl = "https://service.example/app/JSON/Request_Extend.php?fun=Registrationdetails&";


    private void submitRegistration(String city, String email, String name,
                                    String phone, String provider, String state) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait !");
        dialog.show();

        String url = baseUrl +
                "email=" + Uri.encode(email) +
                "&imei=" + AppState.imei +
                "&credit=" + Uri.encode(name) +
                "&mobile=" + Uri.encode(phone) +
                "&city=" + Uri.encode(city) +
                "&provider=" + Uri.encode(provider) +
                "&type=" + Uri.encode(state);

                VolleySingleton.getInstance(this).getRequestQueue().add(JsonObjectRequest.create(this, url,
                        new RegistrationCallback(dialog)));
    }

    public void showSuccessDialog() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText( "Congratulations !" )
                .setContentText( "Your Jio phone Register Request placed Successfully" )
                .setConfirmText( "Thank you" )
                .showCancelButton( false )
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        InterstitialHelper.show(getApplicationContext());
                        finish();
                    }
                } ).show();
    }

    public void showAlreadyRegisteredDialog() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText( "OOoops!" )
                .setContentText( "Already Registered For Jio Phone. Share this App to your 10 Friends in WhatsApp to Register for Jio Phone and Confirm your Phone. Immediately!" )
                .setConfirmText( "OK" )
                .showCancelButton( false )
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        InterstitialHelper.show(getApplicationContext());
                        finish();
                    }
                } )
                .show();
    }
    public void showRateDialog() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText( "Rate Us !" )
                .setContentText( "Please give 5 rate to Request and Confirm your Membership Plan..." )
                .setConfirmText( "Rate Now !" )
                .showCancelButton( false )
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        InterstitialHelper.show(getApplicationContext());
                        try {
                            rateEditor.putString("pref_check_rate", "true");
                            rateEditor.commit();
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));
                            rated = 1;
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
                            rated = 1;
                        }
                    }
                } )
                .show();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signup);

        initViews();
        AdLoader.load(getApplicationContext(), rootView);
        TrackerHelper.track(getApplicationContext(), rootView);
        InterstitialHelper.show(getApplicationContext());

        nameInput = (EditText)findViewById(R.id.name);
        emailInput = (EditText)findViewById(R.id.email);
        phoneInput = (EditText)findViewById(R.id.ph);
        cityInput = (EditText)findViewById(R.id.city);
        stateInput = (EditText)findViewById(R.id.state);

        findViewById(R.id.id_extend).setOnClickListener(new ExtendClickListener());

        final SharedPreferences prefs = getSharedPreferences("YOUR_PREF_NAME", Context.MODE_PRIVATE);
        rateEditor = prefs.edit();

        if (prefs.getString("pref_check_rate", "false").equals("true")) {
            rated = 1;
        }

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        AppState.firstTime = settings.getInt("firstTime1", 0);
        firstTimeEditor = settings.edit();
    }

    class ExtendClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            InterstitialHelper.show(getApplicationContext());

            String nameStr = nameInput.getText().toString().trim().replaceAll("\\s+", "");
            String emailStr = emailInput.getText().toString().trim().replaceAll("\\s+", "");
            String phoneStr = phoneInput.getText().toString().trim().replaceAll("\\s+", "");
            String cityStr = cityInput.getText().toString().trim().replaceAll("\\s+", "");
            String stateStr = stateInput.getText().toString().trim().replaceAll("\\s+", "");

            if (nameStr != null && !nameStr.isEmpty() && nameStr.length() > 0
                    && emailStr != null && !emailStr.isEmpty() && emailStr.length()>0
                    && phoneStr != null && !phoneStr.isEmpty() && phoneStr.length()>0
                    && cityStr != null && cityStr.length()>0 && !cityStr.isEmpty()
                    && stateStr != null && !stateStr.isEmpty() && stateStr.length()>0){

                if (AppState.rateRequired.equals("false")){
                    if (AppState.requestEnabled.equals("true")) {
                        submitRegistration(cityStr, emailStr, nameStr, phoneStr, "Jio", stateStr);

                        AppState.firstTime = 1;
                        firstTimeEditor.putInt("firstTime1", AppState.firstTime);
                        firstTimeEditor.commit();
                    } else {
                        showSuccessDialog();
                        AppState.firstTime = 1;
                        firstTimeEditor.putInt("firstTime1", AppState.firstTime);
                        firstTimeEditor.commit();
                    }
                } else {
                    if (rated == 1) {
                        if (AppState.requestEnabled.equals("true")) {
                            submitRegistration(cityStr, emailStr, nameStr, phoneStr, "Jio", stateStr);
                            AppState.firstTime = 1;
                            firstTimeEditor.putInt("firstTime1", AppState.firstTime);
                            firstTimeEditor.commit();

                        } else {
                            showSuccessDialog();
                            AppState.firstTime = 1;
                            firstTimeEditor.putInt("firstTime1", AppState.firstTime);
                            firstTimeEditor.commit();
                        }
                    } else {
                        Toast.makeText(ValidityExtend.this, "Please Give 5 Rate to Enable it..", Toast.LENGTH_LONG).show();
                        showRateDialog();

                    }
                }
            } else{
                Toast.makeText(ValidityExtend.this, "Please enter valid data", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        InterstitialHelper.show(getApplicationContext());
        super.onBackPressed();
    }

    private void handleResult(int success) {
        if (success == 1) {
            showSuccessDialog();
        } else {
            showAlreadyRegisteredDialog();
        }
    }

    class RegistrationCallback extends ResponseCallback<JSONObject>
    {
        final ProgressDialog dialog;

        RegistrationCallback(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            dialog.dismiss();
            handleResult(0);
        }

        @Override
        public void onResponse(JSONObject data) {
            try {
                String auth = data.getString("Status");
                if (auth.equals("Success")) {
                    handleResult(1);
                } else {
                    handleResult(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.dismiss();
        }
    }
}
