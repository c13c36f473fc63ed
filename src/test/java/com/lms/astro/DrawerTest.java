/*
 * Checks the navigation drawer on the dashboard: the menu icon opens it, picking an entry starts
 * the matching screen and finishes the current one, picking the dashboard entry on the dashboard
 * does nothing, and logout clears the user id and opens login.
 */
package com.lms.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import org.junit.Test;

public class DrawerTest extends ScreenTestBase {

    private static void pickEntry(Activity screen, int position) {
        ListView drawer = (ListView) screen.findViewById(R.id.left_drawer);
        // Taps the row at that position with no row view, giving position and id the same value.
        drawer.performItemClick(null, position, position);
    }

    @Test
    public void menuIconOpensDrawer() {
        DashBoardActivity dashboard = launch(DashBoardActivity.class, new Intent());
        DrawerLayout drawerLayout = (DrawerLayout) dashboard.findViewById(R.id.drawer_layout);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        click(dashboard, R.id.imgMenu);
        waitFor(() -> {
            drawerLayout.computeScroll(); // what each frame's draw does while the drawer slides
            return drawerLayout.isDrawerOpen(GravityCompat.START);
        });
    }

    @Test
    public void eachEntryOpensItsScreen() {
        Class<?>[] screens = {UserProfileActivity.class, ChangePasswordActivity.class, MyPredictionsActivity.class, AboutUsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            DashBoardActivity dashboard = launch(DashBoardActivity.class, new Intent());
            // Positions 2 to 5 are profile, change password, predictions and about; position 1 is
            // the dashboard entry, used below from the about screen.
            pickEntry(dashboard, i + 2);
            assertEquals(screens[i], next(dashboard).getClass());
            assertTrue(dashboard.isFinishing());
        }
        AboutUsActivity about = launch(AboutUsActivity.class, new Intent());
        pickEntry(about, 1);
        assertTrue(next(about) instanceof DashBoardActivity);
    }

    @Test
    public void dashboardEntryOnDashboardStaysThere() {
        DashBoardActivity dashboard = launch(DashBoardActivity.class, new Intent());
        pickEntry(dashboard, 1);
        // No started activity and no finish means a tap on the current screen's own entry is
        // ignored.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void logoutClearsUserIdAndOpensLogin() {
        session().setUserId("7");
        DashBoardActivity dashboard = launch(DashBoardActivity.class, new Intent());
        // Position 6 is the logout entry.
        pickEntry(dashboard, 6);
        assertTrue(next(dashboard) instanceof LoginActivity);
        assertEquals("", session().getUserID());
    }
}
