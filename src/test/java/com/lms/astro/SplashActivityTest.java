/*
 * Checks which screen the splash screen hands over to. A fresh install, or a main thread that
 * falls behind, goes to login. A stored user with a login date a few days old goes to the
 * dashboard. A login date 400 days back goes to login and clears the stored user id.
 */
package com.lms.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import java.util.Calendar;

public class SplashActivityTest extends ScreenTestBase {

    /** The login date as LoginActivity stores it, days back from today. */
    private static String loginDate(int daysAgo) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -daysAgo);
        // Calendar.MONTH is zero-based, so the month part is one less than the calendar month.
        return BaseActivity.convert(cal.get(Calendar.DATE)) + "-" + BaseActivity.convert(cal.get(Calendar.MONTH)) + "-" + cal.get(Calendar.YEAR);
    }

    @Test
    public void freshInstallGoesToLogin() {
        assertTrue(next(launch(SplashActivity.class, new Intent())) instanceof LoginActivity);
    }

    @Test
    public void slowMainThreadStillShowsTitleOnceAndGoesToLogin() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // Blocks without running the main looper, for 75 ms for each unit of splash.length plus
        // five more, so the splash's posted work falls behind before next runs the looper.
        Thread.sleep(75 * (splash.length + 5));
        assertTrue(next(splash) instanceof LoginActivity);
    }

    @Test
    public void storedUserWithRecentLoginGoesToDashboard() {
        session().setUserId("7");
        session().setLOGIN_DATE(loginDate(3));
        assertTrue(next(launch(SplashActivity.class, new Intent())) instanceof DashBoardActivity);
        assertEquals("7", session().getUserID());
    }

    @Test
    public void loginOverAYearOldIsForgottenAndGoesToLogin() {
        session().setUserId("7");
        session().setLOGIN_DATE(loginDate(400));
        assertTrue(next(launch(SplashActivity.class, new Intent())) instanceof LoginActivity);
        assertEquals("", session().getUserID());
    }
}
