/*
 * Lets a user ask for a password reset by email. The submit button's click handler checks
 * connectivity first, then that the trimmed address is non-empty and well formed, and only then
 * calls asyncCall. asyncCall posts the address to the forgot-password endpoint through AQuery
 * while a CustomProgress dialog is on screen. Its callback dismisses that dialog and reports the
 * server's JSON reply through customDialog or a toast. Here the session object is used only to set
 * fonts and hide the keyboard.
 */
package com.lms.astro;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.lms.astro.session.SessionManager;
import com.lms.astro.utils.ConnectionDetector;
import com.lms.astro.utils.URL_BASE_CLASS;
import com.lms.customprogress.CustomProgress;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Description: This is Forgot password activity.
 */
public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout forgot_pass, create_account;
    EditText email_id;
    Context mContext;
    Button submit;
    /**
     * Set by each asyncCall and dismissed as the first step of that call's callback.
     */
    CustomProgress custom;
    ConnectionDetector connection;
    SessionManager session;

    /**
     * onCreate Method
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        mContext = ForgotPasswordActivity.this;
        connection = new ConnectionDetector(mContext);
        session = new SessionManager(mContext);

        // initView assigns submit, so it must run before the listener is attached below.
        initView();

        submit.setOnClickListener(this);
    }

    /**
     * Method for identify views
     */
    private void initView() {
        email_id = (EditText) findViewById(R.id.ed_username);
        session.setTextFont(email_id, "fonts/myriadpro_regular_0.otf");

        submit = (Button) findViewById(R.id.submit);
        session.setTextFont(submit, "fonts/myriadpro_regular_0.otf");

        TextView txtForgotHeading = (TextView) findViewById(R.id.txtForgotHeading);
        session.setTextFont(txtForgotHeading, "fonts/Maiandra GD Regular.ttf");

        // Three spans with their own font colors are rendered by Html.fromHtml, so the middle part
        // shows in a different color from the parts around it.
        String formattedString = "<font color=#FFFFFF>www.demo</font><font color=#e9ec42>app</font><font color=#FFFFFF>host.example</font>";
        txtForgotHeading.setText(Html.fromHtml(formattedString));

    }

    /**
     * Method for set listener
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.submit:
                // The keyboard is hidden on every press, whatever the outcome of the checks below.
                session.hideKeybord(v);
                // The checks run in this order: connectivity, empty field, then email format. The
                // first one that fails shows its message, and no request is sent.
                if (connection.isConnectingToInternet()) {
                    if (email_id.getText().toString().trim().isEmpty()) {

                        customDialog(mContext, "Please enter email address", false);
                    } else {
                        if(isValidEmail(email_id.getText().toString().trim())){

                            asyncCall(email_id.getText().toString().trim());

                        }else{
                            customDialog(mContext, "Invalid email address", false);
                        }
                    }


                } else {
                    customDialog(mContext, "No internet connection", false);
                }

                break;
        }
    }

    private void asyncCall(final String email) {
        String url = URL_BASE_CLASS.BASE_URL + URL_BASE_CLASS.FORGOT_PASSWORD;

        Map<String, String> obj = new HashMap<String, String>();
        obj.put("email", email);

        // Each request parameter is written to the log, with the key used as the log tag.
        Set<String> key_set = obj.keySet();

        for (String str : key_set) {
            Object value = obj.get(str);
            Log.i(str, " : " + value);
        }

        AQuery aq = new AQuery(mContext);
        // The dialog is shown before the request starts and is attached to it through progress().
        custom = CustomProgress.show(mContext);

        aq.progress(custom).ajax(url, obj, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {
                // Dismissed before any branching so the dialog closes on every outcome, including
                // errors.
                custom.dismiss();
                // Only an HTTP 200 reply with a parsed JSON body is handled. Any other reply, such
                // as a 404 or a body that is not JSON, ends in the "Server Error" toast.
                if (json != null && status.getCode() == 200) {
                    try {
                        // A reply with no status key shows nothing. On success, the field is
                        // cleared and the message shown only when a message key exists. On any
                        // other status, the server message is shown, or "Failed" if there is none.
                        if (json.has("status")) {
                            if (json.getString("status").equalsIgnoreCase("success")) {
                                if (json.has("message")) {
                                    email_id.setText("");
                                    customDialog(mContext, json.getString("message") + "", true);
                                }
                            } else {
                                if (json.has("message")) {
                                    customDialog(mContext, json.getString("message") + "", false);
                                } else {
                                    customDialog(mContext, "Failed", false);
                                }
                            }
                        }


                  }catch(Exception e){
                    // JSON read errors are only printed, and the user sees no dialog.
                    e.printStackTrace();
                }
            }else

            {
                Log.i("responce null", "Error:" + status.getCode());
                Toast.makeText(mContext, "Server Error", Toast.LENGTH_LONG).show();
            }
        }
});
}
    }
