package com.lms.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lms.astro.session.SessionManager;
import com.lms.astro.utils.URL_BASE_CLASS;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs the app's screens under Robolectric against the backend stand-in, joining them as Android
 * would: a screen's started intent builds the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    @BeforeClass
    public static void startBackend() throws Exception {
        try {
            Backend.start();
        } catch (BindException alreadyAnswering) {
            // started by an earlier test class, or by hand
        }
    }

    /** Runs the main looper, which the app's background work posts to, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that the intent names, as Android would. */
    static Activity start(Intent intent) {
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen to start another, then starts that one. */
    static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View message = dialog == null ? null : dialog.findViewById(R.id.txtDialogMessage);
        return message == null ? null : ((TextView) message).getText().toString();
    }

    /** Waits for the app's message dialog to show the expected text. */
    static void assertDialog(String expected) {
        try {
            waitFor(() -> expected.equals(dialogMessage()));
        } catch (AssertionError timedOut) {
            assertEquals(expected, dialogMessage());
        }
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** The first view of that type below the root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void logIn(Activity login, String email, String password) {
        type(login, R.id.ed_username, email);
        type(login, R.id.ed_password, password);
        click(login, R.id.login);
    }

    /** Logs in as that account and opens its profile on the given pane, once it has loaded. */
    static UserProfileActivity openProfile(String userId, String pane) {
        session().setUserId(userId);
        UserProfileActivity profile = launch(UserProfileActivity.class, new Intent().putExtra("PROFILE_EVENT", pane));
        waitFor(() -> !profile.custom.isShowing());
        return profile;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static SessionManager session() {
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    static String newEmail() {
        return UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
    }

    /** Posts a form to the backend, as the app does, for a test's own setup and checks. */
    static JSONObject post(String endpoint, String... pairs) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(URL_BASE_CLASS.BASE_URL + endpoint).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Stores the profile of an account on the backend, with events of description, month and year. */
    static void saveProfile(String userId, String dob, String place, String time, String... events) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 0; i < events.length; i += 3) {
            list.put(new JSONObject().put("event_id", "").put("event_desc", events[i]).put("event_month", events[i + 1]).put("event_year", events[i + 2]));
        }
        post(URL_BASE_CLASS.REGISTRATION, "user_id", userId, "user_name", "Asha", "dob", dob, "birth_place", place, "birth_time", time,
                "event", new JSONObject().put("event", list).toString());
    }

    /** Registers an account on the backend and returns its user id. */
    static String register(String email, String password) throws Exception {
        return post(URL_BASE_CLASS.REGISTRATION, "user_id", "", "email", email, "password", password).getJSONObject("data").getString("user_id");
    }
}
