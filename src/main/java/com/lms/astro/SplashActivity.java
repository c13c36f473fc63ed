/*
 * Shows a splash screen that types a title into txtFirst one character at a time, then routes the
 * user onward. A Timer thread ticks every 75 ms and posts an empty message to a Handler, which
 * appends the next character on the thread that built it; the shared length field tells the timer
 * task when every character has been sent. A TextWatcher splices extra coloured text in once the
 * field holds nine characters. After the last tick, switchActivity clears a stored user id older
 * than 365 days, then opens the dashboard if an id remains or the login screen otherwise.
 */
package com.lms.astro;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lms.astro.session.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {
	int length;
	Timer timer;
	String Title = "WWW.Sampleapp.example";
	TextView txtFirst, txtSecond, txtThird;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		init();
	}

	private void init() {
		txtFirst = (TextView) findViewById(R.id.txtFirst);
		txtSecond = (TextView) findViewById(R.id.txtSecond);
		txtThird = (TextView) findViewById(R.id.txtThird);
		session.setTextFont(txtFirst, "fonts/Maiandra GD Regular.ttf");
		session.setTextFont(txtSecond, "fonts/Maiandra GD Regular.ttf");
		session.setTextFont(txtThird, "fonts/Maiandra GD Regular.ttf");

		txtSecond.setVisibility(View.GONE);
		txtThird.setVisibility(View.GONE);

		Spannable wordtoSpan = new SpannableString(Title);
		wordtoSpan.setSpan(new ForegroundColorSpan(Color.YELLOW), 9, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		setText(wordtoSpan);
		txtFirst.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// The length test matches only exactly nine characters, the moment the ninth typed
			// character lands; the listener is removed around its own appends so they do not
			// re-enter this callback, and afterwards the text is at least 13 long, so it never
			// matches again.
			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 8 && s.length() < 10) {
					txtFirst.removeTextChangedListener(this);

					SpannableString lastSpannableChar = new SpannableString("and");
					ForegroundColorSpan fcs = new ForegroundColorSpan(Color.YELLOW);
					lastSpannableChar.setSpan(fcs, 0, lastSpannableChar.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					txtFirst.append(lastSpannableChar);

					SpannableString lastSpannableChar1 = new SpannableString("A");
					ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.WHITE);
					lastSpannableChar1.setSpan(fcs1, 0, lastSpannableChar1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					txtFirst.append(lastSpannableChar1);
					txtFirst.addTextChangedListener(this);
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// timer is assigned in setText during onCreate; cancelling here stops further ticks, so
		// leaving early does not keep appending or call switchActivity.
		timer.cancel();
	}

	/**
	 * Method for get days between two dates
	 * 
	 * @param loginDate
	 * @param currentDate
	 * @param inFormat
	 * @return Days
	 */
	public long Daybetween(String loginDate, String currentDate, String inFormat) {

		// Both strings are parsed with the same pattern, and the millisecond gap is divided by
		// 86,400,000 with integer division, so 172,800,000 ms gives 2 and any part day is dropped;
		// if either string fails to parse, the exception is printed and 0 is returned.
		long days = 0;
		SimpleDateFormat sdf = new SimpleDateFormat(inFormat, Locale.ENGLISH);
		Date d1 = null;
		Date d2 = null;
		try {
			d1 = sdf.parse(loginDate);
			d2 = sdf.parse(currentDate);
			long diff = d2.getTime() - d1.getTime();
			days = diff / (1000 * 60 * 60 * 24);
			Log.i("no of days", "" + days);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return days;

	}

	public void setText(Spannable Title) {
		// A one-element array lets the anonymous Handler advance the index, since captured locals
		// must be effectively final.
		final int[] i = { 0 };
		length = Title.length();
		// The Handler binds to the calling thread's looper, so handleMessage, and with it the
		// TextView append, runs there rather than on the Timer thread.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				char c = Title.charAt(i[0]);
				Log.d("Strange", c + "");
				txtFirst.append(String.valueOf(c));
				i[0]++;
			}
		};

		timer = new Timer();
		TimerTask taskEverySplitSecond = new TimerTask() {
			int sent;

			@Override
			public void run() {
				handler.sendEmptyMessage(0);
				// sent counts messages posted, not characters shown; when it reaches length the
				// timer stops and switchActivity runs on the Timer thread.
				if (++sent == length) {
					timer.cancel();
					switchActivity();
				}
			}
		};
		// The first tick comes after 1 ms and then one every 75 ms, so a 21-character title needs
		// 21 ticks, about 1.5 s.
		timer.schedule(taskEverySplitSecond, 1, 75);
	}

	/**
	 * method for switch to activities
	 */
	private void switchActivity() {

		Calendar calendar = Calendar.getInstance();

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH); // Note: zero based!
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		String current = convert(day) + "-" + convert(month) + "-" + year;
		String loginDate = new SessionManager(SplashActivity.this).getLOGIN_DATE();
		// The age check runs only when a login date is stored; a gap above 365 days, say 366,
		// blanks the user id so the branch below sends the user to login.
		if (!loginDate.equalsIgnoreCase("") && !loginDate.isEmpty() && loginDate.length() > 0) {
			if (Daybetween(loginDate, current, "dd-MM-yyyy") > 365) {
				new SessionManager(SplashActivity.this).setUserId("");
			}
		}

		if (!(new SessionManager(SplashActivity.this).getUserID().isEmpty()) && new SessionManager(SplashActivity.this).getUserID().length() >= 1) {

			// finish removes the splash screen, so Back from the next screen does not return here.
			Intent intent = new Intent(SplashActivity.this, DashBoardActivity.class);
			intent.putExtra("PAYMEMT_KEY", false);
			startActivity(intent);
			finish();

		} else {

			Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
			intent.putExtra("IS_PAYMENT", false);
			startActivity(intent);
			finish();

		}

	}
}
