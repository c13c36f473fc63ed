/*
 * Lets a signed-in user change the password: onCreate builds the shared frame and drawer, initView
 * binds and masks the three fields, and the save button runs a chain of checks before asyncCall
 * sends the change to the server. The checks go in order: connectivity, stored user id, then the
 * old, new and confirm fields, each non-empty and longer than five characters, and new must equal
 * confirm. The first failure shows a customDialog. On a success reply the session is cleared and
 * the user is sent to LoginActivity.
 */
package com.lms.astro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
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

public class ChangePasswordActivity extends BaseActivity {

	/**
	 * Hides BaseActivity's mContext; both refer to this activity, the base one set by
	 * super.onCreate.
	 */
	protected Context mContext;
	SessionManager session;
	EditText ed_newpass,ed_confirmpass,ed_oldpass;
	TextView heading_changepass;
	Button pass_save;

	ConnectionDetector connection;
	
	CustomProgress custom;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);
		mContext=ChangePasswordActivity.this;
		connection=new ConnectionDetector(mContext);
		session=new SessionManager(mContext);
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbar.setContentInsetsAbsolute(0, 0);
		setSupportActionBar(mToolbar);
		ViewStub stub = (ViewStub) findViewById(R.id.includeBase);
		stub.setLayoutResource(R.layout.change_password);
		stub.inflate();
		
		ListView left_drawer=(ListView)findViewById(R.id.left_drawer);
		setActionBar(left_drawer,false,false);

		 // initView must run before the listener is set, since it assigns pass_save.
		 initView();
		pass_save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			if (connection.isConnectingToInternet()) {
				// Any stored, non-empty user id counts as a live session.
				if (!session.getUserID().isEmpty() && session.getUserID().length()>0) {
					
				if (ed_oldpass.getText().toString().trim().isEmpty()) {
					customDialog(mContext, "Please enter old password", false);
				}else if(ed_oldpass.length() >5){
						if (ed_newpass.getText().toString().trim().isEmpty()) {
							customDialog(mContext, "Please enter new password", false);
							}else if(ed_newpass.length() >5){
								if (ed_confirmpass.getText().toString().trim().isEmpty()) {
									customDialog(mContext, "Please enter confirm password", false);
								} else if(ed_confirmpass.length() >5){
									// The confirm field's text is the one sent as the new
									// password.
									if (ed_newpass.getText().toString().trim().equals(ed_confirmpass.getText().toString().trim())) {
										asyncCall(session.getUserID(), ed_oldpass.getText().toString().trim(),ed_confirmpass.getText().toString().trim());
										}else {
										customDialog(mContext, "Your new password and confirm password does not match", false);
										}
									}else {
										customDialog(mContext, "Confirm password should be more than 6 digits", false);
								}
							}else {
							customDialog(mContext, "New password should be more than 6 digits", false);
							}
				}else {
					customDialog(mContext, "Old password should be more than 6 digits", false);
						}
				}else {
					customDialog(mContext, "user session expired", false);
				}
		}else {
			customDialog(mContext, "No internet connection", false);
			}
			}
		});
	}
	
	
	public void initView(){
		pass_save = (Button) findViewById(R.id.pass_save);
		session.setTextFont(pass_save, "fonts/myriadpro_regular_0.otf");
		
		ed_confirmpass = (EditText) findViewById(R.id.ed_confirmpass);
		session.setTextFont(ed_confirmpass, "fonts/myriadpro_regular_0.otf");
		
		// The class and variation flags together mark a password field; the transformation shows
		// dots in place of the characters.
		ed_confirmpass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		ed_confirmpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
		
		ed_newpass = (EditText) findViewById(R.id.ed_newpass);
		session.setTextFont(ed_newpass, "fonts/myriadpro_regular_0.otf");
		
		ed_newpass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		ed_newpass.setTransformationMethod(PasswordTransformationMethod.getInstance());

		ed_oldpass = (EditText) findViewById(R.id.ed_oldpass);
		session.setTextFont(ed_oldpass, "fonts/myriadpro_regular_0.otf");
		
		ed_oldpass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		ed_oldpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
		
		heading_changepass = (TextView) findViewById(R.id.heading_changepass);
		session.setTextFont(heading_changepass, "fonts/myriadpro_regular_0.otf");

	}
	   
	/***** Async Call *****/
	private void asyncCall( String userId,String old_pass,String new_pass) {
				
		String url = URL_BASE_CLASS.BASE_URL + URL_BASE_CLASS.CHANGE_PASSWORD;
		
		Map<String, String> obj = new HashMap<String, String>();
		obj.put("user_id", userId);		
		obj.put("old_password", old_pass);
		obj.put("new_password", new_pass);
		
		Set<String> key_set = obj.keySet();

		// user_id is the only value printed in clear.
		for (String str : key_set) {
		Object value = obj.get(str);
		// password values are masked in the log
		Log.i(str, " : " + (str.endsWith("password") ? "***" : value));

		}
		AQuery aq = new AQuery(mContext);
		// The progress view is shown here and dismissed first thing in the callback, whatever the
		// result.
		custom = CustomProgress.show(mContext);
		aq.progress(custom).ajax(url, obj, JSONObject.class, new AjaxCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject json, AjaxStatus status) {
	    	  custom.dismiss();
			Log.i("json responce", "" + json);

			// Only a non-null body with HTTP 200 is parsed; anything else shows the Server Error
			// toast.
			if (json != null && status.getCode() == 200) {
				try {
	      			if (json.has("status")) {
				if (json.getString("status").equalsIgnoreCase("success")) {

				// A success reply without a message key does nothing here, leaving the user on
				// this screen.
				if (json.has("message")) {				
							
					ed_confirmpass.setText("");
					ed_newpass.setText("");
				    ed_oldpass.setText("");
					// Clearing the user id forces a fresh login with the new password.
					session.setUserId("");
					Toast.makeText(mContext, ""+json.getString("message"), Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(mContext, LoginActivity.class);
					intent.putExtra("IS_PAYMENT", false);
					startActivity(intent);
					finish();
					
				}
									
			}else {
				
				if (json.has("message")) {
					customDialog(mContext, ""+json.getString("message"), false);
				}else {
					customDialog(mContext, "Failed", false);
				}
			}
							
		}
				} catch (Exception e) {
				// JSON read errors are only printed; the user sees no message.
				e.printStackTrace();
			}
				
		 // call failure code =========================
	  		}else {
				Log.i("responce null", "Error:" + status.getCode());
				Toast.makeText(mContext, "Server Error", Toast.LENGTH_LONG).show();
				}	 
			}
		});		
	}
	
	@Override
	public void onBackPressed() {
		// Back goes to the dashboard and closes this screen instead of popping the stack.
		Intent intent = new Intent(this, DashBoardActivity.class);
		intent.putExtra("PAYMEMT_KEY",false);  
		startActivity(intent);
		finish();
	}

	
	
}
