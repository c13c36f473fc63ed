/*
 * Checks the two static information screens: about shows its string resource and a contact
 * address, predictions shows its label, and back on either opens the dashboard.
 */
package com.lms.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

public class InfoScreensTest extends ScreenTestBase {

    @Test
    public void aboutUsAndPredictionsShowTheirTextAndBackGoesToDashboard() {
        AboutUsActivity about = launch(AboutUsActivity.class, new Intent());
        assertEquals(about.getString(R.string.aboutMe), text(about, R.id.txtDialogMessage));
        assertEquals("support@helpdesk.example", text(about, R.id.authorEmail));
        // Back is expected to start the dashboard, not just close this screen.
        about.onBackPressed();
        assertTrue(next(about) instanceof DashBoardActivity);

        MyPredictionsActivity predictions = launch(MyPredictionsActivity.class, new Intent());
        assertEquals("My predictions", text(predictions, R.id.txtDialogMessage_1));
        predictions.onBackPressed();
        assertTrue(next(predictions) instanceof DashBoardActivity);
    }
}
