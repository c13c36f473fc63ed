/*
 * Checks that push registration fills the session's device id, and that after it is cleared a
 * later screen writes back the same id rather than a new one.
 */
package com.lms.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;

public class GCMClientManagerTest extends ScreenTestBase {

    @Test
    public void pushRegistrationStoresDeviceIdOnce() {
        launch(LoginActivity.class, new Intent());
        waitFor(() -> !session().getDeviceId().isEmpty());
        String deviceId = session().getDeviceId();
        // Only the session value is cleared, so the dashboard must fill it again.
        session().setDeviceId("");
        launch(DashBoardActivity.class, new Intent());
        waitFor(() -> !session().getDeviceId().isEmpty());
        assertEquals(deviceId, session().getDeviceId());
        assertFalse(deviceId.isEmpty());
    }
}
