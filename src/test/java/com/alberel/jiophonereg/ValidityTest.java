/*
 * Checks the validity checker. A ten-digit number is passed to the display screen as the mob extra
 * and, with nothing sent yet, is shown as not registered with links to both forms. A five-digit
 * number only gets a toast.
 */
package com.alberel.jiophonereg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alberel.jiophonereg.JioDTH.MainActivity;
import com.alberel.jiophonereg.JioDTH.PhoneReg;
import com.alberel.jiophonereg.JioDTH.ValidityChecker;
import com.alberel.jiophonereg.JioDTH.ValidityDisplay;
import com.alberel.jiophonereg.JioDTH.ValidityExtendDTH;
import com.alberel.jiophonereg.helpers.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ValidityTest {

    @Test
    public void aTenDigitNumberOpensItsStatusUnregisteredWithBothWaysToRegister() {
        // firstTime is a static field, so without this line it keeps whatever earlier code in the
        // same process left in it.
        AppState.firstTime = 0; // as a new start of the app has it
        Activity checker = MainMenuTest.assertOpens(Robolectric.setupActivity(MainActivity.class), R.id.check,
                ValidityChecker.class);
        ((EditText) checker.findViewById(R.id.jio_number)).setText("9876543210");
        Activity display = MainMenuTest.assertOpens(checker, R.id.check_validity, ValidityDisplay.class);
        // The number reaches the display screen through the intent that assertOpens used to build
        // it.
        assertEquals("9876543210", display.getIntent().getStringExtra("mob"));

        String status = ((TextView) display.findViewById(R.id.tv_dis)).getText().toString();
        assertTrue(status, status.contains("not Registered"));
        // Both register links must work from the same display, and each assertOpens takes the next
        // started intent in turn.
        MainMenuTest.assertOpens(display, R.id.id_extend, PhoneReg.class);
        MainMenuTest.assertOpens(display, R.id.id_DTHextend, ValidityExtendDTH.class);
    }

    @Test
    public void aShorterNumberIsRefused() {
        Activity checker = Robolectric.setupActivity(ValidityChecker.class);
        ((EditText) checker.findViewById(R.id.jio_number)).setText("98765");
        // Five digits must be refused with a toast, and no screen may start, so the next started
        // activity is null.
        checker.findViewById(R.id.check_validity).performClick();
        assertEquals("Please enter valid No", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(checker).getNextStartedActivity());
    }
}
