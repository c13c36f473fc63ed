/*
 * Drives the registration screen, opened from login, against the backend. A new email must reach
 * the dashboard with the session holding that account's id and email. A taken email must show the
 * backend's message and leave no user in the session. A five-character password must be refused
 * with a dialog.
 */
package com.lms.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lms.astro.utils.URL_BASE_CLASS;

import org.junit.Test;

public class RegistrationActivityTest extends ScreenTestBase {

    /** The registration screen, opened from login once the device id is there. */
    private static RegistrationActivity registrationScreen() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // Runs the main looper until the session holds a non-empty device id, and only then taps
        // create account.
        waitFor(() -> !session().getDeviceId().isEmpty());
        click(login, R.id.create_account);
        return (RegistrationActivity) next(login);
    }

    private static void registerWith(RegistrationActivity screen, String email, String password) {
        type(screen, R.id.ed_username, email);
        type(screen, R.id.ed_password, password);
        click(screen, R.id.register);
    }

    @Test
    public void newEmailOpensDashboardWithNewUserId() throws Exception {
        String email = newEmail();
        RegistrationActivity screen = registrationScreen();
        registerWith(screen, email, "secret1");
        assertTrue(next(screen) instanceof DashBoardActivity);
        // The expected id comes from logging in to the backend with the same email and password,
        // so it is the id the backend gave the new account.
        assertEquals(post(URL_BASE_CLASS.LOGIN, "email", email, "password", "secret1").getJSONObject("data").getString("user_id"),
                session().getUserID());
        assertEquals(email, session().getUSER_EMAIL());
    }

    @Test
    public void takenEmailShowsServerMessage() throws Exception {
        String email = newEmail();
        // Registers the email on the backend first, so the screen's own attempt meets an email
        // that is already taken.
        register(email, "secret1");
        registerWith(registrationScreen(), email, "secret2");
        assertDialog("The email " + email + " is already registered.");
        assertEquals("", session().getUserID());
    }

    @Test
    public void passwordOfFiveCharactersIsRefused() {
        registerWith(registrationScreen(), newEmail(), "12345");
        assertDialog("Password should be more than 6 digits");
    }
}
