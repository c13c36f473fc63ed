/*
 * Base for the app's screens: on create it hands registration to GCMClientManager and stores the
 * registration id it reports, and it supplies shared dialogs, small helpers and the navigation
 * drawer. A subclass calls setSupportActionBar with its toolbar, then setActionBar, which fills
 * the drawer list behind a header row, attaches the drawer toggle and replaces the action bar with
 * a custom view. Taps on drawer rows go through DrawerItemClickListener, which reads the same list
 * field to pick the target screen, starts it and finishes the current one; logout clears the
 * stored user id first.
 */
package com.lms.astro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lms.astro.session.SessionManager;
import com.lms.astro.utils.GCMClientManager;

import java.util.ArrayList;

public class BaseActivity extends ActionBarActivity {
	
	/**
	 * Drawer entries in display order; the click listener indexes it with position minus one
	 * because the header occupies row 0.
	 */
	private ArrayList<NavDrawerItem> list;
	protected DrawerLayout mDrawerLayout;
	protected  ActionBarDrawerToggle mDrawerToggle;
	private NavDrawerListAdapter adapter;
    ListView left_drawer;	
	/**
	 * Set to this activity in onCreate; the drawer listener casts it to Activity to finish the
	 * current screen.
	 */
	protected Context mContext;
	SessionManager session;
	
	String PROJECT_NUMBER = "YOUR_GCM_SENDER_ID";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=BaseActivity.this;
		session=new SessionManager(mContext);	
		
		// Each subclass screen runs this on creation; whatever registerIfNeeded reports through
		// onSuccess is saved as the device id.
		GCMClientManager pushClientManager = new GCMClientManager(this, PROJECT_NUMBER);
		pushClientManager.registerIfNeeded(new GCMClientManager.RegistrationCompletedHandler() {
			@Override
			public void onSuccess(String registrationId, boolean isNewRegistration) {
				Log.d("onSuccess", registrationId);
				SessionManager session=new SessionManager(getApplicationContext());
				session.setDeviceId(registrationId);	
			}

			@Override
			public void onFailure(String ex) {
				super.onFailure(ex);
				Log.d("onFailure", ex);
			}
		});
	}
	
	/**
	 * Shows msg in a modal box that neither back nor an outside touch can dismiss; only the OK
	 * button closes it. With flag true, OK also finishes context, so context must then be an
	 * Activity or the cast fails.
	 */
	public void customDialog(Context context,String msg,boolean flag){
		Log.i("Message", "here"+msg);
		final Context dialogContext=context;
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The transparent window background means only the layout's content is drawn, without the
		// default dialog frame.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dailog_conditions);
		
		TextView ok = (TextView) dialog.findViewById(R.id.btn_ok);
		session.setTextFont(ok, "fonts/myriadpro_bold.otf");
		
		RelativeLayout btn = (RelativeLayout) dialog.findViewById(R.id.btnDialogOk);
		btn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
					dialog.dismiss();
						if(flag){
							Activity act = (Activity) dialogContext;
							act.finish();	
						}
					}
				});
		
		TextView tv = (TextView) dialog.findViewById(R.id.txtDialogMessage);
		session.setTextFont(tv, "fonts/myriadpro_regular_0.otf");
		tv.setText(msg);
		
		dialog.show();
	}
	
	/**
	 * Shows the terms layout with msg and a fixed HTML notice; unlike customDialog it can be
	 * cancelled by back or an outside touch. The agree and not-agree buttons set checkBox to
	 * checked or unchecked, and with flag true also finish context.
	 */
	public void termasOfDialog(Context context,String msg,boolean flag,final CheckBox checkBox){
		final Context dialogContext=context;
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.terms_of_service_screen);
		
		Button not_agree = (Button) dialog.findViewById(R.id.btn_notAgree);
		session.setTextFont(not_agree, "fonts/myriadpro_bold.otf");
		
		Button agree = (Button) dialog.findViewById(R.id.btn_ok);
		session.setTextFont(agree, "fonts/myriadpro_bold.otf");

		// Both buttons start hidden, so as shown the dialog closes only by cancelling, which
		// leaves checkBox as it was.
		agree.setVisibility(View.GONE);
		not_agree.setVisibility(View.GONE);

		agree.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
			dialog.dismiss();
				checkBox.setChecked(true);
			
				if(flag){
					Activity act = (Activity) dialogContext;
					act.finish();	
				}
			}
		});

		not_agree.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
			dialog.dismiss();
			checkBox.setChecked(false);
				if(flag){
					Activity act = (Activity) dialogContext;
					act.finish();	
				}
			}
		});
		
		TextView tv = (TextView) dialog.findViewById(R.id.txtDialogMessage);
		session.setTextFont(tv, "fonts/myriadpro_regular_0.otf");
		tv.setText(msg);
		
		TextView tv11 = (TextView) dialog.findViewById(R.id.txtDialogTC);
		session.setTextFont(tv11, "fonts/myriadpro_regular_0.otf");
		tv11.setText(Html.fromHtml("<b>Copyright 2017</b>"+
                "By Clicking the \"Submit Payment\" button you acknowledge that you have also read and agreed to the conditions laid out in the"+
                " Privacy Policy at <a href=\"http://zodiacportal.example/user/privacyPolicy\">http://zodiacportal.example/user/privacyPolicy</a>"));
		// LinkMovementMethod makes the anchor in the HTML text open on tap; without it the link is
		// only styled text.
		tv11.setMovementMethod(LinkMovementMethod.getInstance());
		dialog.show();
	}
	
	
	  /**
	   * Null or empty text is rejected before the platform email pattern is tried, and that
	   * pattern must match the whole string, so a leading or trailing space makes it fail.
	   */
	  public final static boolean isValidEmail(String target) {
		    if (TextUtils.isEmpty(target)) {
		        return false;
		    } else {
		        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		    }
		}
	  
	  /**
	   * Pads to two digits for display: 7 becomes "07", 12 stays "12"; any n below 10, negatives
	   * included, gets the leading zero.
	   */
	  public static String convert(int n){
			return (n < 10)?"0"+n:""+n;
		 }
	 
     /**
      * Precondition: setSupportActionBar has been called and the current layout holds
      * drawer_layout, because both are used here. imgVwLogout shows only when setting_btn and
      * only_qustion are both true.
      */
     public void setActionBar(ListView left_drawer,boolean setting_btn,boolean only_qustion)
     {
 
    	 // A new list on each call; its order fixes which row each position maps to in the click
    	 // listener.
    	 list=new ArrayList<>();
    	 list.add(new NavDrawerItem(getResources().getString(R.string.dashboard),R.drawable.home));
    	 list.add(new NavDrawerItem(getResources().getString(R.string.user_profile),R.drawable.user_profile));
    	 list.add(new NavDrawerItem(getResources().getString(R.string.change_pass),R.drawable.pass));
    	 list.add(new NavDrawerItem(getResources().getString(R.string.prediction),R.drawable.pred_30));
    	 list.add(new NavDrawerItem(getResources().getString(R.string.about_us),R.drawable.about_us));
    	
    	 
    	 list.add(new NavDrawerItem(getResources().getString(R.string.logout),R.drawable.logout));
     	 mDrawerLayout= (DrawerLayout) findViewById(R.id.drawer_layout);
    	 this.left_drawer=left_drawer;
     	 adapter=new NavDrawerListAdapter(mContext, list);
     	 
    	LayoutInflater inflater = getLayoutInflater();
		View listHeaderView = inflater.inflate(R.layout.nav_header_main, null, false);
		// The header is added before setAdapter, which older ListView versions require; it also
		// shifts every entry down by one row.
		left_drawer.addHeaderView(listHeaderView);    	 
		left_drawer.setAdapter(adapter);
		
    	// Both open and close invalidate the options menu so it is rebuilt for the new drawer
    	// state.
    	mDrawerToggle = new ActionBarDrawerToggle(BaseActivity.this, mDrawerLayout,R.drawable.toggle,R.string.app_name,R.string.app_name)
		{

			@Override
			public void onDrawerClosed(View drawerView){
			super.onDrawerClosed(drawerView);
			invalidateOptionsMenu();
			
			Log.i("Activity ","Closed");    			
			}

			public void onDrawerOpened(View drawerView)
			{
				super.onDrawerOpened(drawerView);
				Log.i("Activity ","Opend");
				invalidateOptionsMenu();
			}

		};    	 
 
    	
		left_drawer.setOnItemClickListener(new DrawerItemClickListener());		
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		// The default home, up and title elements are switched off so only the custom view fills
		// the bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(false); 
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		

		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		
		//Custom Action Bar
		View view = getLayoutInflater().inflate(R.layout.custom00actionbar, null);
		
		TextView txtActionBarHeader = (TextView) view.findViewById(R.id.txtActionBarHeader);
		session.setTextFont(txtActionBarHeader, "fonts/Maiandra GD Regular.ttf");
		
		String text = "<font color=#FFFFFF>www.zodiac</font><font color=#e9ec42>portal</font><font color=#FFFFFF>.example</font>";
		// Html.fromHtml applies the inline font colours, giving the header its multi-coloured
		// text.
		txtActionBarHeader.setText(Html.fromHtml(text));
		

		

		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		// The view spans the whole bar; it only appears once setDisplayShowCustomEnabled(true)
		// runs at the end of this method.
		getSupportActionBar().setCustomView(view, layout);
		
		RelativeLayout meniIcon = (RelativeLayout) view.findViewById(R.id.imgMenu);
		meniIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				// Opens the drawer and hides the soft keyboard from the tapped view so it does not
				// cover the list.
				mDrawerLayout.openDrawer(Gravity.LEFT);
				SessionManager sf = new SessionManager(mContext);
				sf.hideKeybord(v);
			}
		});
		
		final RelativeLayout imgVwLogout = (RelativeLayout) view.findViewById(R.id.imgVwLogout);
		
		if (setting_btn && only_qustion) {
			imgVwLogout.setVisibility(View.VISIBLE);
		}else {
			// INVISIBLE rather than GONE keeps the button's space, so the rest of the custom bar
			// does not shift.
			imgVwLogout.setVisibility(View.INVISIBLE);
		}
		
		imgVwLogout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		//Set action bar
		getSupportActionBar().setDisplayShowCustomEnabled(true);				
    }
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	
	/**
	 * Each branch compares the tapped entry's title with its string resource, ignoring case. If
	 * the current screen's local class name already equals the target, only the drawer closes;
	 * otherwise the target starts and this screen finishes. Example: position 3 gives list index
	 * 2, the change password title, and opens ChangePasswordActivity.
	 */
	private class DrawerItemClickListener implements
	AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id)
		{			
			// Closed first so the drawer is shut whichever branch runs, including for the header
			// row.
			mDrawerLayout.closeDrawers();
			Log.i("Here is the Position ","=======>>"+position);
			// position 0 is the list header
			if(position!=0)
			{
			// This check stands apart from the else-if chain below, so the chain still runs
			// afterwards; a title matches one branch as long as the string resources differ.
			if (list.get(position-1).getTitle().equalsIgnoreCase(getResources().getString(R.string.dashboard))) {
			// getLocalClassName gives the name relative to the app package, so a class directly in
			// com.lms.astro compares as its bare name.
			if (((Activity)mContext).getLocalClassName().equalsIgnoreCase("DashBoardActivity")) {																
				mDrawerLayout.closeDrawer(Gravity.LEFT);
			}else {
				Intent intent = new Intent(mContext,DashBoardActivity.class);
				intent.putExtra("PAYMEMT_KEY",false);     
				mContext.startActivity(intent);
				((Activity)mContext).finish();
			}	
		}
			
			if(list.get(position-1).getTitle().equalsIgnoreCase(getResources().getString(R.string.user_profile)))
			{ 
				if (((Activity)mContext).getLocalClassName().equalsIgnoreCase("UserProfileActivity")) {						   																
					mDrawerLayout.closeDrawer(Gravity.LEFT);
				}else {
			Intent intent=new Intent(mContext, UserProfileActivity.class);
			mContext.startActivity(intent);
			((Activity)mContext).finish();
			}	
			  }else if(list.get(position-1).getTitle().equalsIgnoreCase(getResources().getString(R.string.change_pass)))
			  {
				if (((Activity)mContext).getLocalClassName().equalsIgnoreCase("ChangePasswordActivity")) {																  
					mDrawerLayout.closeDrawer(Gravity.LEFT);
				}else {
				  Intent intent=new Intent(mContext, ChangePasswordActivity.class);
				  mContext.startActivity(intent);
				  ((Activity)mContext).finish();
				}
			  }else if(list.get(position-1).getTitle().equalsIgnoreCase(getResources().getString(R.string.about_us)))
					{
				   if (((Activity)mContext).getLocalClassName().equalsIgnoreCase("AboutUsActivity")) {																						
						   mDrawerLayout.closeDrawer(Gravity.LEFT);
					}else {
				   Intent intent=new Intent(mContext, AboutUsActivity.class);
				   mContext.startActivity(intent);
				   ((Activity)mContext).finish();
				   }
					}else if(list.get(position-1).getTitle().equalsIgnoreCase(getResources().getString(R.string.prediction)))
					{
					 if (((Activity)mContext).getLocalClassName().equalsIgnoreCase("MyPredictionsActivity")) {																				
							mDrawerLayout.closeDrawer(Gravity.LEFT);
					 }else {
					 Intent intent=new Intent(mContext, MyPredictionsActivity.class);
					 mContext.startActivity(intent);
					 ((Activity)mContext).finish();
					 }
					}else if (list.get(position-1).getTitle().equalsIgnoreCase(getResources().getString(R.string.logout))) {
						// Clearing the user id ends the session; ChangePasswordActivity treats an
						// empty id as expired.
						new SessionManager(mContext).setUserId("");
						Intent intent = new Intent(mContext, LoginActivity.class);
						intent.putExtra("IS_PAYMENT", false);
						mContext.startActivity(intent);
						((Activity)mContext).finish();
					}
			}
		}
	}

}
