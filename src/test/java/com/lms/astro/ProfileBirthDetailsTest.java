/*
 * Tests the birth details pane: loading stored name, date, place and time into the fields, saving
 * edits to the server, asking for each missing field in a fixed order, and refusing birth details
 * that another account already holds, with a dialog whose positive button starts a mail chooser.
 */
package com.lms.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lms.astro.utils.URL_BASE_CLASS;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProfileBirthDetailsTest extends ScreenTestBase {

    @Test
    public void loadsBirthDetailsAndSavingSendsThemAndOpensDashboard() throws Exception {
        String userId = register(newEmail(), "secret1");
        // Stores birth date, place and time for the account before the screen opens, so those
        // fields start filled.
        saveProfile(userId, "05-03-1990", "Pune, India", "10:15 PM");
        UserProfileActivity profile = openProfile(userId, "Profile");
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_biodata).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.ll_pastevent).getVisibility());
        assertEquals("Asha", text(profile, R.id.ed_fullname));
        assertEquals("05-03-1990", text(profile, R.id.ed_dateofbirth));
        assertEquals("Pune, India", text(profile, R.id.ed_place));
        assertEquals("10:15 PM", text(profile, R.id.ed_timeofbirth));

        type(profile, R.id.ed_fullname, "Asha Rao");
        type(profile, R.id.ed_place, "Mumbai, India");
        click(profile, R.id.submit_profile);
        assertTrue(next(profile) instanceof DashBoardActivity);
        // Reads the account back from the server: the edited name and place were sent, and the
        // untouched date of birth is kept.
        JSONObject data = post(URL_BASE_CLASS.GET_USER_INFO, "user_id", userId).getJSONObject("data");
        assertEquals("Asha Rao", data.getString("user_name"));
        assertEquals("Mumbai, India", data.getString("birth_place"));
        assertEquals("05-03-1990", data.getString("dob"));
    }

    @Test
    public void missingBirthDetailsAreAskedForInOrder() throws Exception {
        UserProfileActivity profile = openProfile(register(newEmail(), "secret1"), "Profile");
        // A new account starts with empty date and time fields.
        assertEquals("", text(profile, R.id.ed_dateofbirth));
        assertEquals("", text(profile, R.id.ed_timeofbirth));
        // Each press shows the message for the first empty field in the order name, date, place,
        // time; filling one moves the refusal to the next.
        click(profile, R.id.submit_profile);
        assertDialog("Please enter full name");
        type(profile, R.id.ed_fullname, "Asha");
        click(profile, R.id.submit_profile);
        assertDialog("Please enter date of birth");
        type(profile, R.id.ed_dateofbirth, "05-03-1990");
        click(profile, R.id.submit_profile);
        assertDialog("Please enter place of birth");
        type(profile, R.id.ed_place, "Pune, India");
        click(profile, R.id.submit_profile);
        assertDialog("Please enter time of birth");
    }

    @Test
    public void birthDetailsOfAnotherAccountAreRefusedAndContactUsOpensMail() throws Exception {
        // A first account stores these birth details, then a second account types the same ones.
        saveProfile(register(newEmail(), "secret1"), "07-08-1985", "Delhi, India", "06:40 AM");
        UserProfileActivity profile = openProfile(register(newEmail(), "secret1"), "Profile");
        type(profile, R.id.ed_fullname, "Ravi");
        type(profile, R.id.ed_dateofbirth, "07-08-1985");
        type(profile, R.id.ed_place, "Delhi, India");
        type(profile, R.id.ed_timeofbirth, "06:40 AM");
        click(profile, R.id.submit_profile);
        // The refusal comes after a request, so the test waits for the alert dialog to appear.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("User already exist with given birth info.", shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main looper tasks so the activity started by the button is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent as its EXTRA_INTENT; its first recipient is the
        // contact address.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@helpdesk.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
