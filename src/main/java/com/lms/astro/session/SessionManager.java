/*
 * Stores user and pricing values in the app's private SharedPreferences file named "Astro", one
 * key per value. Each setter puts a string and commits it at once; each getter returns "" when the
 * key is absent. pref and editor are static, so every constructor call replaces them for all
 * instances, and a SessionManager must be built before any getter or setter runs. The password
 * setter stores a salted hash in place of the text given. The instance also serves UI helpers that
 * use the Context it was built with.
 */
package com.lms.astro.session;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * this class give methods to store the user information in session
 */
@SuppressLint("CommitPrefEdits")
public class SessionManager {
    // Shared Preferences reference
    static SharedPreferences pref;
    /**
     * Shared by every instance and replaced by each constructor.
     */
    public static SharedPreferences.Editor editor; // Editor reference for Shared
    // preferences
    Activity context;
    private final String PREF_NAME = "Astro";
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    public String USER_ID = "userId";
    private String DEVICE_ID = "device_id";
    private String LOGIN_DATE = "login_date";
    private String USER_EMAIL = "_email";
    private String USER_PASSWORD = "_password";

    public final String KEY_FULLNAME = "full_name";
    public final String KEY_DOB = "dob";
    public final String KEY_PLACE = "place";
    public final String KEY_TIME = "time";
    public final String NORMAL = "normal";
    public final String DETAILED = "detailed";
    public String QUESTION_FEE = "ques_fee";

    // Context
    Context mContext;

    // Constructor
    public SessionManager(Context context) {
        this.mContext = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        pref = mContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public String getDeviceId() {
        return pref.getString(DEVICE_ID, "");
    }

    public void setDeviceId(String deviceId) {
        editor.putString(DEVICE_ID, deviceId);
        editor.commit();
    }

    public void setNORMAL(String normalPrice) {
        editor.putString(NORMAL, normalPrice);
        editor.commit();
    }

    public String getNORMAL() {
        return pref.getString(NORMAL, "");
    }

    public void setDETAILED(String deatilPrice) {
        editor.putString(DETAILED, deatilPrice);
        editor.commit();
    }

    public String getDETAILED() {
        return pref.getString(DETAILED, "");
    }

    public void setUserId(String userId) {
        editor.putString(USER_ID, userId);
        editor.commit();
    }

    public String getUserID() {
        return pref.getString(USER_ID, "");
    }

    public String getLOGIN_DATE() {
        return pref.getString(LOGIN_DATE, "");
    }

    public void setLOGIN_DATE(String loginDate) {
        editor.putString(LOGIN_DATE, loginDate);
        editor.commit();
    }

    public String getUSER_EMAIL() {
        return pref.getString(USER_EMAIL, "");
    }

    public void setUSER_EMAIL(String user_email) {
        editor.putString(USER_EMAIL, user_email);
        editor.commit();
    }

    /**
     * Returns the stored "salt:hash" text written by setUSER_PASSWORD, or "" if none was set.
     */
    public String getUSER_PASSWORD() {
        return pref.getString(USER_PASSWORD, "");
    }

    /**
     * Keeps a salted PBKDF2 hash of the password, as salt and hash in Base64, never the password.
     */
    public void setUSER_PASSWORD(String user_password) {
        // A fresh 16-byte random salt on each call means the same password stores a different
        // value every time.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            // PBKDF2 with HMAC-SHA1 runs 10000 iterations and asks for 256 bits, so the hash is 32
            // bytes.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(user_password.toCharArray(), salt, 10000, 256)).getEncoded();
            // NO_WRAP keeps the Base64 free of newlines; 16 salt bytes give 24 characters and 32
            // hash bytes give 44, so the stored value is 69 characters with the colon.
            editor.putString(USER_PASSWORD, Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // If hashing threw, nothing was put, so this commit leaves any earlier password value
        // unchanged.
        editor.commit();
    }

    public String getKEY_FULLNAME() {
        return pref.getString(KEY_FULLNAME, "");
    }

    public void setKEY_FULLNAME(String full_name) {
        editor.putString(KEY_FULLNAME, full_name);
        editor.commit();
    }

    public String getKEY_DOB() {
        return pref.getString(KEY_DOB, "");
    }

    public void setKEY_DOB(String dob) {
        editor.putString(KEY_DOB, dob);
        editor.commit();
    }

    public String getKEY_PLACE() {
        return pref.getString(KEY_PLACE, "");
    }

    public void setKEY_PLACE(String place) {
        editor.putString(KEY_PLACE, place);
        editor.commit();
    }

    public String getKEY_TIME() {
        return pref.getString(KEY_TIME, "");
    }

    public void setKEY_TIME(String time) {
        editor.putString(KEY_TIME, time);
        editor.commit();
    }

    public String getQUESTION_FEE() {
        return pref.getString(QUESTION_FEE, "");
    }

    public void setQUESTION_FEE(String questionFee) {
        editor.putString(QUESTION_FEE, questionFee);
        editor.commit();
    }

    /**
     * method for set any TextView's typeface from a font file in the assets
     *
     * @param view
     * @param file_path
     */
    public void setTextFont(TextView view, String file_path) {
        // Loads the font file from the app assets on each call, so a new Typeface is built every
        // time.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), file_path);
        view.setTypeface(tf);
    }

    public void hideKeybord(View view) {
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void openKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // toggleSoftInputFromWindow flips the keyboard state, so it hides the keyboard if it is
        // already showing.
        inputMethodManager.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

}
