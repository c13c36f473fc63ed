/*
 * Tests the forgot password screen reached from the login link: a registered email gets a
 * confirmation dialog whose OK closes the screen, while an unknown email gets an error dialog
 * whose OK leaves the screen open.
 */
package com.lms.astro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ForgotPasswordActivityTest extends ScreenTestBase {

    private static ForgotPasswordActivity forgotScreen() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.forgot_pass);
        return (ForgotPasswordActivity) next(login);
    }

    @Test
    public void registeredEmailShowsMessageAndOkClosesScreen() throws Exception {
        String email = newEmail();
        register(email, "secret1");
        ForgotPasswordActivity screen = forgotScreen();
        type(screen, R.id.ed_username, email);
        click(screen, R.id.submit);
        assertDialog("Password reset instructions were sent to " + email + ".");
        // The screen stays open while the dialog shows and finishes only once OK is pressed.
        assertFalse(screen.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogOk).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownEmailShowsMessage() {
        String email = newEmail();
        ForgotPasswordActivity screen = forgotScreen();
        type(screen, R.id.ed_username, email);
        click(screen, R.id.submit);
        assertDialog("No account with the email " + email + ".");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogOk).performClick();
        // OK here leaves the screen open so the email can be typed again.
        assertFalse(screen.isFinishing());
    }
}
