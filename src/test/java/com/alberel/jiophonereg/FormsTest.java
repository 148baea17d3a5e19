/*
 * Drives the two request forms against the in-memory registration server, started fresh for each
 * test behind the HTTPS proxy that Start sets up. The first submit only raises the rating dialog.
 * After its confirm button, the same form really sends and the server records the number for that
 * form's host. A second form with the same number is then refused. The file also checks the
 * empty-field toast, and that the validity screen reports a number once it was sent.
 */
package com.alberel.jiophonereg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alberel.jiophonereg.JioDTH.ValidityChecker;
import com.alberel.jiophonereg.JioDTH.ValidityDisplay;
import com.alberel.jiophonereg.JioDTH.ValidityExtend;
import com.alberel.jiophonereg.JioDTH.ValidityExtendDTH;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import registration.RegistrationServer;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    private RegistrationServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a new server, so a number registered in one test is unknown to the next.
        server = Start.startRegistrationServer();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void phoneRegistrationIsSentAfterRatingAndShowsInTheValidityCheck() throws Exception {
        sendBehindRatingGate(ValidityExtend.class, "service.example");

        // The checker is given the number without its +91 prefix and must still report the
        // registration as submitted.
        Activity checker = Robolectric.setupActivity(ValidityChecker.class);
        ((EditText) checker.findViewById(R.id.jio_number)).setText("9876543210");
        Activity display = MainMenuTest.assertOpens(checker, R.id.check_validity, ValidityDisplay.class);
        String status = ((TextView) display.findViewById(R.id.tv_dis)).getText().toString();
        assertTrue(status, status.contains("Submitted Successfully"));
    }

    @Test
    public void dthRequestIsSentAfterRating() throws Exception {
        sendBehindRatingGate(ValidityExtendDTH.class, "backend.example");
    }

    @Test
    public void anEmptyFieldSendsNothing() {
        Activity form = Robolectric.setupActivity(ValidityExtendDTH.class);
        // A blank phone must stop at the toast, before any rating dialog or request.
        fillAndSubmit(form, "");
        assertEquals("Please enter valid data", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void sendBehindRatingGate(Class<? extends Activity> screen, String host) throws Exception {
        Activity form = Robolectric.setupActivity(screen);
        fillAndSubmit(form, "+919876543210");
        // The first submit is held behind the rating gate, so no request reaches the server yet,
        // as the assertFalse below confirms.
        assertEquals("Please Give 5 Rate to Enable it..", ShadowToast.getTextOfLatestToast());
        SweetAlertDialog rate = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate Us !", rate.getTitleText());
        // Confirming the rating starts the market link, and only after that does the same form
        // instance send.
        rate.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("market://details?id=com.alberel.jiophonereg",
                shadowOf(form).getNextStartedActivity().getDataString());
        assertFalse(server.hasRegistered(host, "+919876543210"));

        fillAndSubmit(form, "+919876543210");
        assertEquals("Congratulations !", awaitVerdict().getTitleText());
        assertTrue(server.hasRegistered(host, "+919876543210"));

        // A new form instance with the same number must end in the OOoops! dialog, since the
        // server's status() now answers Already Registered for that host and number.
        fillAndSubmit(Robolectric.setupActivity(screen), "+919876543210");
        assertEquals("OOoops!", awaitVerdict().getTitleText());
    }

    private static void fillAndSubmit(Activity form, String phone) {
        ((EditText) form.findViewById(R.id.name)).setText("Asha Rao");
        ((EditText) form.findViewById(R.id.email)).setText("asha@example.com");
        ((EditText) form.findViewById(R.id.ph)).setText(phone);
        ((EditText) form.findViewById(R.id.city)).setText("Pune");
        ((EditText) form.findViewById(R.id.state)).setText("Maharashtra");
        form.findViewById(R.id.id_extend).performClick();
    }

    /** Idles the main looper, where Volley delivers, until the server's verdict shows. */
    private static SweetAlertDialog awaitVerdict() throws InterruptedException {
        // The dialog shown while sending is kept so the loop can tell when the answer dialog
        // replaces it.
        Dialog sent = ShadowDialog.getLatestDialog();
        // Up to 500 rounds of 20 ms, about 10 s in all. Sleeping lets the request's thread finish,
        // and idling runs its delivery. On timeout the old dialog comes back and the caller's
        // title check fails.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == sent; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }
}
