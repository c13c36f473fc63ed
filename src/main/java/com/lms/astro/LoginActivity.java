/*
 * Signs a user in. onClick checks connectivity, a stored device id, the email and the password,
 * then asyncCall posts them with mode "mobile" to the login endpoint through AQuery. On a success
 * reply that carries data, the callback stores the user id, today's date, the email and the
 * password in SessionManager. It then opens DashBoardActivity and finishes this screen. The
 * IS_PAYMENT flag read from the launching intent in onCreate is passed on to the dashboard under
 * "PAYMEMT_KEY". The same onClick also opens the forgot-password and registration screens.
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

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
* Description: This is Login activity.
*/
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    TextView forgot_pass;
    Button login, create_account;
    EditText username, password;
    Context mContext;
    CustomProgress custom;
    SessionManager session;
    /**
     * Stays false unless the launching intent has an IS_PAYMENT extra, and is passed on unchanged
     * to DashBoardActivity after a successful login.
     */
    boolean IS_PAYMENT = false;
    ConnectionDetector connection;

    /**
     * onCreate Method
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mContext = LoginActivity.this;
        connection = new ConnectionDetector(mContext);
        session = new SessionManager(mContext);

        // initView assigns login, create_account and forgot_pass, so it must run before the
        // listeners below are attached.
        initView();

        login.setOnClickListener(this);
        create_account.setOnClickListener(this);
        forgot_pass.setOnClickListener(this);

        if (getIntent().hasExtra("IS_PAYMENT")) {
            IS_PAYMENT = getIntent().getBooleanExtra("IS_PAYMENT", false);
        }
    }

    /**
     * Method for identify views
     */
    private void initView() {

        username = (EditText) findViewById(R.id.ed_username);
        session.setTextFont(username, "fonts/myriadpro_regular_0.otf");

        password = (EditText) findViewById(R.id.ed_password);
        session.setTextFont(password, "fonts/myriadpro_regular_0.otf");
        username.requestFocus();
        // The input type and the transformation method together make the field show dots instead
        // of the typed characters.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        login = (Button) findViewById(R.id.login);

        create_account = (Button) findViewById(R.id.create_account);

        session.setTextFont(login, "fonts/myriadpro_regular_0.otf");
        session.setTextFont(create_account, "fonts/myriadpro_regular_0.otf");
        forgot_pass = (TextView) findViewById(R.id.forgot_pass);
        forgot_pass.setOnClickListener(this);
        session.setTextFont(forgot_pass, "fonts/myriadpro_regular_0.otf");

        TextView txtLoginHeading = (TextView) findViewById(R.id.txtLoginHeading);
        session.setTextFont(txtLoginHeading, "fonts/Maiandra GD Regular.ttf");

        String formattedString = "<font color=#FFFFFF>www.demo</font><font color=#e9ec42>app</font><font color=#FFFFFF>host.example</font>";
        txtLoginHeading.setText(Html.fromHtml(formattedString));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.login:
                session.hideKeybord(v);
                // The checks are nested in this order: connectivity, a non-empty device id from
                // the session, non-empty email, valid email format, then non-empty password. The
                // first one that fails shows its dialog, and no request is made.
                if (connection.isConnectingToInternet()) {
                    if (!session.getDeviceId().isEmpty() && session.getDeviceId().length() > 0) {
                        if (username.getText().toString().trim().isEmpty()) {

                            customDialog(mContext, "Please enter email address", false);
                        } else {
                            if(isValidEmail(username.getText().toString().trim())){
                                if (password.getText().toString().trim().isEmpty()) {
                                    customDialog(mContext, "Please enter password", false);
                                } else {
                                        // Both email and password are trimmed before sending, so
                                        // spaces at either end of the password are dropped.
                                        asyncCall(username.getText().toString().trim(), password.getText().toString().trim(), session.getDeviceId());
                                }
                            }else{
                                customDialog(mContext, "Invalid email address", false);
                            }

                        }
                    } else {
                        customDialog(mContext, "Device id empty", true);
                    }
                } else {
                    customDialog(mContext, "No internet connection", false);
                }
                break;
            // Both of these cases start the next screen without finishing this one, so back
            // returns to the login form.
            case R.id.forgot_pass:
                Intent intent = new Intent(mContext, ForgotPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.create_account:
                Intent inetnt = new Intent(mContext, RegistrationActivity.class);
                startActivity(inetnt);
                break;

        }
    }


    /**
     * Sends the login request and opens the dashboard on success.
     *
     * @param email
     * @param password_param
     * @param device_token
     */
    private void asyncCall(final String email, final  String password_param, String device_token) {
        String url = URL_BASE_CLASS.BASE_URL + URL_BASE_CLASS.LOGIN;

        Map<String, String> obj = new HashMap<String, String>();
        obj.put("email", email);
        obj.put("password", password_param);
        obj.put("device_token", device_token);
        // mode is always "mobile", and the device token comes from the session.
        obj.put("mode", "mobile");

        Set<String> key_set = obj.keySet();

        // Every parameter is logged except the password, whose value is replaced with "****"
        // before it is written.
        for (String str : key_set) {
            Object value = obj.get(str);
            if (str.equals("password")) {
                value = "****";
            }
            Log.i(str, " : " + value);
        }

        AQuery aq = new AQuery(mContext);
        custom = CustomProgress.show(mContext);

        aq.progress(custom).ajax(url, obj, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {
                custom.dismiss();


                // Only an HTTP 200 reply with a parsed JSON body is handled. Otherwise the status
                // code is logged and a "Server Error" toast is shown.
                if (json != null && status.getCode() == 200) {
                    Log.i("json responce", json + "");
                    try {
                        if (json.has("status")) {
                            if (json.getString("status").equalsIgnoreCase("success")) {
                                // The fields are cleared as soon as the status is success, but the
                                // app moves on only when the reply also has a data object. Without
                                // one, the user stays on an empty form.
                                username.setText("");
                                password.setText("");
                                if (json.has("data")) {
                                    JSONObject jsonObject = json.getJSONObject("data");
                                    // user_id is optional in the reply; if it is missing, the
                                    // session's user id is left as it was.
                                    if (jsonObject.has("user_id")) {
                                        session.setUserId(jsonObject.getString("user_id"));
                                    }

                                    // The login date is built as day-month-year from Calendar.
                                    // Calendar.MONTH counts from 0, so on the 5th of March this
                                    // gives convert(5) + "-" + convert(2) + "-" + the year.
                                    Calendar cal = Calendar.getInstance();
                                    int year = cal.get(Calendar.YEAR);
                                    int month = cal.get(Calendar.MONTH);
                                    int date = cal.get(Calendar.DATE);
                                    String date1 = convert(date) + "-" + convert(month) + "-" + year;
                                    session.setLOGIN_DATE(date1);
                                    session.setUSER_EMAIL(email);
                                    // The password, trimmed as it was sent, is stored in the
                                    // session along with the typed email.
                                    session.setUSER_PASSWORD(password_param);


                                    Intent intent = new Intent(mContext, DashBoardActivity.class);
                                    intent.putExtra("PAYMEMT_KEY", IS_PAYMENT);
                                    startActivity(intent);
                                    // finish removes this screen from the back stack, so back from
                                    // the dashboard does not return to the login form.
                                    finish();
                                }
                            } else {
                                if (json.has("message")) {
                                    customDialog(mContext, json.getString("message") + "", false);
                                } else {
                                    customDialog(mContext, "Failed", false);
                                }
                            }
                        }


                    } catch (Exception e) {
                        // Any exception while reading the reply, such as data not being an object,
                        // is printed and reported to the user as "Failed".
                        e.printStackTrace();
                        customDialog(mContext, "Failed", false);
                    }
                } else {
                    Log.i("responce null", "Error:" + status.getCode());
                    Toast.makeText(mContext, "Server Error", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
