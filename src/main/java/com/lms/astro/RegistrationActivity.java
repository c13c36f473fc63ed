/*
 * Creates an account from an email and a password. onClick builds an event payload, then checks
 * connectivity, device id, email and password, and asyncCall posts the full registration map to
 * the registration endpoint through AQuery. Most profile fields are sent as empty strings, with
 * device_type "1" and the session's device id. On a success reply with data, the callback clears
 * the form and stores the user id, today's date, the returned email and the password in
 * SessionManager. It then opens DashBoardActivity with PAYMEMT_KEY set to false and finishes this
 * screen.
 */
package com.lms.astro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.lms.astro.session.SessionManager;
import com.lms.astro.utils.ConnectionDetector;
import com.lms.astro.utils.URL_BASE_CLASS;
import com.lms.customprogress.CustomProgress;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: This is Registration activity.
 */
public class RegistrationActivity extends BaseActivity implements View.OnClickListener {

    ConnectionDetector connection;
    Context mContext;
    EditText username, password;
    CustomProgress customProgress;
    Button register;
    SessionManager session;
    private String TAG = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_screen);
        mContext = RegistrationActivity.this;
        connection = new ConnectionDetector(mContext);
        session = new SessionManager(mContext);

        // initView assigns register, so it must run before the listener is attached.
        initView();

        register.setOnClickListener(this);

    }

    private void initView() {
        username = (EditText) findViewById(R.id.ed_username);
        session.setTextFont(username, "fonts/myriadpro_regular_0.otf");
        username.requestFocus();
        password = (EditText) findViewById(R.id.ed_password);
        session.setTextFont(password, "fonts/myriadpro_regular_0.otf");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        register = (Button) findViewById(R.id.register);
        session.setTextFont(register, "fonts/myriadpro_regular_0.otf");

        TextView txtLoginHeading = (TextView) findViewById(R.id.txtLoginHeading);
        session.setTextFont(txtLoginHeading, "fonts/Maiandra GD Regular.ttf");

        String formattedString = "<font color=#FFFFFF>www.demo</font><font color=#e9ec42>app</font><font color=#FFFFFF>host.example</font>";
        txtLoginHeading.setText(Html.fromHtml(formattedString));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register:
                // The four lists are always empty here, so the loop in custom_JSON_arraylist never
                // runs and the request's "event" value is the object {"event":[]}.
                ArrayList<String> event_id = new ArrayList<>();
                ArrayList<String> description = new ArrayList<>();
                ArrayList<String> month = new ArrayList<>();
                ArrayList<String> year = new ArrayList<>();
                JSONObject json = custom_JSON_arraylist(event_id, description, month, year);
                session.hideKeybord(v);
                if (connection.isConnectingToInternet()) {
                    // A non-empty device id from the session is required before any field is
                    // checked.
                    if (!session.getDeviceId().isEmpty() && session.getDeviceId().length() >= 0) {
                        String email = username.getText().toString().trim();
                        String pass_word = password.getText().toString().trim();

                        if (email.isEmpty()) {
                            customDialog(mContext, "Please enter email address", false);
                        } else {
                            if (isValidEmail(email)) {
                                if (pass_word.isEmpty()) {
                                    customDialog(mContext, "Please enter password", false);
                                } else {
                                    // length() > 5 accepts six or more characters: "abcdef"
                                    // passes, while "abcde" gets the dialog below.
                                    if (pass_word.length() > 5) {
                                        try {
                                            // The arguments map in order to user_id, user_name,
                                            // email, password, dob, mobile_no, device_type,
                                            // device_token, birth_place, birth_time and event.
                                            // Only email, password, device_type "1", the device
                                            // token and the event object carry values. Any
                                            // exception thrown while starting the request is
                                            // caught and ignored.
                                            asyncCall("", "", email, pass_word, "", "", "1", session.getDeviceId(), "", "", json);
                                        } catch (Exception e) {

                                        }
                                    } else {
                                        customDialog(mContext, "Password should be more than 6 digits", false);
                                    }
                                }
                            } else {
                                customDialog(mContext, "Invalid email address", false);
                            }
                        }
                    } else {
                        customDialog(mContext, "Device id empty", false);
                    }
                } else {
                    customDialog(mContext, "No internet connection", false);
                }
                break;
        }
    }


    private void asyncCall(final String user_id, final String user_name, final String email, final String password, final String dob, final String mobile_no,
                           final String device_type, final String device_token, final String birth_place, final String birth_time, final JSONObject jsonObject) {
        String url = URL_BASE_CLASS.BASE_URL + URL_BASE_CLASS.REGISTRATION;

        // The values are Objects because event holds a JSONObject while every other entry is a
        // string. time_format is always sent empty.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", user_id);
        map.put("user_name", user_name);
        map.put("email", email);
        map.put("password", password);
        map.put("dob", dob);
        map.put("mobile_no", mobile_no);
        map.put("device_type", device_type);
        map.put("device_token", device_token);
        map.put("birth_place", birth_place);
        map.put("birth_time", birth_time);
        map.put("event", jsonObject);
        map.put("time_format", "");

        Set<String> key_set = map.keySet();


        // Every entry is logged, with the password's value replaced by "****" first.
        for (String str : key_set) {
            Object value = map.get(str);
            if (str.equals("password")) {
                value = "****";
            }
            Log.i(str, " : " + value);
        }

        AQuery aq = new AQuery(mContext);
        customProgress = CustomProgress.show(mContext);

        aq.progress(customProgress).ajax(url, map, JSONObject.class, new AjaxCallback<JSONObject>() {


            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {

                // The dialog is dismissed first, then the raw reply and status code are logged,
                // whatever the outcome.
                customProgress.dismiss();
                Log.i("responce ", json + "\n" + status.getCode());

                // Only an HTTP 200 reply with a parsed JSON body is handled. Otherwise the status
                // details are logged and a "Server Error" toast is shown.
                if (json != null && status.getCode() == 200) {
                    try {
                        if (json.has("status")) {
                            if (json.getString("status").equalsIgnoreCase("success")) {
                                // The fields are cleared on any success reply, before checking
                                // whether data is present. Without data, the user stays on an
                                // empty form.
                                clearField();


                                if (json.has("data")) {
                                    JSONObject jsonObject = json.getJSONObject("data");
                                    // email_id stays an empty string when the reply's data has no
                                    // email. That value, not the typed address, is what the
                                    // session stores.
                                    String email_id = "";
                                    if (jsonObject.has("user_id")) {
                                        session.setUserId(jsonObject.getString("user_id"));
                                    }
                                    if (jsonObject.has("email")) {
                                        email_id = jsonObject.getString("email");
                                    }

                                    Calendar cal = Calendar.getInstance();
                                    int year = cal.get(Calendar.YEAR);
                                    int month = cal.get(Calendar.MONTH);
                                    int date = cal.get(Calendar.DATE);
                                    // Built the same way as at login: Calendar.MONTH counts from
                                    // 0, so on the 5th of March this gives convert(5) + "-" +
                                    // convert(2) + "-" + the year.
                                    String date1 = convert(date) + "-" + convert(month) + "-" + year;
                                    session.setLOGIN_DATE(date1);
                                    session.setUSER_EMAIL(email_id);
                                    // password here is the asyncCall parameter, the trimmed
                                    // password typed on this screen.
                                    session.setUSER_PASSWORD(password);
                                    Intent intent = new Intent(mContext, DashBoardActivity.class);
                                    intent.putExtra("PAYMEMT_KEY",false);
                                    startActivity(intent);
                                    finish();

                                }

                            } else {
                                // A failure reply shows the server message, or "Failed" when there
                                // is none. A reply with no status key shows nothing at all.
                                if (json.has("message"))
                                    customDialog(mContext, "" + json.getString("message"), false);
                                else
                                    customDialog(mContext, "Failed", false);
                            }
                        }


                    } catch (Exception e) {
                        // Errors while reading the reply are only printed, and no dialog is shown.
                        e.printStackTrace();
                    }
                } else {
                    Log.i("responce null", "Error:" + status.getCode() + "\n" + status.getMessage() + "\n" + status.getError() + "\n" + status);
                    Toast.makeText(mContext, "Server Error", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Empties both inputs. It is called only after a success reply.
     */
    private void clearField() {
        username.setText("");
        password.setText("");
    }


    /**
     * Builds the event payload sent with the registration request.
     *
     * @param event_id
     * @param description
     * @param month
     * @param year
     * @return
     */
    private JSONObject custom_JSON_arraylist(ArrayList<String> event_id,
                                             ArrayList<String> description, ArrayList<String> month,
                                             ArrayList<String> year) {

        // obj is created inside the try, so it is still returned if a later put throws.
        JSONObject obj = null;
        try {
            obj = new JSONObject();

            JSONArray jsonArray = new JSONArray();

            // Each index i becomes one object with event_id, event_desc, event_month and
            // event_year. The loop runs month.size() times, so the other three lists must hold at
            // least that many items. With one item in each list, the result is an event array
            // holding one object.
            for (int i = 0; i < month.size(); i++) {


                JSONObject innerjson = new JSONObject();
                innerjson.put("event_id", event_id.get(i));
                innerjson.put("event_desc", description.get(i));
                innerjson.put("event_month", month.get(i));
                innerjson.put("event_year", year.get(i));

                jsonArray.put(innerjson);
            }

            obj.put("event", jsonArray);
        } catch (JSONException e) {
            // On a JSONException only a fixed message is logged, and the method still returns obj,
            // which may lack the event key.
            Log.i("JSONException", "JSONException");
        }
        return obj;

    }

}
