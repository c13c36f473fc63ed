package com.lms.astro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

/**
 * Home screen: the dashboard shell with the drawer, and the two ways into the user profile,
 * birth details and past events.
 */
public class DashBoardActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbar.setContentInsetsAbsolute(0, 0);
		setSupportActionBar(mToolbar);
		ViewStub stub = (ViewStub) findViewById(R.id.includeBase);
		stub.setLayoutResource(R.layout.dashboard_screen);
		stub.inflate();

		ListView left_drawer = (ListView) findViewById(R.id.left_drawer);
		setActionBar(left_drawer, false, false);

		findViewById(R.id.btn_birth_details).setOnClickListener(this);
		findViewById(R.id.btn_past_events).setOnClickListener(this);
	}

	/**
	 * "Profile" opens the birth details pane of UserProfileActivity, "Event" its past events.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(mContext, UserProfileActivity.class);
		intent.putExtra("PROFILE_EVENT", v.getId() == R.id.btn_birth_details ? "Profile" : "Event");
		startActivity(intent);
		finish();
	}
}
