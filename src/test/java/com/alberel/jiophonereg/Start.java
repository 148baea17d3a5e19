package com.alberel.jiophonereg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import registration.RegistrationServer;

/**
 * The app's start: brings up the registration servers' stand-in as the app's HTTPS proxy, then
 * Robolectric, its host here, launches the launcher activity and prints its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        startRegistrationServer();
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry and is null if there is none,
        // which would make the next line throw. The class is loaded by name, so no launcher class
        // is fixed here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getName() + ", its buttons:");
        printButtons(activity.getWindow().getDecorView());
    }

    /** Starts the stand-in on a free port, points the JVM's HTTPS proxy at it and trusts its certificate. */
    static RegistrationServer startRegistrationServer() throws java.io.IOException {
        // Port 0 lets the system choose a free port, which port() then reports.
        RegistrationServer server = new RegistrationServer(0);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        HttpsURLConnection.setDefaultSSLSocketFactory(RegistrationServer.tls().getSocketFactory());
        return server;
    }

    /**
     * Depth-first walk that prints buttons, descends into other view groups, and skips every other
     * view.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
