/*
 * Tests login: a right email and password open the dashboard and store the user id, the email, a
 * password form that is neither empty nor the plain text, and a login date; a wrong password shows
 * the server's message and leaves no user id; empty or malformed input is refused on the device.
 */
package com.lms.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lms.customprogress.CustomProgress;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginActivityTest extends ScreenTestBase {

    /** The login screen once the push registration has given it a device id. */
    private static LoginActivity loginScreen() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        waitFor(() -> !session().getDeviceId().isEmpty());
        return login;
    }

    @Test
    public void rightPairOpensDashboardAndStoresSession() throws Exception {
        String email = newEmail();
        String userId = register(email, "secret1");
        LoginActivity login = loginScreen();
        logIn(login, email, "secret1");
        assertTrue(next(login) instanceof DashBoardActivity);
        assertEquals(userId, session().getUserID());
        assertEquals(email, session().getUSER_EMAIL());
        // The stored password must be non-empty and must not contain the typed text, so the
        // session keeps some other form of it.
        assertFalse(session().getUSER_PASSWORD().isEmpty() || session().getUSER_PASSWORD().contains("secret1"));
        assertFalse(session().getLOGIN_DATE().isEmpty());
    }

    @Test
    public void wrongPairShowsServerMessage() throws Exception {
        String email = newEmail();
        register(email, "secret1");
        logIn(loginScreen(), email, "secret2");
        assertDialog("Invalid email or password.");
        assertEquals("", session().getUserID());
    }

    @Test
    public void emptyOrInvalidInputIsRefusedWithoutRequest() {
        LoginActivity login = loginScreen();
        logIn(login, "", "secret1");
        assertDialog("Please enter email address");
        logIn(login, "not-an-email", "secret1");
        assertDialog("Invalid email address");
        logIn(login, newEmail(), "");
        assertDialog("Please enter password");
        // No CustomProgress among all shown dialogs means none of the three refusals started a
        // request.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof CustomProgress);
        }
    }
}
