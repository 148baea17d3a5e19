/*
 * Checks that each main menu button starts its screen, and holds assertOpens, which the other
 * tests use for every click-to-screen step.
 */
package com.alberel.jiophonereg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alberel.jiophonereg.JioDTH.MainActivity;
import com.alberel.jiophonereg.JioDTH.PhoneReg;
import com.alberel.jiophonereg.JioDTH.ValidityChecker;
import com.alberel.jiophonereg.JioDTH.ValidityExtendDTH;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void eachButtonOpensItsScreen() {
        Activity menu = Robolectric.setupActivity(MainActivity.class);
        assertOpens(menu, R.id.check, ValidityChecker.class);
        assertOpens(menu, R.id.extend, PhoneReg.class);
        assertOpens(menu, R.id.extendDTH, ValidityExtendDTH.class);
        assertOpens(menu, R.id.phone, com.alberel.jiophonereg.JioDetails.MainActivity.class);
    }

    /**
     * Clicks buttonId and checks that the next started intent names screen. It then builds that
     * screen from the same intent, so extras reach it, and checks it did not finish during setup.
     * If the click started nothing, started is null and the test fails with a
     * NullPointerException.
     */
    static <T extends Activity> T assertOpens(Activity from, int buttonId, Class<T> screen) {
        from.findViewById(buttonId).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, started).setup().get();
        assertFalse(opened.isFinishing());
        return opened;
    }
}
