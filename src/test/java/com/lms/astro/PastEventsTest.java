/*
 * Tests the past events pane of the user profile screen: event slots numbered 1 to 3, each with a
 * description, month arrows and a year spinner, saved to and reloaded from the server. State is
 * built through the screen or through saveProfile, and the server copy is read with the
 * GET_USER_INFO request to count stored events. Slots two and three start hidden, ll_addmore
 * reveals the next one, and close buttons delete a slot's event.
 */
package com.lms.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import com.lms.astro.utils.URL_BASE_CLASS;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PastEventsTest extends ScreenTestBase {

    private static int visibility(UserProfileActivity profile, int id) {
        return profile.findViewById(id).getVisibility();
    }

    private static Spinner year(UserProfileActivity profile, int id) {
        return (Spinner) profile.findViewById(id);
    }

    private static void clickTimes(UserProfileActivity profile, int id, int times) {
        for (int i = 0; i < times; i++) {
            click(profile, id);
        }
    }

    /**
     * Counts the entries of the pastEvent array in the server's user info reply for that user.
     */
    private static int storedEvents(String userId) throws Exception {
        return post(URL_BASE_CLASS.GET_USER_INFO, "user_id", userId).getJSONArray("pastEvent").length();
    }

    @Test
    public void eventsSavedFromSlotsComeBackOneSlotEach() throws Exception {
        String userId = register(newEmail(), "secret1");
        UserProfileActivity profile = openProfile(userId, "Event");
        assertEquals(View.VISIBLE, visibility(profile, R.id.ll_pastevent));
        assertEquals(View.GONE, visibility(profile, R.id.ll_event_2));
        type(profile, R.id.event_discrip_1, "Graduated");
        // The month starts at January, as the arrow test shows, so two right steps give March.
        clickTimes(profile, R.id.right_img_1, 2);
        // Selects by value: the index of the string in yearlist is the spinner position, since
        // SpinnerAdapter shows entry i at position i.
        year(profile, R.id.year_picker_1).setSelection(profile.yearlist.indexOf("1990"));
        click(profile, R.id.ll_addmore);
        assertEquals(View.VISIBLE, visibility(profile, R.id.ll_event_2));
        assertEquals(View.GONE, visibility(profile, R.id.ll_event_3));
        type(profile, R.id.event_discrip_2, "Married");
        year(profile, R.id.year_picker_2).setSelection(profile.yearlist.indexOf("2001"));
        click(profile, R.id.submit_event);
        // Submitting returns to the dashboard; the profile is then opened again to read what the
        // server sends back.
        assertTrue(next(profile) instanceof DashBoardActivity);

        profile = openProfile(userId, "Event");
        assertEquals(View.VISIBLE, visibility(profile, R.id.ll_event_2));
        assertEquals(View.GONE, visibility(profile, R.id.ll_event_3));
        assertEquals("Graduated", text(profile, R.id.event_discrip_1));
        assertEquals("March", text(profile, R.id.month_picker_1));
        assertEquals("1990", year(profile, R.id.year_picker_1).getSelectedItem());
        assertEquals("Married", text(profile, R.id.event_discrip_2));
        assertEquals("January", text(profile, R.id.month_picker_2));
        assertEquals("2001", year(profile, R.id.year_picker_2).getSelectedItem());
        // Two filled slots give exactly two stored events; nothing is saved for the hidden third
        // slot.
        assertEquals(2, storedEvents(userId));
    }

    @Test
    public void monthArrowsStepAndStopAtJanuaryAndDecember() throws Exception {
        UserProfileActivity profile = openProfile(register(newEmail(), "secret1"), "Event");
        click(profile, R.id.left_img_1);
        assertEquals("January", text(profile, R.id.month_picker_1));
        // Eleven steps from January reach December; one more stays there, the upper bound.
        clickTimes(profile, R.id.right_img_1, 11);
        assertEquals("December", text(profile, R.id.month_picker_1));
        click(profile, R.id.right_img_1);
        assertEquals("December", text(profile, R.id.month_picker_1));
        click(profile, R.id.left_img_1);
        assertEquals("November", text(profile, R.id.month_picker_1));
    }

    @Test
    public void slotWithoutDescriptionOrYearIsRefused() throws Exception {
        UserProfileActivity profile = openProfile(register(newEmail(), "secret1"), "Event");
        click(profile, R.id.submit_event);
        assertDialog("Please enter description of first past event");
        type(profile, R.id.event_discrip_1, "Graduated");
        click(profile, R.id.submit_event);
        assertDialog("Please select year of first past event");
        // Position 1 is picked because the refusal above shows the default selection counts as no
        // year.
        year(profile, R.id.year_picker_1).setSelection(1);
        click(profile, R.id.ll_addmore);
        click(profile, R.id.submit_event);
        // Checks run in slot order, description before year, and a revealed but empty second slot
        // is checked too.
        assertDialog("Please enter description of second past event");
    }

    @Test
    public void deletingStoredEventRemovesItOnServerAndReloadsSlots() throws Exception {
        String userId = register(newEmail(), "secret1");
        // Stores blank birth details and two events directly, so the screen opens with both slots
        // filled.
        saveProfile(userId, "", "", "", "Graduated", "March", "1990", "Married", "May", "2001");
        UserProfileActivity profile = openProfile(userId, "Event");
        assertEquals(View.VISIBLE, visibility(profile, R.id.ll_event_2));
        click(profile, R.id.closeEvent2);
        // The slot hides asynchronously, so the test waits instead of checking at once.
        waitFor(() -> visibility(profile, R.id.ll_event_2) == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" deleted."));
        assertEquals(1, storedEvents(userId));
        assertEquals("Graduated", text(profile, R.id.event_discrip_1));

        // Closing the last remaining event returns to the dashboard and leaves no stored events.
        click(profile, R.id.closeEvent1);
        assertTrue(next(profile) instanceof DashBoardActivity);
        assertEquals(0, storedEvents(userId));
    }

    @Test
    public void reloadWithTwoStoredEventsKeepsSlotThreeMonth() throws Exception {
        String userId = register(newEmail(), "secret1");
        saveProfile(userId, "", "", "", "Graduated", "March", "1990", "Married", "May", "2001");
        UserProfileActivity profile = openProfile(userId, "Event");
        click(profile, R.id.ll_addmore);
        type(profile, R.id.event_discrip_3, "Moved");
        clickTimes(profile, R.id.right_img_3, 5);
        assertEquals("June", text(profile, R.id.month_picker_3));
        click(profile, R.id.closeEvent3);
        // Waits until the screen's custom dialog stops showing before reading the slots.
        waitFor(() -> !profile.custom.isShowing());
        // Closing slot three, which holds only unsaved input, hides it but keeps its typed
        // description and June, while slot two keeps May from the server.
        assertEquals(View.GONE, visibility(profile, R.id.ll_event_3));
        assertEquals("May", text(profile, R.id.month_picker_2));
        assertEquals("Moved", text(profile, R.id.event_discrip_3));
        assertEquals("June", text(profile, R.id.month_picker_3));
    }
}
