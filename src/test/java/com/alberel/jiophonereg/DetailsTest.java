/*
 * Walks the details flow from the main menu to the details menu, through each of its four pages to
 * that page's rate screen, whose btn_nineaa must start the store's market link. A second test
 * leaves only a browser able to open links, so the rate screen must fall back to the store's web
 * page. MainMenuTest.assertOpens does each click and checks which screen started.
 */
package com.alberel.jiophonereg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.alberel.jiophonereg.JioDTH.MainActivity;
import com.alberel.jiophonereg.JioDetails.CopyOfJfour;
import com.alberel.jiophonereg.JioDetails.CopyOfJone;
import com.alberel.jiophonereg.JioDetails.CopyOfJthree;
import com.alberel.jiophonereg.JioDetails.CopyOfJtwo;
import com.alberel.jiophonereg.JioDetails.CopyOfOne_AA;
import com.alberel.jiophonereg.JioDetails.Jfour;
import com.alberel.jiophonereg.JioDetails.Jone;
import com.alberel.jiophonereg.JioDetails.Jthree;
import com.alberel.jiophonereg.JioDetails.Jtwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    private static final String STORE = "market://details?id=com.alberel.jiophonereg";
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.alberel.jiophonereg&hl=en";

    @Test
    public void eachDetailsPageLeadsToTheStorePage() {
        Activity details = MainMenuTest.assertOpens(Robolectric.setupActivity(MainActivity.class), R.id.phone,
                com.alberel.jiophonereg.JioDetails.MainActivity.class);
        // Each row pairs a details page with the rate screen its btn_oneaa opens, and row i
        // belongs to buttons[i], so both arrays must keep the same order and length.
        Class<?>[][] pages = {{Jone.class, CopyOfJone.class}, {Jtwo.class, CopyOfJtwo.class},
                {Jthree.class, CopyOfJthree.class}, {Jfour.class, CopyOfJfour.class}};
        int[] buttons = {R.id.btn_jone, R.id.btn_jtwo, R.id.btn_jthree, R.id.btn_jfour};
        for (int i = 0; i < pages.length; i++) {
            Activity page = MainMenuTest.assertOpens(details, buttons[i], pages[i][0].asSubclass(Activity.class));
            Activity rate = MainMenuTest.assertOpens(page, R.id.btn_oneaa, pages[i][1].asSubclass(Activity.class));
            assertEquals(STORE, clickForIntent(rate).getDataString());
        }
        // CopyOfOne_AA is set up on its own here and must send the same market link.
        assertEquals(STORE, clickForIntent(Robolectric.setupActivity(CopyOfOne_AA.class)).getDataString());
    }

    @Test
    public void withoutAStoreAppTheStoreWebPageOpens() {
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. Only the browser is registered, and only for the web page, so
        // the market link cannot resolve and the screen has to open the web page instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        assertEquals(STORE_PAGE, clickForIntent(Robolectric.setupActivity(CopyOfJone.class)).getDataString());
    }

    /**
     * Clicks btn_nineaa and returns the intent it started. If nothing was started this is null,
     * and the caller's getDataString throws.
     */
    private static Intent clickForIntent(Activity rate) {
        rate.findViewById(R.id.btn_nineaa).performClick();
        return shadowOf(rate).getNextStartedActivity();
    }
}
