package com.alberel.jiophonereg.JioDTH;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alberel.jiophonereg.R;
import com.alberel.jiophonereg.helpers.AdLoader;
import com.alberel.jiophonereg.helpers.BaseActivity;
import com.alberel.jiophonereg.helpers.TrackerHelper;
import com.alberel.jiophonereg.helpers.InterstitialHelper;
import com.alberel.jiophonereg.helpers.AppState;

import java.io.File;

public class PhoneReg extends BaseActivity {

    WebView webView;
    ProgressDialog progressDialog;
    SharedPreferences.Editor rateEditor;

    private CountDownTimer reloadTimer;
    private int initialTimeout = 1 * 60000;
    private int reloadInterval = 3 * 60000;

    int rated =0;

    String homeUrl = "https://www.jio.com/en-in/jp-keep-me-posted";

    boolean busy=false;

    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteRecursively(dir);
            }
        } catch (Exception e) {
        }
    }
    public static boolean deleteRecursively(File dir) {
        if (dir!= null && dir.isDirectory()){
        for (String child : dir.list()) {
            boolean success = deleteRecursively(new File(dir, child));
            if (!success) {
                return false;
            }
        }
    }
        return dir.delete();
    }

    public void showRateDialog() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText( "Rate Us !" )
                .setContentText( "Please give 5 rate to Request and Confirm your Jio Phone Registration..." )
                .setConfirmText( "Rate Now !" )
                .showCancelButton( false )
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        InterstitialHelper.show(getApplicationContext());
                        try {
                            rateEditor.putString("pref_check_rate1", "true");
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
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (AppState.rateRequired.equals("true")) {
                if (rated == 0) {
                    showRateDialog();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_machine007);

        initViews();
        AdLoader.load(getApplicationContext(), rootView);
        TrackerHelper.track(getApplicationContext(), rootView);
        InterstitialHelper.show(getApplicationContext());

        progressDialog = new ProgressDialog(this);

        webView = (WebView)findViewById(R.id.webView);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(homeUrl, "android=1;");
        cookieManager.setCookie(homeUrl, "android_beech=1;");
        cookieManager.setCookie(homeUrl, "app_version=1.0.2;");

        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setBackgroundColor(Color.WHITE);

        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            String url = getIntent().getDataString();
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                webView.loadUrl(url);
            } else {
                webView.loadUrl(homeUrl);
            }
        }
        this.webView.setWebViewClient(new PageLoadClient());

        //first time timer
        if (reloadTimer != null) {
            reloadTimer.cancel();
        }

        final SharedPreferences prefs = getSharedPreferences("YOUR_PREF_NAME", Context.MODE_PRIVATE);
        rateEditor = prefs.edit();

        if (prefs.getString("pref_check_rate1", "false").equals("true")) {
            rated = 1;
        }

        reloadTimer = new ReloadTimer(initialTimeout, reloadInterval);
        reloadTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        reloadTimer.cancel();
        try{
            clearCache(getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public class PageLoadClient extends WebViewClient
    {
        ProgressDialog loadingDialog = null;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadingDialog.dismiss();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            if (url.contains("message2space.es.vu"))
            {
                view.loadUrl(url);
                return true;
            }
            else
                return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            loadingDialog = new ProgressDialog(PhoneReg.this);
            loadingDialog.setTitle("Please wait");
            loadingDialog.setMessage("Page is loading..");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    public class ReloadTimer extends CountDownTimer {
        public ReloadTimer(long start,long interval)
        {
            super(start,interval);
        }

        @Override
        public void onFinish() {

            InterstitialHelper.show(getApplicationContext());

            reloadTimer = new ReloadTimer(reloadInterval, reloadInterval);
            reloadTimer.start();

            Toast.makeText(getApplicationContext(),"Add Timer Method" + reloadTimer, Toast.LENGTH_LONG).show();

        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

    }
}
