/*
 * Covers the service agreement that `WelcomeActivity` shows on a first start. Refusing it closes
 * the screen without opening anything, and the next start asks again. Agreeing opens the login,
 * and later starts skip the dialog.
 */
package com.fentafen.temperaturectrl;

import static com.fentafen.temperaturectrl.AppDriver.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fentafen.temperaturectrl.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: the service agreement on a first start, leaving or agreeing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /**
     * Returns the latest `AlertDialog`, after asserting that it is showing and holds the agreement
     * text.
     */
    private static AlertDialog agreement() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialogText(dialog).contains(app().getString(R.string.agree_agreement_text)));
        return dialog;
    }

    @Test
    public void notUseLeavesAndTheNextStartAsksAgain() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        click(agreement().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Clearing the shadow's record means the next `getLatestAlertDialog` can only return a
        // dialog from the new start.
        ShadowAlertDialog.reset();
        start(WelcomeActivity.class);
        agreement();
    }

    @Test
    public void agreeingWithNoSavedAccountOpensLogin() {
        // Calling `server()` makes sure the server is up before the login screen opens.
        server();
        WelcomeActivity welcome = start(WelcomeActivity.class);
        click(agreement().getButton(DialogInterface.BUTTON_POSITIVE));
        next(LoginActivity.class);
        assertTrue(welcome.isFinishing());

        // an agreed start asks no more
        ShadowAlertDialog.reset();
        start(WelcomeActivity.class);
        // After an agreement, either no dialog exists or the latest one is closed.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        next(LoginActivity.class);
    }
}
