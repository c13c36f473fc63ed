/*
 * Drives the change password screen end to end: each test registers a fresh account, puts its id
 * in the session, types old, new and confirm passwords and presses save. The success test then
 * checks the logout and that only the new password logs in; the others check the dialog shown for
 * a wrong old password or for a new and confirm pair that differ, including by letter case alone.
 */
package com.lms.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChangePasswordActivityTest extends ScreenTestBase {

    private static ChangePasswordActivity changePassword(String userId, String old, String fresh, String confirm) {
        session().setUserId(userId);
        ChangePasswordActivity screen = launch(ChangePasswordActivity.class, new Intent());
        type(screen, R.id.ed_oldpass, old);
        type(screen, R.id.ed_newpass, fresh);
        type(screen, R.id.ed_confirmpass, confirm);
        click(screen, R.id.pass_save);
        return screen;
    }

    @Test
    public void rightOldPasswordChangesItAndOnlyTheNewOneLogsIn() throws Exception {
        String email = newEmail();
        Activity login = next(changePassword(register(email, "secret1"), "secret1", "secret9", "secret9"));
        assertTrue(login instanceof LoginActivity);
        assertEquals("Password changed.", ShadowToast.getTextOfLatestToast());
        assertEquals("", session().getUserID());

        // As in the other login tests, waits until the session holds a device id before logging
        // in.
        waitFor(() -> !session().getDeviceId().isEmpty());
        logIn(login, email, "secret1");
        assertDialog("Invalid email or password.");
        logIn(login, email, "secret9");
        assertTrue(next(login) instanceof DashBoardActivity);
    }

    @Test
    public void wrongOldPasswordShowsServerMessage() throws Exception {
        changePassword(register(newEmail(), "secret1"), "secret2", "secret9", "secret9");
        assertDialog("Old password is wrong.");
    }

    @Test
    public void mismatchedNewAndConfirmPasswordsAreRefused() throws Exception {
        changePassword(register(newEmail(), "secret1"), "secret1", "secret9", "secret8");
        assertDialog("Your new password and confirm password does not match");
    }

    @Test
    public void newAndConfirmPasswordsDifferingInCaseAreRefused() throws Exception {
        changePassword(register(newEmail(), "secret1"), "secret1", "Secret9", "secret9");
        // Only the case of the first letter differs, so the comparison of new and confirm
        // passwords is case sensitive.
        assertDialog("Your new password and confirm password does not match");
    }
}
