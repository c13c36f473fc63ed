/*
 * Shows the about screen inside the shared dashboard frame. onCreate sets the dashboard layout,
 * installs the toolbar as action bar and fills the ViewStub with the about layout. It then lets
 * BaseActivity build the drawer and custom bar before initView styles the inflated views. Back
 * always returns to DashBoardActivity and closes this screen.
 */
package com.lms.astro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lms.astro.session.SessionManager;

public class AboutUsActivity extends BaseActivity {
	
	/**
	 * Hides the BaseActivity field of the same name; both point at this activity once onCreate has
	 * run.
	 */
	protected Context mContext;
	SessionManager session;
	
	TextView txtDialogMessage;
	
	TextView authorName,authorEmail;
	ImageView emailIcon,phoneIcon;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);
		mContext=AboutUsActivity.this;
		session=new SessionManager(mContext);
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbar.setContentInsetsAbsolute(0, 0);
		setSupportActionBar(mToolbar);
		ViewStub stub = (ViewStub) findViewById(R.id.includeBase);
		stub.setLayoutResource(R.layout.about_us_screen);
		// The stub must be inflated before initView, since its views are looked up from the stub's
		// layout.
		stub.inflate();
		
		 ListView left_drawer=(ListView)findViewById(R.id.left_drawer);
		 setActionBar(left_drawer, false, false);
		 initView();
	}
	
	public void initView(){
		txtDialogMessage = (TextView) findViewById(R.id.txtDialogMessage);
		session.setTextFont(txtDialogMessage, "fonts/myriadpro_regular_0.otf");
		txtDialogMessage.setText(getResources().getString(R.string.aboutMe));
		
		authorName = (TextView) findViewById(R.id.authorName);
		session.setTextFont(authorName, "fonts/myriadpro_regular_0.otf");
		
		TextView authorphone = (TextView) findViewById(R.id.authorphone);
		authorEmail = (TextView) findViewById(R.id.authorEmail);
		
		session.setTextFont(authorEmail, "fonts/myriadpro_bold.otf");
		session.setTextFont(authorphone, "fonts/myriadpro_bold.otf");
		
		emailIcon = (ImageView) findViewById(R.id.emailIcon);
		// MULTIPLY with opaque black turns the icon's pixels black while keeping its alpha, so the
		// shape stays the same.
		emailIcon.setColorFilter(getResources().getColor(R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
		
		phoneIcon = (ImageView) findViewById(R.id.phoneIcon);
		phoneIcon.setColorFilter(getResources().getColor(R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
		
	}
	
	   @Override
		public void onBackPressed() {
			// The false PAYMEMT_KEY extra matches the one the drawer's dashboard entry sends.
			Intent intent = new Intent(this, DashBoardActivity.class);
			intent.putExtra("PAYMEMT_KEY",false);
			
			startActivity(intent);
			finish();
		}

}
