/*
 * Checks the web page screen: which address its WebView loads, the one-time rating dialog on back,
 * that rating still works after recreation, and that its repeating timer stops once the activity
 * is destroyed. The rating flag is read back from the screen's shared preferences, where it is
 * stored as the string "true".
 */
package com.alberel.jiophonereg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alberel.jiophonereg.JioDTH.PhoneReg;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneRegTest {

    @Test
    public void loadsTheHomePageOrTheViewedUrl() {
        // With no data in the intent a fixed home page loads, and a VIEW intent's address replaces
        // it.
        assertEquals("https://www.jio.com/en-in/jp-keep-me-posted", loadedUrl(Robolectric.setupActivity(PhoneReg.class)));
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jio.com/en-in/jiophone"));
        assertEquals("https://www.jio.com/en-in/jiophone",
                loadedUrl(Robolectric.buildActivity(PhoneReg.class, view).setup().get()));
    }

    @Test
    public void backAsksOnceForARating() {
        PhoneReg page = Robolectric.setupActivity(PhoneReg.class);
        // The first back press shows the rating dialog instead of leaving.
        page.onBackPressed();
        SweetAlertDialog rate = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate Us !", rate.getTitleText());
        rate.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("market://details?id=com.alberel.jiophonereg",
                shadowOf(page).getNextStartedActivity().getDataString());
        // The default "false" is only what getString gives when the key is absent, so "true"
        // proves the confirm button wrote the flag.
        assertEquals("true", page.getSharedPreferences("YOUR_PREF_NAME", Context.MODE_PRIVATE)
                .getString("pref_check_rate1", "false"));
        // With the flag now set, back finishes the activity.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRecreatedPageStillAsksForARating() {
        // recreate() destroys and rebuilds the activity, so the dialog and the preference write
        // must work on the new instance.
        PhoneReg page = Robolectric.buildActivity(PhoneReg.class).setup().recreate().get();
        page.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("true", page.getSharedPreferences("YOUR_PREF_NAME", Context.MODE_PRIVATE)
                .getString("pref_check_rate1", "false"));
    }

    @Test
    public void theReloadTimerShowsItsToastUntilThePageIsDestroyed() {
        ActivityController<PhoneReg> page = Robolectric.buildActivity(PhoneReg.class).setup();
        // Idling one minute of the main looper must run the timer at least once, which shows as
        // its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Add Timer Method"));
        page.destroy();
        // Clearing the last toast means a null after three more minutes proves destroy removed the
        // timer's pending callbacks.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Reads the address the WebView shadow last recorded, so no page is really fetched.
     */
    private static String loadedUrl(PhoneReg page) {
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
