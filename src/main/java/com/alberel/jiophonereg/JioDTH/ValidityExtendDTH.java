package com.alberel.jiophonereg.JioDTH;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.alberel.jiophonereg.JioDTH.network.JsonObjectRequest;
import com.alberel.jiophonereg.JioDTH.network.ResponseCallback;
import com.alberel.jiophonereg.JioDTH.network.VolleySingleton;
import com.alberel.jiophonereg.R;
import com.alberel.jiophonereg.helpers.AppState;
import com.alberel.jiophonereg.helpers.BaseActivity;
import com.alberel.jiophonereg.helpers.InteractionTracker;
import com.alberel.jiophonereg.helpers.PrimaryContent;
import com.alberel.jiophonereg.helpers.SecondaryContent;

import org.json.JSONObject;

public class ValidityExtendDTH extends BaseActivity {


    private EditText nameInput, emailInput, phoneInput, cityInput, stateInput;
    SharedPreferences.Editor prefsEditor;

    int rateDone=0;

    private String extendUrl = "https://backend.example/app/JSON/Request_Extend.php?fun=Registrationdetails&";







    private void sendExtendRequest(String city, String email, String name, String phone, String provider, String state) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait !");
        progressDialog.show();

        JsonObjectRequest jsObjRequest = JsonObjectRequest.create(this, extendUrl + "email="
                + Uri.encode(email) + "&imei="+AppState.imei+"&credit=" + Uri.encode(name) + "&mobile=" + Uri.encode(phone) + "&city=" + Uri.encode(city)

                + "&provider=" + Uri.encode(provider) + "&type=" + Uri.encode(state), new RegistrationResponseListener(progressDialog));

        VolleySingleton.getInstance(this).getRequestQueue().add(jsObjRequest);
    }

    private void showResult(int result) {
        if (result == 1) {
            showSuccessDialog();
        } else {
            showAlreadyRegisteredDialog();
        }
    }

    public void showRateDialog() {

        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Rate Us !")
                .setContentText("Please give 5 rate to Request and Confirm your DTH Registration...")
                .setConfirmText("Rate Now !")
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        InteractionTracker.onInteraction(getApplicationContext());
                        try {


                            prefsEditor.putString("pref_check_rate", "true");
                            prefsEditor.commit();
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));
                            rateDone = 1;
                        } catch (ActivityNotFoundException exe) {

                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
                            rateDone = 1;
                        }

                    }
                })
                .show();
    }

    public void showSuccessDialog() {

        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Congratulations !")
                .setContentText("Your DTH Plan Request placed Successfully")
                .setConfirmText("Thank you")
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        InteractionTracker.onInteraction(getApplicationContext());

                        finish();
                    }
                })
                .show();
    }

    public void showAlreadyRegisteredDialog() {

        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("OOoops!")
                .setContentText("Already Registered For DTH Plan. Share this App to your 10 Friends in WhatsApp to Register for DTH Plan and Confirm your Plan. Immediately!")
                .setConfirmText("OK")
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        InteractionTracker.onInteraction(getApplicationContext());
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        InteractionTracker.onInteraction(getApplicationContext());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup1);
        setupLayout();





        PrimaryContent.load(getApplicationContext(), container);
        SecondaryContent.load(getApplicationContext(), container);
        InteractionTracker.onInteraction(getApplicationContext());


        nameInput = (EditText) findViewById(R.id.name);
        emailInput = (EditText) findViewById(R.id.email);
        phoneInput = (EditText) findViewById(R.id.ph);
        cityInput = (EditText) findViewById(R.id.city);
        stateInput = (EditText) findViewById(R.id.state);

        findViewById(R.id.id_extend).setOnClickListener(new SubmitClickListener());
        SharedPreferences prefs = this.getSharedPreferences(
                "YOUR_PREF_NAME", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        if (prefs.getString("pref_check_rate", "false").equals("true")) {
          rateDone = 1;

        }


    }




    class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            InteractionTracker.onInteraction(getApplicationContext());

            String name = nameInput.getText().toString().trim().replaceAll("\\s+", "");
            String email = emailInput.getText().toString().trim().replaceAll("\\s+", "");
            String phone = phoneInput.getText().toString().trim().replaceAll("\\s+", "");
            String city = cityInput.getText().toString().trim().replaceAll("\\s+", "");
            String state = stateInput.getText().toString().trim().replaceAll("\\s+", "");

            if (name != null && !name.isEmpty()
                    && name.length() > 0 && email != null && !email.isEmpty()
                    && email.length() > 0 && phone != null && !phone.isEmpty()
                    && phone.length() > 0 && city != null
                    && city.length() > 0 && !city.isEmpty() && state != null && !state.isEmpty() && state.length() > 0) {



                    if (AppState.rateRequired.equals("false")) {
                        if (AppState.requestEnabled.equals("true")) {
                            sendExtendRequest(city, email, name, phone, "Jio", state);

                        } else {
                            showSuccessDialog();
                        }
                    }

                    else {

                        if (rateDone==1) {

                            if (AppState.requestEnabled.equals("true")) {
                                sendExtendRequest(city, email, name, phone, "Jio", state);

                            } else {
                                showSuccessDialog();

                            }

                        } else {
                            Toast.makeText(ValidityExtendDTH.this, "Please Give 5 Rate to Enable it..", Toast.LENGTH_LONG).show();
                            showRateDialog();

                        }

                    }




            }


            else {
                Toast.makeText(ValidityExtendDTH.this, "Please enter valid data", Toast.LENGTH_LONG).show();


            }

    }}

    class RegistrationResponseListener extends ResponseCallback<JSONObject> {
        final ProgressDialog progressDialog;

        RegistrationResponseListener(ProgressDialog dialog) {
            progressDialog = dialog;
        }

        @Override
        public void onResponse(JSONObject response) {
            try {
                if (response.getString("Status").equals("Success")) {
                    showResult(1);
                } else {
                    showResult(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();
        }



        @Override
        public void onErrorResponse(VolleyError error) {
            progressDialog.dismiss();
            showResult(0);
        }
    }
}
