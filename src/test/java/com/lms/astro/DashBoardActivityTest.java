/*
 * Checks both dashboard buttons: each opens the user profile screen with one pane visible and the
 * other gone.
 */
package com.lms.astro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class DashBoardActivityTest extends ScreenTestBase {

    @Test
    public void itsTwoButtonsOpenTheProfileOnBirthDetailsAndOnPastEvents() throws Exception {
        session().setUserId(register(newEmail(), "secret1"));
        // Each row holds the button to press, the pane that must then be visible and the pane that
        // must be gone; birth details shows ll_biodata, past events ll_pastevent.
        int[][] buttonAndPane = {{R.id.btn_birth_details, R.id.ll_biodata, R.id.ll_pastevent}, {R.id.btn_past_events, R.id.ll_pastevent, R.id.ll_biodata}};
        for (int[] way : buttonAndPane) {
            DashBoardActivity dashboard = launch(DashBoardActivity.class, new Intent());
            click(dashboard, way[0]);
            UserProfileActivity profile = (UserProfileActivity) next(dashboard);
            assertEquals(View.VISIBLE, profile.findViewById(way[1]).getVisibility());
            assertEquals(View.GONE, profile.findViewById(way[2]).getVisibility());
        }
    }
}
