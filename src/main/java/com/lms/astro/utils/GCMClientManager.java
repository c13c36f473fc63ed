/*
 * Gets a push registration id for the device, reusing the one saved in the private "gcm"
 * preferences when there is one. Otherwise a new thread registers with GoogleCloudMessaging under
 * the project number, saves the id, then posts the handler's onSuccess or onFailure to the
 * activity's UI thread. The saved preference is the only state shared between calls, so calls made
 * before the first save each start their own registration.
 */
package com.lms.astro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Registers this device with the push service once, in the background, and keeps the
 * registration id. The handler gets the id on the main thread.
 */
public class GCMClientManager {

    private static final String PREF_NAME = "gcm";
    private static final String PROPERTY_REG_ID = "registration_id";
    private Activity activity;
    private String projectNumber;

    /**
     * Result callback; onFailure by default only logs the message, so a subclass overrides it to
     * react to errors.
     */
    public static abstract class RegistrationCompletedHandler {
        public abstract void onSuccess(String registrationId, boolean isNewRegistration);

        public void onFailure(String ex) {
            Log.e("GCMClientManager", "" + ex);
        }
    }

    public GCMClientManager(Activity activity, String projectNumber) {
        this.activity = activity;
        this.projectNumber = projectNumber;
    }

    public void registerIfNeeded(final RegistrationCompletedHandler handler) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        // A saved id is returned at once, on the caller's own thread, with isNewRegistration
        // false.
        if (!registrationId.isEmpty()) {
            handler.onSuccess(registrationId, false);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String newId = GoogleCloudMessaging.getInstance(activity).register(projectNumber);
                    // commit writes synchronously, which happens here on the background thread and
                    // before the handler hears of the new id.
                    prefs.edit().putString(PROPERTY_REG_ID, newId).commit();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handler.onSuccess(newId, true);
                        }
                    });
                } catch (final IOException ex) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFailure(ex.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
