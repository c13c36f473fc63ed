/*
 * Tests the three birth detail fields that open pickers instead of taking typed text: the date
 * field shows a date picker capped at today, the time field a time picker that writes 12-hour
 * text, and the place field a separate screen returned through an activity result. After a value
 * is written, each test opens the picker again to check that the field's text seeds it.
 */
package com.lms.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTimePickerDialog;

import java.util.Calendar;

public class ProfilePickersTest extends ScreenTestBase {

    /**
     * Clicks the date field and finds the DatePicker among the dialog window's views.
     */
    private static DatePicker openDatePicker(UserProfileActivity profile) {
        click(profile, R.id.ed_dateofbirth);
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class);
    }

    @Test
    public void dateFieldOpensSpinnerPickerAndWritesPickedDate() throws Exception {
        UserProfileActivity profile = openProfile(register(newEmail(), "secret1"), "Profile");
        DatePicker picker = openDatePicker(profile);
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), picker.getYear());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
        // A date in next year is refused by the picker's maximum, so the year stays at today's
        // year.
        picker.updateDate(today.get(Calendar.YEAR) + 1, 0, 1);
        assertEquals(today.get(Calendar.YEAR), picker.getYear());
        // Months are zero based, so month 2 is March; the field then shows day-month-year,
        // 05-03-1990.
        picker.updateDate(1990, 2, 5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05-03-1990", text(profile, R.id.ed_dateofbirth));

        picker = openDatePicker(profile);
        assertEquals(1990, picker.getYear());
        assertEquals(2, picker.getMonth());
        assertEquals(5, picker.getDayOfMonth());
    }

    @Test
    public void timeFieldOpensPickerAndWritesTwelveHourTime() throws Exception {
        UserProfileActivity profile = openProfile(register(newEmail(), "secret1"), "Profile");
        click(profile, R.id.ed_timeofbirth);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(14, 5);
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // Hour 14 becomes 02 PM, with hour and minute padded to two digits.
        assertEquals("02:05 PM", text(profile, R.id.ed_timeofbirth));

        type(profile, R.id.ed_timeofbirth, "12:30 AM");
        click(profile, R.id.ed_timeofbirth);
        ShadowTimePickerDialog reopened = shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog());
        // Typed 12:30 AM is read back as hour 0, since 12 AM is midnight.
        assertEquals(0, reopened.getHourOfDay());
        assertEquals(30, reopened.getMinute());
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        assertEquals("12:30 AM", text(profile, R.id.ed_timeofbirth));

        String userId = register(newEmail(), "secret1");
        // A stored time in 24-hour form with seconds is shown as it is, and clicking the field
        // still opens a showing picker.
        saveProfile(userId, "05-03-1990", "Pune, India", "14:30:00");
        profile = openProfile(userId, "Profile");
        assertEquals("14:30:00", text(profile, R.id.ed_timeofbirth));
        click(profile, R.id.ed_timeofbirth);
        assertTrue(((TimePickerDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    @Test
    public void placeFieldOpensPlaceScreenAndWritesTypedPlace() throws Exception {
        UserProfileActivity profile = openProfile(register(newEmail(), "secret1"), "Profile");
        click(profile, R.id.ed_place);
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        // Starts the place screen from the recorded intent, then fills its text field and presses
        // its button as a user would.
        Activity place = start(request.intent);
        find(place.getWindow().getDecorView(), EditText.class).setText("Pune, India");
        find(place.getWindow().getDecorView(), Button.class).performClick();
        assertTrue(place.isFinishing());
        // Hands the place screen's result code and intent back to the profile, which writes the
        // place into the field.
        shadowOf(profile).receiveResult(request.intent, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        assertEquals("Pune, India", text(profile, R.id.ed_place));

        click(profile, R.id.ed_place);
        request = shadowOf(profile).getNextStartedActivityForResult();
        place = start(request.intent);
        // Backing out gives RESULT_CANCELED, and the earlier place stays in the field.
        place.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(place).getResultCode());
        shadowOf(profile).receiveResult(request.intent, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        assertEquals("Pune, India", text(profile, R.id.ed_place));
    }
}
