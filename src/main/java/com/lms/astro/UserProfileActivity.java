/*
 * Runs the screen where a signed-in user edits birth details (name, date, place and time of birth)
 * and up to six past events, each a description, a month and a year, and sends them to the server.
 * onCreate inflates the layout and wires the controls through initView, then asyncCall_getinfo
 * loads the stored profile and events into UserInfo, the session cache, event_list and the six
 * event rows. One onClick dispatcher handles both submit buttons, the add-row control, the date
 * and time pickers, the month arrows and the per-row delete icons. Both submits flatten their data
 * into the parallel evt_ lists, custom_JSON_arraylist packs them, and asyncCall_update_userinfo
 * posts the result. Event rows are tied to server events by position, so row k stands for
 * event_list index k-1.
 */
package com.lms.astro;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.lms.astro.session.SessionManager;
import com.lms.astro.utils.ConnectionDetector;
import com.lms.astro.utils.URL_BASE_CLASS;
import com.lms.customprogress.CustomProgress;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.sql.Time;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick method serves every button, field and icon
 * registered with this. Implements PlaceSelectionListener so that the autocomplete result, handed
 * back through onActivityResult, can be routed into onPlaceSelected and onError. customDialog,
 * convert and setActionBar are called without a qualifier and are inherited through BaseActivity.
 */
public class UserProfileActivity extends BaseActivity implements View.OnClickListener, PlaceSelectionListener {
    //google place autocomplete
    private static final String LOG_TAG = "PlaceSelectionListener";
    /**
     * Request code given to startActivityForResult when the place picker opens. onActivityResult
     * acts only on results that carry this code and passes every result on to the superclass.
     */
    private static final int REQUEST_SELECT_PLACE = 1000;
    /**
     * Rectangle given to setBoundsBias for the place autocomplete. It only biases the ranking of
     * suggestions toward places inside it and does not exclude places outside it.
     */
    private static final LatLngBounds BOUNDS_MOUNTAIN_VIEW = new LatLngBounds(new LatLng(
            37.398160, -122.180831), new LatLng(37.430610, -121.972090));

    /**
     * Set to this in onCreate. It is the Context for the session, the connection checks, dialogs,
     * toasts, AQuery requests and intents throughout the class.
     */
    protected Context mContext;
    /**
     * Progress dialog of the most recent network call. Each of the three async methods replaces it
     * just before its request, and each callback dismisses it first if it is still showing.
     */
    CustomProgress custom;
    ConnectionDetector connection;
    SessionManager session;
    Calendar cal;
    /**
     * ll_event_1 to ll_event_6 are the six event rows. Their visibility is the only record of how
     * many rows the user has open: submit_event picks its branch from it, and ll_addmore opens the
     * next row from it. ll_biodata and ll_pastevent are the two tabs, and only one of them is
     * shown at a time.
     */
    LinearLayout ll_biodata, ll_pastevent, ll_event_1, ll_event_2, ll_event_3, ll_event_4, ll_event_5, ll_event_6, ll_addmore;
    TextView txt_biodata, txt_pastevent, txt_addmore;
    /**
     * The month_picker fields hold a month name from month_name. They are changed through the left
     * and right arrow areas, and their trimmed text is sent as the event month.
     */
    EditText ed_fullname, ed_dateofbirth, ed_place, ed_timeofbirth, month_picker_1, month_picker_2, month_picker_3, month_picker_4, month_picker_5, month_picker_6;
    EditText event_discrip_1, event_discrip_2, event_discrip_3, event_discrip_4, event_discrip_5, event_discrip_6;
    Button submit_profile, submit_event;
    /**
     * Year spinners backed by yearlist. Position 0 is the placeholder entry, which the submit
     * checks treat as no year chosen.
     */
    Spinner year_picker_1, year_picker_2, year_picker_3, year_picker_4, year_picker_5, year_picker_6;
    /**
     * Index into month_name of the month each row's picker last showed. The arrow handlers first
     * re-read it from the picker text, so text not found in month_name leaves the previous index
     * in place before the step.
     */
    int position_1 = 0, position_2 = 0, position_3 = 0, position_4 = 0, position_5 = 0, position_6 = 0;
    /**
     * The names the month pickers show and the server receives. The arrow handlers clamp at index
     * 0 and at the last index, 11, and do not wrap round.
     */
    String[] month_name = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Arrow areas on each side of a row's month picker. A left tap steps the month back by one and
     * a right tap steps it forward.
     */
    RelativeLayout left_img_1, left_img_2, left_img_3, left_img_4, left_img_5, left_img_6;
    RelativeLayout right_img_1, right_img_2, right_img_3, right_img_4, right_img_5, right_img_6;
    /**
     * One delete icon per row. A tap deletes the saved event at the matching event_list index, or
     * reloads from the server when no event is saved at that position.
     */
    ImageView closeEvent1, closeEvent2, closeEvent3, closeEvent4, closeEvent5, closeEvent6;
    /**
     * Arrow images beside the year spinners. initView forwards their taps to the spinner of the
     * same row.
     */
    ImageView drop_img_1, drop_img_2, drop_img_3, drop_img_4, drop_img_5, drop_img_6;
    /**
     * Past events as last loaded by asyncCall_getinfo, in server order. Index k backs event row
     * k+1: its id decides whether that row's delete icon calls the server, and it is reused as
     * that row's id when events are submitted again.
     */
    ArrayList<Event_Detail> event_list = new ArrayList<>();
    /**
     * Today's date and time, captured in onCreate. year seeds yearlist; day, month and year cap
     * the date picker and default it when the field is empty; hour and minute start the time
     * picker when no time is entered.
     */
    int day = 0, year = 0, month = 0, hour = 0, minute = 0;
    /**
     * Spinner entries shared by all six year pickers: a prompt at index 0, then years counting
     * down to 1900. A selected position is turned back into text through yearlist.get.
     */
    ArrayList<String> yearlist = new ArrayList<String>();
    /**
     * Last payload built by custom_JSON_arraylist. It is rebuilt on every submit and handed
     * straight to asyncCall_update_userinfo.
     */
    JSONObject event_json = null;
    /**
     * Parallel lists of id, description, month name and year for one submit. They are cleared at
     * the start of every submit. custom_JSON_arraylist walks the length of the month list, so the
     * other three must be at least that long.
     */
    ArrayList<String> evt_id = new ArrayList<>();
    ArrayList<String> evt_desc = new ArrayList<>();
    ArrayList<String> evt_month = new ArrayList<>();
    ArrayList<String> evt_year = new ArrayList<>();
    /**
     * Value of the PROFILE_EVENT intent extra, empty when the extra is absent. initView uses it to
     * choose the tab shown first.
     */
    String PROFILE_EVENT = "";
    /**
     * dd, MONTH and yy are the day, zero-based month and year parsed from the date field each time
     * the date picker opens. They become the picker's starting date.
     */
    int dd = 0;
    int MONTH = 0;
    int yy = 0;
    /**
     * Hour in 24-hour form and minute, parsed from the time field to start the time picker. They
     * keep their previous values when the field text has no AM or PM suffix.
     */
    int gethour = 0, getminute = 0;

    /**
     * Builds the screen and starts the first load. Order matters here. Today's date is read before
     * initView because initView builds yearlist from year. The PROFILE_EVENT extra is read before
     * initView because initView picks the visible tab from it. initView must run before any
     * setOnClickListener call, because it assigns the view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext has to be set before SessionManager and ConnectionDetector are built from it.
        mContext = this;
        // The dashboard layout supplies the toolbar and the drawer. The profile form is placed
        // into its ViewStub below.
        setContentView(R.layout.activity_dashboard);
        session = new SessionManager(mContext);
        connection = new ConnectionDetector(mContext);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Removes the toolbar's default start and end insets so its content reaches the screen
        // edges.
        mToolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(mToolbar);
        ViewStub stub = (ViewStub) findViewById(R.id.includeBase);
        stub.setLayoutResource(R.layout.user_profile_screen);
        // inflate replaces the stub with user_profile_screen, so the findViewById calls in
        // initView can find the form views only after this line.
        stub.inflate();

        // Calendar.MONTH is zero-based, so month holds 0 for January. It is passed unchanged to
        // the date picker, whose callback month showDate also treats as zero-based.
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);

        // Without the extra the field stays empty and initView falls back to the biodata tab.
        if (getIntent().hasExtra("PROFILE_EVENT")) {
            PROFILE_EVENT = getIntent().getStringExtra("PROFILE_EVENT");
        }

        initView();
        ListView left_drawer = (ListView) findViewById(R.id.left_drawer);
        /* LeftMenu Action Bar */
        setActionBar(left_drawer, false, false);

        // Switching tabs only swaps visibility. Nothing is reloaded or saved, so values typed on
        // either tab survive the switch.
        txt_biodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_pastevent.setVisibility(View.GONE);
                ll_biodata.setVisibility(View.VISIBLE);
            }
        });

        txt_pastevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_pastevent.setVisibility(View.VISIBLE);
                ll_biodata.setVisibility(View.GONE);
            }
        });


        // Every control wired to this is told apart by view id in onClick. ed_place and the drop
        // arrows get their own listeners in initView instead.
        submit_profile.setOnClickListener(this);
        submit_event.setOnClickListener(this);
        ll_addmore.setOnClickListener(this);
        ed_dateofbirth.setOnClickListener(this);
        ed_timeofbirth.setOnClickListener(this);
        // The arrow areas of all six rows share the dispatcher, and each id has its own case
        // there.
        left_img_1.setOnClickListener(this);
        left_img_2.setOnClickListener(this);
        left_img_3.setOnClickListener(this);
        left_img_4.setOnClickListener(this);
        left_img_5.setOnClickListener(this);
        left_img_6.setOnClickListener(this);

        right_img_1.setOnClickListener(this);
        right_img_2.setOnClickListener(this);
        right_img_3.setOnClickListener(this);
        right_img_4.setOnClickListener(this);
        right_img_5.setOnClickListener(this);
        right_img_6.setOnClickListener(this);

        // The delete icons are wired while still hidden. They become usable once ll_addmore or
        // asyncCall_getinfo makes them visible.
        closeEvent1.setOnClickListener(this);
        closeEvent2.setOnClickListener(this);
        closeEvent3.setOnClickListener(this);
        closeEvent4.setOnClickListener(this);
        closeEvent5.setOnClickListener(this);
        closeEvent6.setOnClickListener(this);

        // Loading needs a connection and a stored user id. If either is missing, a dialog appears
        // and the form keeps the values initView copied from the session cache.
        try {
            if (connection.isConnectingToInternet()) {
                // asyncCall_getinfo parses this id with Integer.valueOf, so a non-numeric id
                // throws there. That exception lands in the catch below.
                if (!session.getUserID().isEmpty() && session.getUserID().length() > 0) {
                    asyncCall_getinfo(session.getUserID());
                } else {
                    customDialog(mContext, "session not valid", false);
                }
            } else {
                customDialog(mContext, "No internet connection", false);
            }
        } catch (Exception ex) {
            // Any exception from the checks or the request setup is only logged, and the screen
            // stays as initView left it.
            Log.i("Exception", "" + ex);
        }

    }

    /**
     * Looks up every form view, applies the shared font and sets the starting state: fields filled
     * from the session cache, only event row 1 shown, all delete icons hidden, month pickers at
     * January and year spinners on the prompt. It also builds yearlist, attaches the spinner
     * adapters and the drop-arrow and place listeners, and chooses the opening tab. It relies on
     * session, year and PROFILE_EVENT already being set by onCreate.
     */
    public void initView() {
        ll_biodata = (LinearLayout) findViewById(R.id.ll_biodata);
        // Biodata starts visible. The tab choice near the end of this method may swap it.
        ll_biodata.setVisibility(View.VISIBLE);
        txt_biodata = (TextView) findViewById(R.id.txt_biodata);
        session.setTextFont(txt_biodata, "fonts/myriadpro_regular_0.otf");
        txt_pastevent = (TextView) findViewById(R.id.txt_pastevent);
        session.setTextFont(txt_pastevent, "fonts/myriadpro_regular_0.otf");
        ll_pastevent = (LinearLayout) findViewById(R.id.ll_pastevent);
        ll_pastevent.setVisibility(View.GONE);
        submit_profile = (Button) findViewById(R.id.submit_profile);
        session.setTextFont(submit_profile, "fonts/myriadpro_regular_0.otf");
        ed_fullname = (EditText) findViewById(R.id.ed_fullname);
        session.setTextFont(ed_fullname, "fonts/myriadpro_regular_0.otf");
        ed_dateofbirth = (EditText) findViewById(R.id.ed_dateofbirth);
        session.setTextFont(ed_dateofbirth, "fonts/myriadpro_regular_0.otf");
        ed_place = (EditText) findViewById(R.id.ed_place);
        session.setTextFont(ed_place, "fonts/myriadpro_regular_0.otf");
        ed_timeofbirth = (EditText) findViewById(R.id.ed_timeofbirth);
        session.setTextFont(ed_timeofbirth, "fonts/myriadpro_regular_0.otf");

        // Cached values from the last successful load appear at once, and asyncCall_getinfo
        // overwrites them when its reply arrives. Each setSelection puts the cursor at the end of
        // the trimmed text.
        ed_fullname.setText(session.getKEY_FULLNAME());
        ed_fullname.setSelection(ed_fullname.getText().toString().trim().length());
        ed_dateofbirth.setText(session.getKEY_DOB());
        ed_dateofbirth.setSelection(ed_dateofbirth.getText().toString().trim().length());
        ed_place.setText(session.getKEY_PLACE());
        ed_place.setSelection(ed_place.getText().toString().trim().length());
        ed_timeofbirth.setText(session.getKEY_TIME());
        ed_timeofbirth.setSelection(ed_timeofbirth.getText().toString().trim().length());


        // Only the first event row starts visible. ll_addmore opens the others one at a time, and
        // asyncCall_getinfo opens one row per saved event.
        ll_event_1 = (LinearLayout) findViewById(R.id.ll_event_1);
        ll_event_1.setVisibility(View.VISIBLE);
        ll_event_2 = (LinearLayout) findViewById(R.id.ll_event_2);
        ll_event_2.setVisibility(View.GONE);
        ll_event_3 = (LinearLayout) findViewById(R.id.ll_event_3);
        ll_event_3.setVisibility(View.GONE);
        ll_event_4 = (LinearLayout) findViewById(R.id.ll_event_4);
        ll_event_4.setVisibility(View.GONE);
        ll_event_5 = (LinearLayout) findViewById(R.id.ll_event_5);
        ll_event_5.setVisibility(View.GONE);
        ll_event_6 = (LinearLayout) findViewById(R.id.ll_event_6);
        ll_event_6.setVisibility(View.GONE);
        // The add control starts visible so the user can open row 2.
        ll_addmore = (LinearLayout) findViewById(R.id.ll_addmore);

        txt_addmore = (TextView) findViewById(R.id.txt_addmore);
        session.setTextFont(txt_addmore, "fonts/myriadpro_regular_0.otf");

        event_discrip_1 = (EditText) findViewById(R.id.event_discrip_1);
        session.setTextFont(event_discrip_1, "fonts/myriadpro_regular_0.otf");
        event_discrip_1.requestFocus();
        event_discrip_2 = (EditText) findViewById(R.id.event_discrip_2);
        session.setTextFont(event_discrip_2, "fonts/myriadpro_regular_0.otf");
        event_discrip_3 = (EditText) findViewById(R.id.event_discrip_3);
        session.setTextFont(event_discrip_3, "fonts/myriadpro_regular_0.otf");
        event_discrip_4 = (EditText) findViewById(R.id.event_discrip_4);
        session.setTextFont(event_discrip_4, "fonts/myriadpro_regular_0.otf");
        event_discrip_5 = (EditText) findViewById(R.id.event_discrip_5);
        session.setTextFont(event_discrip_5, "fonts/myriadpro_regular_0.otf");
        event_discrip_6 = (EditText) findViewById(R.id.event_discrip_6);
        session.setTextFont(event_discrip_6, "fonts/myriadpro_regular_0.otf");

        month_picker_1 = (EditText) findViewById(R.id.month_picker_1);
        session.setTextFont(month_picker_1, "fonts/myriadpro_regular_0.otf");
        // Every month picker starts at month_name[0]. There is no placeholder month, so each
        // submitted event carries a month even if the arrows were never touched.
        month_picker_1.setText(month_name[0]);
        month_picker_2 = (EditText) findViewById(R.id.month_picker_2);
        session.setTextFont(month_picker_2, "fonts/myriadpro_regular_0.otf");
        month_picker_2.setText(month_name[0]);
        month_picker_3 = (EditText) findViewById(R.id.month_picker_3);
        session.setTextFont(month_picker_3, "fonts/myriadpro_regular_0.otf");
        month_picker_3.setText(month_name[0]);
        month_picker_4 = (EditText) findViewById(R.id.month_picker_4);
        session.setTextFont(month_picker_4, "fonts/myriadpro_regular_0.otf");
        month_picker_4.setText(month_name[0]);
        month_picker_5 = (EditText) findViewById(R.id.month_picker_5);
        session.setTextFont(month_picker_5, "fonts/myriadpro_regular_0.otf");
        month_picker_5.setText(month_name[0]);
        month_picker_6 = (EditText) findViewById(R.id.month_picker_6);
        session.setTextFont(month_picker_6, "fonts/myriadpro_regular_0.otf");
        month_picker_6.setText(month_name[0]);

        year_picker_1 = (Spinner) findViewById(R.id.year_picker_1);
        year_picker_2 = (Spinner) findViewById(R.id.year_picker_2);
        year_picker_3 = (Spinner) findViewById(R.id.year_picker_3);
        year_picker_4 = (Spinner) findViewById(R.id.year_picker_4);
        year_picker_5 = (Spinner) findViewById(R.id.year_picker_5);
        year_picker_6 = (Spinner) findViewById(R.id.year_picker_6);

        // Each drop arrow sits beside the year spinner of the same row, and its listener below
        // opens that spinner.
        drop_img_1 = (ImageView) findViewById(R.id.drop_img_1);
        drop_img_2 = (ImageView) findViewById(R.id.drop_img_2);
        drop_img_3 = (ImageView) findViewById(R.id.drop_img_3);
        drop_img_4 = (ImageView) findViewById(R.id.drop_img_4);
        drop_img_5 = (ImageView) findViewById(R.id.drop_img_5);
        drop_img_6 = (ImageView) findViewById(R.id.drop_img_6);

        left_img_1 = (RelativeLayout) findViewById(R.id.left_img_1);
        left_img_2 = (RelativeLayout) findViewById(R.id.left_img_2);
        left_img_3 = (RelativeLayout) findViewById(R.id.left_img_3);
        left_img_4 = (RelativeLayout) findViewById(R.id.left_img_4);
        left_img_5 = (RelativeLayout) findViewById(R.id.left_img_5);
        left_img_6 = (RelativeLayout) findViewById(R.id.left_img_6);

        right_img_1 = (RelativeLayout) findViewById(R.id.right_img_1);
        right_img_2 = (RelativeLayout) findViewById(R.id.right_img_2);
        right_img_3 = (RelativeLayout) findViewById(R.id.right_img_3);
        right_img_4 = (RelativeLayout) findViewById(R.id.right_img_4);
        right_img_5 = (RelativeLayout) findViewById(R.id.right_img_5);
        right_img_6 = (RelativeLayout) findViewById(R.id.right_img_6);

        // Delete icons start hidden. ll_addmore and asyncCall_getinfo show the icon of each row
        // they open.
        closeEvent1 = (ImageView) findViewById(R.id.closeEvent1);
        closeEvent1.setVisibility(View.GONE);
        closeEvent2 = (ImageView) findViewById(R.id.closeEvent2);
        closeEvent2.setVisibility(View.GONE);
        closeEvent3 = (ImageView) findViewById(R.id.closeEvent3);
        closeEvent3.setVisibility(View.GONE);
        closeEvent4 = (ImageView) findViewById(R.id.closeEvent4);
        closeEvent4.setVisibility(View.GONE);
        closeEvent5 = (ImageView) findViewById(R.id.closeEvent5);
        closeEvent5.setVisibility(View.GONE);
        closeEvent6 = (ImageView) findViewById(R.id.closeEvent6);
        closeEvent6.setVisibility(View.GONE);

        submit_event = (Button) findViewById(R.id.submit_event);
        session.setTextFont(submit_event, "fonts/myriadpro_regular_0.otf");

        // The list is cleared first so that building it again does not append a second run of
        // years. Index 0 is the prompt, followed by years from the current year Y down to 1900,
        // which gives Y-1900+2 entries. Spinner position p, for p of 1 or more, therefore stands
        // for year Y-p+1.
        yearlist.clear();
        yearlist.add("Year of event");
        for (int i = year, j = 1900; i >= j; i--) {
            yearlist.add("" + i);
        }
        // Each spinner gets its own adapter over the same yearlist instance. Indexes therefore
        // mean the same year in all six pickers, which the year lookups in asyncCall_getinfo
        // depend on.
        year_picker_1.setAdapter(new SpinnerAdapter(UserProfileActivity.this, yearlist));
        year_picker_2.setAdapter(new SpinnerAdapter(UserProfileActivity.this, yearlist));
        year_picker_3.setAdapter(new SpinnerAdapter(UserProfileActivity.this, yearlist));
        year_picker_4.setAdapter(new SpinnerAdapter(UserProfileActivity.this, yearlist));
        year_picker_5.setAdapter(new SpinnerAdapter(UserProfileActivity.this, yearlist));
        year_picker_6.setAdapter(new SpinnerAdapter(UserProfileActivity.this, yearlist));

        // The arrow image opens its spinner's dropdown by simulating a click on the spinner.
        drop_img_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year_picker_1.performClick();
            }
        });

        drop_img_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year_picker_2.performClick();
            }
        });

        drop_img_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year_picker_3.performClick();
            }
        });

        drop_img_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year_picker_4.performClick();
            }
        });

        drop_img_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year_picker_5.performClick();
            }
        });

        drop_img_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year_picker_6.performClick();
            }
        });

        // Chooses the opening tab. "Profile" in any letter case shows biodata, any other non-empty
        // value shows past events, and an empty or null value falls back to biodata.
        if (PROFILE_EVENT != null && !PROFILE_EVENT.isEmpty() && PROFILE_EVENT.length() > 0) {
            if (PROFILE_EVENT.equalsIgnoreCase("Profile")) {
                ll_pastevent.setVisibility(View.GONE);
                ll_biodata.setVisibility(View.VISIBLE);
            } else {
                ll_pastevent.setVisibility(View.VISIBLE);
                ll_biodata.setVisibility(View.GONE);
            }
        } else {
            ll_pastevent.setVisibility(View.GONE);
            ll_biodata.setVisibility(View.VISIBLE);
        }

        // Tapping the place field opens the place autocomplete instead of waiting for typed input.
        // The chosen place comes back through onActivityResult under REQUEST_SELECT_PLACE.
        ed_place.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Construct an intent for the place autocomplete
                try {
                    // MODE_OVERLAY shows the search over this screen. The bounds only weight the
                    // ranking of suggestions.
                    PlaceAutocomplete.IntentBuilder intentBuilder =
                            new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                                    .setBoundsBias(BOUNDS_MOUNTAIN_VIEW);
                    Intent intent = intentBuilder.build(UserProfileActivity.this);
                    // Start the intent by requesting a result,
                    // identified by a request code.
                    startActivityForResult(intent, REQUEST_SELECT_PLACE);
                } catch (GooglePlayServicesRepairableException
                        | GooglePlayServicesNotAvailableException e) {
                    // When Google Play services is missing or needs repair, build throws and only
                    // a stack trace is printed, so the tap shows nothing to the user.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unpacks the place picker result. RESULT_OK passes the Place to onPlaceSelected,
     * PlaceAutocomplete.RESULT_ERROR passes the Status to onError, and a cancelled pick changes
     * nothing. The superclass runs for every request code, after the place handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_PLACE) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(UserProfileActivity.this, data);
                onPlaceSelected(place);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(UserProfileActivity.this, data);
                onError(status);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One dispatcher for every control registered with this, switched on view id. Each case reads
     * the current view state rather than stored flags, so the visibility of the event rows decides
     * how many events the user is editing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Saves the biodata tab. Checks run in a fixed order (connection, user id, name, date,
            // place, time), and the first failure shows its dialog and sends nothing. Any
            // exception along the way, such as a missing session id, is logged by the catch at the
            // end of the case.
            case R.id.submit_profile:
                try {
                    if (connection.isConnectingToInternet()) {
                        if (!session.getUserID().isEmpty() && session.getUserID().length() > 0) {
                            // Each field is trimmed before the emptiness test, so whitespace alone
                            // counts as empty.
                            if (ed_fullname.getText().toString().trim().isEmpty()) {
                                customDialog(mContext, "Please enter full name", false);
                            } else if (ed_dateofbirth.getText().toString().trim().isEmpty()) {
                                customDialog(mContext, "Please enter date of birth", false);
                            } else if (ed_place.getText().toString().trim().isEmpty()) {
                                customDialog(mContext, "Please enter place of birth", false);
                            } else if (ed_timeofbirth.getText().toString().trim().isEmpty()) {
                                customDialog(mContext, "Please enter time of birth", false);
                            } else {
                                // The events sent with the profile are the copies in event_list
                                // from the last load, not the text now in the event rows. Unsaved
                                // edits on the past-event tab are therefore not sent by this
                                // button.
                                if (event_list.size() > 0) {
                                    evt_id.clear();
                                    evt_desc.clear();
                                    evt_month.clear();
                                    evt_year.clear();
                                    // Each saved event is copied into the four parallel lists in
                                    // list order, so entry i of every list describes the same
                                    // event. With three saved events, the payload holds three
                                    // objects that carry their server ids.
                                    for (int k = 0; k < event_list.size(); k++) {
                                        Event_Detail event_detail = event_list.get(k);
                                        evt_id.add(event_detail.getEvent_id());
                                        evt_desc.add(event_detail.event_discrip);
                                        evt_month.add(event_detail.getEvent_month());
                                        evt_year.add(event_detail.getEvent_year());
                                    }

                                    event_json = custom_JSON_arraylist(evt_id, evt_desc, evt_month, evt_year);
                                    // Name, date, place and time come from the text fields, while
                                    // email and mobile number come from UserInfo as filled by the
                                    // last load. The password is sent empty and device_type as
                                    // "1".
                                    asyncCall_update_userinfo(session.getUserID(), ed_fullname.getText().toString().trim(),
                                            UserInfo.getEmail(), "", ed_dateofbirth.getText().toString().trim(),
                                            UserInfo.getMobile_no(), "1", session.getDeviceId(),
                                            ed_place.getText().toString().trim(), ed_timeofbirth.getText().toString().trim(),
                                            event_json);
                                } else {
                                    // With no saved events the lists stay empty and the payload is
                                    // {"event":[]}, so the profile is still sent, with an empty
                                    // event array.
                                    evt_id.clear();
                                    evt_desc.clear();
                                    evt_month.clear();
                                    evt_year.clear();
                                    event_json = custom_JSON_arraylist(evt_id, evt_desc, evt_month, evt_year);
                                    asyncCall_update_userinfo(session.getUserID(), ed_fullname.getText().toString().trim(),
                                            UserInfo.getEmail(), "", ed_dateofbirth.getText().toString().trim(),
                                            UserInfo.getMobile_no(), "1", session.getDeviceId(),
                                            ed_place.getText().toString().trim(), ed_timeofbirth.getText().toString().trim(),
                                            event_json);
                                }
                            }
                        } else {
                            customDialog(mContext, "session not valid", false);
                        }
                    } else {
                        customDialog(mContext, "No internet connection", false);
                    }
                } catch (Exception ex) {
                    Log.i("Exception", "" + ex);
                }
                break;

            // Saves the past events. Unlike submit_profile, the name, date, place and time sent
            // here come from UserInfo as last loaded, not from the biodata fields. The outer
            // branch depends on whether any events are saved. Inside it, the visibility of rows 2
            // to 6 chooses how many rows are checked and sent. Only leading runs (rows 1 to n) are
            // matched, which is the shape ll_addmore and asyncCall_getinfo produce.
            case R.id.submit_event:
                if (connection.isConnectingToInternet()) {
                    if (!session.getUserID().isEmpty() && session.getUserID().length() > 0) {
                        // Saved events exist. Each row reuses the server id of the event at the
                        // same position, and rows beyond event_list.size() get an empty id.
                        if (event_list.size() > 0) {
                            evt_id.clear();
                            evt_desc.clear();
                            evt_month.clear();
                            evt_year.clear();

                            // All six rows are open. Each row needs a non-empty description and a
                            // year other than the prompt. Rows are checked in order 1 to 6, and
                            // checking stops at the first miss, whose dialog names that row.
                            if (ll_event_2.getVisibility() == View.VISIBLE && ll_event_3.getVisibility() == View.VISIBLE
                                    && ll_event_4.getVisibility() == View.VISIBLE && ll_event_5.getVisibility() == View.VISIBLE
                                    && ll_event_6.getVisibility() == View.VISIBLE) {
                                if (event_discrip_1.getText().toString().trim().isEmpty() || event_discrip_1.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of first past event", false);
                                } else if (year_picker_1.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of first past event", false);
                                } else if (event_discrip_2.getText().toString().trim().isEmpty() || event_discrip_2.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of second past event", false);
                                } else if (year_picker_2.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of second past event", false);
                                } else if (event_discrip_3.getText().toString().trim().isEmpty() || event_discrip_3.getText().toString().trim().length() < 0) {
                                    customDialog(mContext, "Please enter description of third past event", false);
                                } else if (year_picker_3.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of third past event", false);
                                } else if (event_discrip_4.getText().toString().trim().isEmpty() || event_discrip_4.getText().toString().trim().length() < 0) {
                                    customDialog(mContext, "Please enter description of fourth past event", false);
                                } else if (year_picker_4.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of fourth past event", false);
                                } else if (event_discrip_5.getText().toString().trim().isEmpty() || event_discrip_5.getText().toString().trim().length() < 0) {
                                    customDialog(mContext, "Please enter description of fifth past event", false);
                                } else if (year_picker_5.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of fifth past event", false);
                                } else if (event_discrip_6.getText().toString().trim().isEmpty() || event_discrip_6.getText().toString().trim().length() < 0) {
                                    customDialog(mContext, "Please enter description of sixth past event", false);
                                } else if (year_picker_6.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of sixth past event", false);
                                } else {
                                    // The id list is padded to six slots, one per row. With four
                                    // saved events it becomes [id0, id1, id2, id3, "", ""].
                                    if (event_list.size() == 6) {
                                        evt_id.add(event_list.get(0).getEvent_id());
                                        evt_id.add(event_list.get(1).getEvent_id());
                                        evt_id.add(event_list.get(2).getEvent_id());
                                        evt_id.add(event_list.get(3).getEvent_id());
                                        evt_id.add(event_list.get(4).getEvent_id());
                                        evt_id.add(event_list.get(5).getEvent_id());
                                    } else if (event_list.size() == 5) {
                                        evt_id.add(event_list.get(0).getEvent_id());
                                        evt_id.add(event_list.get(1).getEvent_id());
                                        evt_id.add(event_list.get(2).getEvent_id());
                                        evt_id.add(event_list.get(3).getEvent_id());
                                        evt_id.add(event_list.get(4).getEvent_id());
                                        evt_id.add("");
                                    } else if (event_list.size() == 4) {
                                        evt_id.add(event_list.get(0).getEvent_id());
                                        evt_id.add(event_list.get(1).getEvent_id());
                                        evt_id.add(event_list.get(2).getEvent_id());
                                        evt_id.add(event_list.get(3).getEvent_id());
                                        evt_id.add("");
                                        evt_id.add("");
                                    } else if (event_list.size() == 3) {
                                        evt_id.add(event_list.get(0).getEvent_id());
                                        evt_id.add(event_list.get(1).getEvent_id());
                                        evt_id.add(event_list.get(2).getEvent_id());
                                        evt_id.add("");
                                        evt_id.add("");
                                        evt_id.add("");
                                    } else if (event_list.size() == 2) {
                                        evt_id.add(event_list.get(0).getEvent_id());
                                        evt_id.add(event_list.get(1).getEvent_id());
                                        evt_id.add("");
                                        evt_id.add("");
                                        evt_id.add("");
                                        evt_id.add("");
                                    } else if (event_list.size() == 1) {
                                        evt_id.add(event_list.get(0).getEvent_id());
                                        evt_id.add("");
                                        evt_id.add("");
                                        evt_id.add("");
                                        evt_id.add("");
                                        evt_id.add("");
                                    }
                                    // Descriptions are trimmed. Months are sent as the picker
                                    // text, and years are read back as text through yearlist, so
                                    // position 1 sends the current year.
                                    evt_desc.add(event_discrip_1.getText().toString().trim());
                                    evt_desc.add(event_discrip_2.getText().toString().trim());
                                    evt_desc.add(event_discrip_3.getText().toString().trim());
                                    evt_desc.add(event_discrip_4.getText().toString().trim());
                                    evt_desc.add(event_discrip_5.getText().toString().trim());
                                    evt_desc.add(event_discrip_6.getText().toString().trim());

                                    evt_month.add(month_picker_1.getText().toString().trim());
                                    evt_month.add(month_picker_2.getText().toString().trim());
                                    evt_month.add(month_picker_3.getText().toString().trim());
                                    evt_month.add(month_picker_4.getText().toString().trim());
                                    evt_month.add(month_picker_5.getText().toString().trim());
                                    evt_month.add(month_picker_6.getText().toString().trim());

                                    evt_year.add(yearlist.get(year_picker_1.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_2.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_3.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_4.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_5.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_6.getSelectedItemPosition()));

                                    // custom_JSON_arraylist makes one object per month entry, here
                                    // six, each pairing the row's id, description, month and year.
                                    event_json = custom_JSON_arraylist(evt_id, evt_desc, evt_month, evt_year);
                                    // UserInfo holds the profile from the last load, so a submit
                                    // made before that load finishes sends whatever UserInfo held
                                    // at that moment.
                                    asyncCall_update_userinfo(session.getUserID(), UserInfo.getFullname(), UserInfo.getEmail(), "", UserInfo.getDateofbirth(), UserInfo.getMobile_no(),
                                            "1", session.getDeviceId(), UserInfo.getBirth_place(), UserInfo.getBirth_time(), event_json);
                                }

                            } else if (ll_event_2.getVisibility() == View.VISIBLE && ll_event_3.getVisibility() == View.VISIBLE
                                    && ll_event_4.getVisibility() == View.VISIBLE && ll_event_5.getVisibility() == View.VISIBLE
                                    && ll_event_6.getVisibility() == View.GONE) {

                                // Rows 1 to 5 are open. Here the six id slots are filled before
                                // the checks. They are sent only if every check passes, and the
                                // next submit clears them.
                                if (event_list.size() == 6) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add(event_list.get(4).getEvent_id());
                                    evt_id.add(event_list.get(5).getEvent_id());
                                } else if (event_list.size() == 5) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add(event_list.get(4).getEvent_id());
                                    evt_id.add("");
                                } else if (event_list.size() == 4) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 3) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 2) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 1) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                }

                                // The sixth id slot is built but never packed, because
                                // custom_JSON_arraylist stops at the five month entries added
                                // below.
                                if (event_discrip_1.getText().toString().trim().isEmpty() || event_discrip_1.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of first past event", false);
                                } else if (year_picker_1.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of first past event", false);
                                } else if (event_discrip_2.getText().toString().trim().isEmpty() || event_discrip_2.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of second past event", false);
                                } else if (year_picker_2.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of second past event", false);
                                } else if (event_discrip_3.getText().toString().trim().isEmpty() || event_discrip_3.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of third past event", false);
                                } else if (year_picker_3.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of third past event", false);
                                } else if (event_discrip_4.getText().toString().trim().isEmpty() || event_discrip_4.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of fourth past event", false);
                                } else if (year_picker_4.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of fourth past event", false);
                                } else if (event_discrip_5.getText().toString().trim().isEmpty() || event_discrip_5.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of fifth past event", false);
                                } else if (year_picker_5.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of fifth past event", false);
                                } else {
                                    // The description, month and year lists are filled only after
                                    // every check has passed, so a failed check sends nothing.
                                    evt_desc.add(event_discrip_1.getText().toString().trim());
                                    evt_desc.add(event_discrip_2.getText().toString().trim());
                                    evt_desc.add(event_discrip_3.getText().toString().trim());
                                    evt_desc.add(event_discrip_4.getText().toString().trim());
                                    evt_desc.add(event_discrip_5.getText().toString().trim());

                                    evt_month.add(month_picker_1.getText().toString().trim());
                                    evt_month.add(month_picker_2.getText().toString().trim());
                                    evt_month.add(month_picker_3.getText().toString().trim());
                                    evt_month.add(month_picker_4.getText().toString().trim());
                                    evt_month.add(month_picker_5.getText().toString().trim());

                                    evt_year.add(yearlist.get(year_picker_1.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_2.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_3.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_4.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_5.getSelectedItemPosition()));

                                    // Five objects go out. With five saved events they carry ids
                                    // id0 to id4 in row order.
                                    event_json = custom_JSON_arraylist(evt_id, evt_desc, evt_month, evt_year);
                                    asyncCall_update_userinfo(session.getUserID(), UserInfo.getFullname(), UserInfo.getEmail(), "", UserInfo.getDateofbirth(), UserInfo.getMobile_no(),
                                            "1", session.getDeviceId(), UserInfo.getBirth_place(), UserInfo.getBirth_time(), event_json);
                                }

                            } else if (ll_event_2.getVisibility() == View.VISIBLE && ll_event_3.getVisibility() == View.VISIBLE
                                    && ll_event_4.getVisibility() == View.VISIBLE && ll_event_5.getVisibility() == View.GONE
                                    && ll_event_6.getVisibility() == View.GONE) {

                                // Rows 1 to 4 are open: six id slots, then four rows checked and
                                // sent. With two saved events, rows 3 and 4 go out with empty ids.
                                if (event_list.size() == 6) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add(event_list.get(4).getEvent_id());
                                    evt_id.add(event_list.get(5).getEvent_id());
                                } else if (event_list.size() == 5) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add(event_list.get(4).getEvent_id());
                                    evt_id.add("");
                                } else if (event_list.size() == 4) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 3) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 2) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 1) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                }

                                if (event_discrip_1.getText().toString().trim().isEmpty() || event_discrip_1.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of first past event", false);
                                } else if (year_picker_1.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of first past event", false);
                                } else if (event_discrip_2.getText().toString().trim().isEmpty() || event_discrip_2.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of second past event", false);
                                } else if (year_picker_2.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of second past event", false);
                                } else if (event_discrip_3.getText().toString().trim().isEmpty() || event_discrip_3.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of third past event", false);
                                } else if (year_picker_3.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of third past event", false);
                                } else if (event_discrip_4.getText().toString().trim().isEmpty() || event_discrip_4.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of fourth past event", false);
                                } else if (year_picker_4.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of fourth past event", false);
                                } else {
                                    // Four entries are added, so id slots five and six are ignored
                                    // when the payload is packed.
                                    evt_desc.add(event_discrip_1.getText().toString().trim());
                                    evt_desc.add(event_discrip_2.getText().toString().trim());
                                    evt_desc.add(event_discrip_3.getText().toString().trim());
                                    evt_desc.add(event_discrip_4.getText().toString().trim());

                                    evt_month.add(month_picker_1.getText().toString().trim());
                                    evt_month.add(month_picker_2.getText().toString().trim());
                                    evt_month.add(month_picker_3.getText().toString().trim());
                                    evt_month.add(month_picker_4.getText().toString().trim());

                                    evt_year.add(yearlist.get(year_picker_1.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_2.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_3.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_4.getSelectedItemPosition()));

                                    event_json = custom_JSON_arraylist(evt_id, evt_desc, evt_month, evt_year);
                                    asyncCall_update_userinfo(session.getUserID(), UserInfo.getFullname(), UserInfo.getEmail(), "", UserInfo.getDateofbirth(), UserInfo.getMobile_no(),
                                            "1", session.getDeviceId(), UserInfo.getBirth_place(), UserInfo.getBirth_time(), event_json);
                                }


                            } else if (ll_event_2.getVisibility() == View.VISIBLE && ll_event_3.getVisibility() == View.VISIBLE
                                    && ll_event_4.getVisibility() == View.GONE && ll_event_5.getVisibility() == View.GONE
                                    && ll_event_6.getVisibility() == View.GONE) {

                                // Rows 1 to 3 are open, in the same pattern: six id slots, then
                                // three rows checked and packed.
                                if (event_list.size() == 6) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add(event_list.get(4).getEvent_id());
                                    evt_id.add(event_list.get(5).getEvent_id());
                                } else if (event_list.size() == 5) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add(event_list.get(4).getEvent_id());
                                    evt_id.add("");
                                } else if (event_list.size() == 4) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 3) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 2) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 1) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                }


                                if (event_discrip_1.getText().toString().trim().isEmpty() || event_discrip_1.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of first past event", false);
                                } else if (year_picker_1.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of first past event", false);
                                } else if (event_discrip_2.getText().toString().trim().isEmpty() || event_discrip_2.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of second past event", false);
                                } else if (year_picker_2.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of second past event", false);
                                } else if (event_discrip_3.getText().toString().trim().isEmpty() || event_discrip_3.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of third past event", false);
                                } else if (year_picker_3.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of third past event", false);
                                } else {
                                    evt_desc.add(event_discrip_1.getText().toString().trim());
                                    evt_desc.add(event_discrip_2.getText().toString().trim());
                                    evt_desc.add(event_discrip_3.getText().toString().trim());

                                    evt_month.add(month_picker_1.getText().toString().trim());
                                    evt_month.add(month_picker_2.getText().toString().trim());
                                    evt_month.add(month_picker_3.getText().toString().trim());

                                    evt_year.add(yearlist.get(year_picker_1.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_2.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_3.getSelectedItemPosition()));

                                    event_json = custom_JSON_arraylist(evt_id, evt_desc, evt_month, evt_year);
                                    asyncCall_update_userinfo(session.getUserID(), UserInfo.getFullname(), UserInfo.getEmail(), "", UserInfo.getDateofbirth(), UserInfo.getMobile_no(),
                                            "1", session.getDeviceId(), UserInfo.getBirth_place(), UserInfo.getBirth_time(), event_json);
                                }

                            } else if (ll_event_2.getVisibility() == View.VISIBLE && ll_event_3.getVisibility() == View.GONE
                                    && ll_event_4.getVisibility() == View.GONE && ll_event_5.getVisibility() == View.GONE
                                    && ll_event_6.getVisibility() == View.GONE) {

                                // Rows 1 and 2 are open. The payload has two objects and uses the
                                // first two id slots.
                                if (event_list.size() == 6) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add(event_list.get(4).getEvent_id());
                                    evt_id.add(event_list.get(5).getEvent_id());
                                } else if (event_list.size() == 5) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add(event_list.get(4).getEvent_id());
                                    evt_id.add("");
                                } else if (event_list.size() == 4) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 3) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 2) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 1) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                }

                                if (event_discrip_1.getText().toString().trim().isEmpty() || event_discrip_1.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of first past event", false);
                                } else if (year_picker_1.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of first past event", false);
                                } else if (event_discrip_2.getText().toString().trim().isEmpty() || event_discrip_2.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of second past event", false);
                                } else if (year_picker_2.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of second past event", false);
                                } else {
                                    evt_desc.add(event_discrip_1.getText().toString().trim());
                                    evt_desc.add(event_discrip_2.getText().toString().trim());

                                    evt_month.add(month_picker_1.getText().toString().trim());
                                    evt_month.add(month_picker_2.getText().toString().trim());

                                    evt_year.add(yearlist.get(year_picker_1.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_2.getSelectedItemPosition()));

                                    event_json = custom_JSON_arraylist(evt_id, evt_desc, evt_month, evt_year);
                                    asyncCall_update_userinfo(session.getUserID(), UserInfo.getFullname(), UserInfo.getEmail(), "", UserInfo.getDateofbirth(),
                                            UserInfo.getMobile_no(), "1", session.getDeviceId(), UserInfo.getBirth_place(), UserInfo.getBirth_time(), event_json);
                                }

                            } else if (ll_event_2.getVisibility() == View.GONE && ll_event_3.getVisibility() == View.GONE
                                    && ll_event_4.getVisibility() == View.GONE && ll_event_5.getVisibility() == View.GONE
                                    && ll_event_6.getVisibility() == View.GONE) {

                                // Only row 1 is open. The payload has a single object whose id is
                                // that of the first saved event.
                                if (event_list.size() == 6) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add(event_list.get(4).getEvent_id());
                                    evt_id.add(event_list.get(5).getEvent_id());
                                } else if (event_list.size() == 5) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add(event_list.get(4).getEvent_id());
                                    evt_id.add("");
                                } else if (event_list.size() == 4) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add(event_list.get(3).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 3) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add(event_list.get(2).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 2) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add(event_list.get(1).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                } else if (event_list.size() == 1) {
                                    evt_id.add(event_list.get(0).getEvent_id());
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                }

                                if (event_discrip_1.getText().toString().trim().isEmpty() || event_discrip_1.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of first past event", false);
                                } else if (year_picker_1.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of first past event", false);
                                } else {
                                    evt_desc.add(event_discrip_1.getText().toString().trim());

                                    evt_month.add(month_picker_1.getText().toString().trim());

                                    evt_year.add(yearlist.get(year_picker_1.getSelectedItemPosition()));


                                    event_json = custom_JSON_arraylist(evt_id, evt_desc, evt_month, evt_year);
                                    asyncCall_update_userinfo(session.getUserID(), UserInfo.getFullname(), UserInfo.getEmail(), "", UserInfo.getDateofbirth(),
                                            UserInfo.getMobile_no(), "1", session.getDeviceId(), UserInfo.getBirth_place(), UserInfo.getBirth_time(), event_json);
                                }
                            }


                        } else {
                            // No saved events. Ids are empty strings, one per open row, added
                            // after the other lists. Checks and packing otherwise match the
                            // branches above; for example, with rows 1 to 3 open and valid, the
                            // payload has three objects, each with event_id "".
                            evt_id.clear();
                            evt_desc.clear();
                            evt_month.clear();
                            evt_year.clear();

                            // All six rows are open, and every row must have a description and a
                            // year.
                            if (ll_event_2.getVisibility() == View.VISIBLE && ll_event_3.getVisibility() == View.VISIBLE
                                    && ll_event_4.getVisibility() == View.VISIBLE && ll_event_5.getVisibility() == View.VISIBLE
                                    && ll_event_6.getVisibility() == View.VISIBLE) {

                                if (event_discrip_1.getText().toString().trim().isEmpty() || event_discrip_1.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of first past event", false);
                                } else if (year_picker_1.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of first past event", false);
                                } else if (event_discrip_2.getText().toString().trim().isEmpty() || event_discrip_2.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of second past event", false);
                                } else if (year_picker_2.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of second past event", false);
                                } else if (event_discrip_3.getText().toString().trim().isEmpty() || event_discrip_3.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of third past event", false);
                                } else if (year_picker_3.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of third past event", false);
                                } else if (event_discrip_4.getText().toString().trim().isEmpty() || event_discrip_4.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of fourth past event", false);
                                } else if (year_picker_4.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of fourth past event", false);
                                } else if (event_discrip_5.getText().toString().trim().isEmpty() || event_discrip_5.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of fifth past event", false);
                                } else if (year_picker_5.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of fifth past event", false);
                                } else if (event_discrip_6.getText().toString().trim().isEmpty() || event_discrip_6.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of sixth past event", false);
                                } else if (year_picker_6.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of sixth past event", false);
                                } else {
                                    evt_desc.add(event_discrip_1.getText().toString().trim());
                                    evt_desc.add(event_discrip_2.getText().toString().trim());
                                    evt_desc.add(event_discrip_3.getText().toString().trim());
                                    evt_desc.add(event_discrip_4.getText().toString().trim());
                                    evt_desc.add(event_discrip_5.getText().toString().trim());
                                    evt_desc.add(event_discrip_6.getText().toString().trim());

                                    evt_month.add(month_picker_1.getText().toString().trim());
                                    evt_month.add(month_picker_2.getText().toString().trim());
                                    evt_month.add(month_picker_3.getText().toString().trim());
                                    evt_month.add(month_picker_4.getText().toString().trim());
                                    evt_month.add(month_picker_5.getText().toString().trim());
                                    evt_month.add(month_picker_6.getText().toString().trim());

                                    evt_year.add(yearlist.get(year_picker_1.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_2.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_3.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_4.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_5.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_6.getSelectedItemPosition()));

                                    // One empty id per row keeps evt_id as long as evt_month,
                                    // which custom_JSON_arraylist indexes by.
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");

                                    event_json = custom_JSON_arraylist(evt_id, evt_desc, evt_month, evt_year);
                                    asyncCall_update_userinfo(session.getUserID(), UserInfo.getFullname(), UserInfo.getEmail(), "", UserInfo.getDateofbirth(),
                                            UserInfo.getMobile_no(), "1", session.getDeviceId(), UserInfo.getBirth_place(), UserInfo.getBirth_time(), event_json);
                                }


                            } else if (ll_event_2.getVisibility() == View.VISIBLE && ll_event_3.getVisibility() == View.VISIBLE
                                    && ll_event_4.getVisibility() == View.VISIBLE && ll_event_5.getVisibility() == View.VISIBLE
                                    && ll_event_6.getVisibility() == View.GONE) {

                                // Rows 1 to 5 are open, giving five entries and five empty ids.
                                if (event_discrip_1.getText().toString().trim().isEmpty() || event_discrip_1.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of first past event", false);
                                } else if (year_picker_1.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of first past event", false);
                                } else if (event_discrip_2.getText().toString().trim().isEmpty() || event_discrip_2.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of second past event", false);
                                } else if (year_picker_2.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of second past event", false);
                                } else if (event_discrip_3.getText().toString().trim().isEmpty() || event_discrip_3.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of third past event", false);
                                } else if (year_picker_3.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of third past event", false);
                                } else if (event_discrip_4.getText().toString().trim().isEmpty() || event_discrip_4.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of fourth past event", false);
                                } else if (year_picker_4.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of fourth past event", false);
                                } else if (event_discrip_5.getText().toString().trim().isEmpty() || event_discrip_5.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of fifth past event", false);
                                } else if (year_picker_5.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of fifth past event", false);
                                } else {
                                    evt_desc.add(event_discrip_1.getText().toString().trim());
                                    evt_desc.add(event_discrip_2.getText().toString().trim());
                                    evt_desc.add(event_discrip_3.getText().toString().trim());
                                    evt_desc.add(event_discrip_4.getText().toString().trim());
                                    evt_desc.add(event_discrip_5.getText().toString().trim());

                                    evt_month.add(month_picker_1.getText().toString().trim());
                                    evt_month.add(month_picker_2.getText().toString().trim());
                                    evt_month.add(month_picker_3.getText().toString().trim());
                                    evt_month.add(month_picker_4.getText().toString().trim());
                                    evt_month.add(month_picker_5.getText().toString().trim());

                                    evt_year.add(yearlist.get(year_picker_1.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_2.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_3.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_4.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_5.getSelectedItemPosition()));

                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");

                                    event_json = custom_JSON_arraylist(evt_id, evt_desc, evt_month, evt_year);
                                    asyncCall_update_userinfo(session.getUserID(), UserInfo.getFullname(), UserInfo.getEmail(), "", UserInfo.getDateofbirth(),
                                            UserInfo.getMobile_no(), "1", session.getDeviceId(), UserInfo.getBirth_place(), UserInfo.getBirth_time(), event_json);
                                }


                            } else if (ll_event_2.getVisibility() == View.VISIBLE && ll_event_3.getVisibility() == View.VISIBLE
                                    && ll_event_4.getVisibility() == View.VISIBLE && ll_event_5.getVisibility() == View.GONE
                                    && ll_event_6.getVisibility() == View.GONE) {

                                // Rows 1 to 4 are open, giving four entries and four empty ids.
                                if (event_discrip_1.getText().toString().trim().isEmpty() || event_discrip_1.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of first past event", false);
                                } else if (year_picker_1.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of first past event", false);
                                } else if (event_discrip_2.getText().toString().trim().isEmpty() || event_discrip_2.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of second past event", false);
                                } else if (year_picker_2.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of second past event", false);
                                } else if (event_discrip_3.getText().toString().trim().isEmpty() || event_discrip_3.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of third past event", false);
                                } else if (year_picker_3.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of third past event", false);
                                } else if (event_discrip_4.getText().toString().trim().isEmpty() || event_discrip_4.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of fourth past event", false);
                                } else if (year_picker_4.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of fourth past event", false);
                                } else {
                                    evt_desc.add(event_discrip_1.getText().toString().trim());
                                    evt_desc.add(event_discrip_2.getText().toString().trim());
                                    evt_desc.add(event_discrip_3.getText().toString().trim());
                                    evt_desc.add(event_discrip_4.getText().toString().trim());

                                    evt_month.add(month_picker_1.getText().toString().trim());
                                    evt_month.add(month_picker_2.getText().toString().trim());
                                    evt_month.add(month_picker_3.getText().toString().trim());
                                    evt_month.add(month_picker_4.getText().toString().trim());

                                    evt_year.add(yearlist.get(year_picker_1.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_2.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_3.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_4.getSelectedItemPosition()));

                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");

                                    event_json = custom_JSON_arraylist(evt_id, evt_desc, evt_month, evt_year);
                                    asyncCall_update_userinfo(session.getUserID(), UserInfo.getFullname(), UserInfo.getEmail(), "", UserInfo.getDateofbirth(),
                                            UserInfo.getMobile_no(), "1", session.getDeviceId(), UserInfo.getBirth_place(), UserInfo.getBirth_time(), event_json);
                                }


                            } else if (ll_event_2.getVisibility() == View.VISIBLE && ll_event_3.getVisibility() == View.VISIBLE
                                    && ll_event_4.getVisibility() == View.GONE && ll_event_5.getVisibility() == View.GONE
                                    && ll_event_6.getVisibility() == View.GONE) {

                                // Rows 1 to 3 are open, giving three entries and three empty ids.
                                if (event_discrip_1.getText().toString().trim().isEmpty() || event_discrip_1.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of first past event", false);
                                } else if (year_picker_1.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of first past event", false);
                                } else if (event_discrip_2.getText().toString().trim().isEmpty() || event_discrip_2.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of second past event", false);
                                } else if (year_picker_2.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of second past event", false);
                                } else if (event_discrip_3.getText().toString().trim().isEmpty() || event_discrip_3.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of third past event", false);
                                } else if (year_picker_3.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of third past event", false);
                                } else {
                                    evt_desc.add(event_discrip_1.getText().toString().trim());
                                    evt_desc.add(event_discrip_2.getText().toString().trim());
                                    evt_desc.add(event_discrip_3.getText().toString().trim());

                                    evt_month.add(month_picker_1.getText().toString().trim());
                                    evt_month.add(month_picker_2.getText().toString().trim());
                                    evt_month.add(month_picker_3.getText().toString().trim());

                                    evt_year.add(yearlist.get(year_picker_1.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_2.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_3.getSelectedItemPosition()));

                                    evt_id.add("");
                                    evt_id.add("");
                                    evt_id.add("");

                                    event_json = custom_JSON_arraylist(evt_id, evt_desc, evt_month, evt_year);
                                    asyncCall_update_userinfo(session.getUserID(), UserInfo.getFullname(), UserInfo.getEmail(), "", UserInfo.getDateofbirth(),
                                            UserInfo.getMobile_no(), "1", session.getDeviceId(), UserInfo.getBirth_place(), UserInfo.getBirth_time(), event_json);
                                }


                            } else if (ll_event_2.getVisibility() == View.VISIBLE && ll_event_3.getVisibility() == View.GONE
                                    && ll_event_4.getVisibility() == View.GONE && ll_event_5.getVisibility() == View.GONE
                                    && ll_event_6.getVisibility() == View.GONE) {

                                // Rows 1 and 2 are open, giving two entries and two empty ids.
                                if (event_discrip_1.getText().toString().trim().isEmpty() || event_discrip_1.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of first past event", false);
                                } else if (year_picker_1.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of first past event", false);
                                } else if (event_discrip_2.getText().toString().trim().isEmpty() || event_discrip_2.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of second past event", false);
                                } else if (year_picker_2.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of second past event", false);
                                } else {
                                    evt_desc.add(event_discrip_1.getText().toString().trim());
                                    evt_desc.add(event_discrip_2.getText().toString().trim());

                                    evt_month.add(month_picker_1.getText().toString().trim());
                                    evt_month.add(month_picker_2.getText().toString().trim());

                                    evt_year.add(yearlist.get(year_picker_1.getSelectedItemPosition()));
                                    evt_year.add(yearlist.get(year_picker_2.getSelectedItemPosition()));

                                    evt_id.add("");
                                    evt_id.add("");

                                    event_json = custom_JSON_arraylist(evt_id, evt_desc, evt_month, evt_year);
                                    asyncCall_update_userinfo(session.getUserID(), UserInfo.getFullname(), UserInfo.getEmail(), "", UserInfo.getDateofbirth(), UserInfo.getMobile_no(),
                                            "1", session.getDeviceId(), UserInfo.getBirth_place(), UserInfo.getBirth_time(), event_json);
                                }


                            } else if (ll_event_2.getVisibility() == View.GONE && ll_event_3.getVisibility() == View.GONE
                                    && ll_event_4.getVisibility() == View.GONE && ll_event_5.getVisibility() == View.GONE
                                    && ll_event_6.getVisibility() == View.GONE) {


                                // Only row 1 is open, so a single event with an empty id is sent.
                                if (event_discrip_1.getText().toString().trim().isEmpty() || event_discrip_1.getText().toString().trim().length() < 1) {
                                    customDialog(mContext, "Please enter description of first past event", false);
                                } else if (year_picker_1.getSelectedItemPosition() == 0) {
                                    customDialog(mContext, "Please select year of first past event", false);
                                } else {
                                    evt_desc.add(event_discrip_1.getText().toString().trim());
                                    evt_month.add(month_picker_1.getText().toString().trim());
                                    evt_year.add(yearlist.get(year_picker_1.getSelectedItemPosition()));
                                    evt_id.add("");

                                    event_json = custom_JSON_arraylist(evt_id, evt_desc, evt_month, evt_year);
                                    asyncCall_update_userinfo(session.getUserID(), UserInfo.getFullname(), UserInfo.getEmail(), "", UserInfo.getDateofbirth(), UserInfo.getMobile_no(),
                                            "1", session.getDeviceId(), UserInfo.getBirth_place(), UserInfo.getBirth_time(), event_json);
                                }

                            }

                        }
                    } else {
                        customDialog(mContext, "session not valid", false);
                    }
                } else {
                    customDialog(mContext, "No internet connection", false);
                }
                break;

            // Opens one more event row per tap. The checks run from row 6 downward, so the highest
            // open row decides. For example, with rows 1 to 3 open a tap shows rows 1 to 4 and
            // icons 1 to 4. The tap that opens row 6 also hides ll_addmore, which caps the form at
            // six rows.
            case R.id.ll_addmore:
                // Row 6 is already open, so everything stays open and the add control is hidden.
                // asyncCall_getinfo reaches the same state when six events load.
                if (ll_event_6.getVisibility() == View.VISIBLE) {
                    ll_event_1.setVisibility(View.VISIBLE);
                    ll_event_2.setVisibility(View.VISIBLE);
                    ll_event_3.setVisibility(View.VISIBLE);
                    ll_event_4.setVisibility(View.VISIBLE);
                    ll_event_5.setVisibility(View.VISIBLE);
                    ll_event_6.setVisibility(View.VISIBLE);
                    closeEvent1.setVisibility(View.VISIBLE);
                    closeEvent2.setVisibility(View.VISIBLE);
                    closeEvent3.setVisibility(View.VISIBLE);
                    closeEvent4.setVisibility(View.VISIBLE);
                    closeEvent5.setVisibility(View.VISIBLE);
                    closeEvent6.setVisibility(View.VISIBLE);
                    ll_addmore.setVisibility(View.GONE);

                } else if (ll_event_5.getVisibility() == View.VISIBLE) {
                    ll_event_1.setVisibility(View.VISIBLE);
                    ll_event_2.setVisibility(View.VISIBLE);
                    ll_event_3.setVisibility(View.VISIBLE);
                    ll_event_4.setVisibility(View.VISIBLE);
                    ll_event_5.setVisibility(View.VISIBLE);
                    ll_event_6.setVisibility(View.VISIBLE);
                    closeEvent1.setVisibility(View.VISIBLE);
                    closeEvent2.setVisibility(View.VISIBLE);
                    closeEvent3.setVisibility(View.VISIBLE);
                    closeEvent4.setVisibility(View.VISIBLE);
                    closeEvent5.setVisibility(View.VISIBLE);
                    closeEvent6.setVisibility(View.VISIBLE);
                    ll_addmore.setVisibility(View.GONE);
                } else if (ll_event_4.getVisibility() == View.VISIBLE) {
                    ll_event_1.setVisibility(View.VISIBLE);
                    ll_event_2.setVisibility(View.VISIBLE);
                    ll_event_3.setVisibility(View.VISIBLE);
                    ll_event_4.setVisibility(View.VISIBLE);
                    ll_event_5.setVisibility(View.VISIBLE);
                    ll_event_6.setVisibility(View.GONE);
                    closeEvent1.setVisibility(View.VISIBLE);
                    closeEvent2.setVisibility(View.VISIBLE);
                    closeEvent3.setVisibility(View.VISIBLE);
                    closeEvent4.setVisibility(View.VISIBLE);
                    closeEvent5.setVisibility(View.VISIBLE);
                    closeEvent6.setVisibility(View.GONE);
                    ll_addmore.setVisibility(View.VISIBLE);
                } else if (ll_event_3.getVisibility() == View.VISIBLE) {
                    ll_event_1.setVisibility(View.VISIBLE);
                    ll_event_2.setVisibility(View.VISIBLE);
                    ll_event_3.setVisibility(View.VISIBLE);
                    ll_event_4.setVisibility(View.VISIBLE);
                    ll_event_5.setVisibility(View.GONE);
                    ll_event_6.setVisibility(View.GONE);
                    closeEvent1.setVisibility(View.VISIBLE);
                    closeEvent2.setVisibility(View.VISIBLE);
                    closeEvent3.setVisibility(View.VISIBLE);
                    closeEvent4.setVisibility(View.VISIBLE);
                    closeEvent5.setVisibility(View.GONE);
                    closeEvent6.setVisibility(View.GONE);
                    ll_addmore.setVisibility(View.VISIBLE);
                } else if (ll_event_2.getVisibility() == View.VISIBLE) {
                    ll_event_1.setVisibility(View.VISIBLE);
                    ll_event_2.setVisibility(View.VISIBLE);
                    ll_event_3.setVisibility(View.VISIBLE);
                    ll_event_4.setVisibility(View.GONE);
                    ll_event_5.setVisibility(View.GONE);
                    ll_event_6.setVisibility(View.GONE);
                    closeEvent1.setVisibility(View.VISIBLE);
                    closeEvent2.setVisibility(View.VISIBLE);
                    closeEvent3.setVisibility(View.VISIBLE);
                    closeEvent4.setVisibility(View.GONE);
                    closeEvent5.setVisibility(View.GONE);
                    closeEvent6.setVisibility(View.GONE);
                    ll_addmore.setVisibility(View.VISIBLE);
                } else if (ll_event_1.getVisibility() == View.VISIBLE) {
                    ll_event_1.setVisibility(View.VISIBLE);
                    ll_event_2.setVisibility(View.VISIBLE);
                    ll_event_3.setVisibility(View.GONE);
                    ll_event_4.setVisibility(View.GONE);
                    ll_event_5.setVisibility(View.GONE);
                    ll_event_6.setVisibility(View.GONE);
                    closeEvent1.setVisibility(View.VISIBLE);
                    closeEvent2.setVisibility(View.VISIBLE);
                    closeEvent3.setVisibility(View.GONE);
                    closeEvent4.setVisibility(View.GONE);
                    closeEvent5.setVisibility(View.GONE);
                    closeEvent6.setVisibility(View.GONE);
                    ll_addmore.setVisibility(View.VISIBLE);
                }
                break;

            // Opens the spinner date picker. The field text must have the day-month-year form with
            // hyphens that showDate writes. Its three parts become the starting date, with the
            // month lowered by one because the picker's month is zero-based, so month 8 becomes
            // MONTH 7. An empty field starts at today. In both cases maxDate is today, so a future
            // date cannot be picked.
            case R.id.ed_dateofbirth:
                session.hideKeybord(v);
                String getDOB = ed_dateofbirth.getText().toString().trim();
                Log.i("getDOB", "" + getDOB);
                if (!getDOB.isEmpty() && getDOB.length() >= 0) {
                    // The parts must be numeric, or Integer.valueOf throws, and this case has no
                    // catch.
                    String[] dateArray = getDOB.split("-");
                    dd = Integer.valueOf(dateArray[0]);
                    int mm = Integer.valueOf(dateArray[1]);
                    MONTH = mm - 1;
                    yy = Integer.valueOf(dateArray[2]);

                    // The picker's callback is myDateListener, which hands the choice to showDate.
                    new SpinnerDatePickerDialogBuilder()
                            .context(UserProfileActivity.this)
                            .callback(myDateListener)
                            .maxDate(year, month, day)
                            .spinnerTheme(R.style.DatePickerSpinner)
                            .defaultDate(yy, MONTH, dd)
                            .build()
                            .show();
                } else {
                    new SpinnerDatePickerDialogBuilder()
                            .context(UserProfileActivity.this)
                            .callback(myDateListener)
                            .maxDate(year, month, day)
                            .spinnerTheme(R.style.DatePickerSpinner)
                            .defaultDate(year, month, day)
                            .build()
                            .show();
                }
                break;

            // Opens a 12-hour time picker (is24HourView false). When the field holds text such as
            // "10:00 PM", the hour and minute are parsed and converted to 24-hour form as the
            // start. An empty field starts at the time captured in onCreate. The two listeners are
            // the same and write the chosen time back into the field.
            case R.id.ed_timeofbirth:
                session.hideKeybord(v);
                TimePickerDialog mTimePicker;
                String getTIME = ed_timeofbirth.getText().toString().trim();
                if (!getTIME.isEmpty() && getTIME.length() >= 0) {
                    String[] spaceArray = getTIME.split(" "); //10:00 PM
                    String[] timeArray = spaceArray[0].split(":"); // 10:00
                    // The hour and minute parts must be numeric; "10:00 PM" gives hr 10 and min 0.
                    int hr = Integer.valueOf(timeArray[0]);
                    int min = Integer.valueOf(timeArray[1]);
                    // A missing suffix, or one other than AM or PM, leaves gethour and getminute at
                    // the values from the previous opening.
                    if (spaceArray.length > 1 && !spaceArray[1].isEmpty()) {
                        // AM keeps the hour except 12, which is midnight and becomes 0, so "12:30
                        // AM" starts the picker at 0:30.
                        if (spaceArray[1].equalsIgnoreCase("AM") || spaceArray[1].equalsIgnoreCase("am")) {
                            gethour = hr;
                            if (gethour == 12) {
                                gethour = gethour - 12;
                            }
                            getminute = min;
                        } else if (spaceArray[1].equalsIgnoreCase("PM") || spaceArray[1].equalsIgnoreCase("pm")) {
                            // 12 PM is noon, which is hour 12 on the 24-hour clock
                            gethour = hr == 12 ? hr : hr + 12;
                            getminute = min;
                        }
                    }

                    // The picker starts at gethour:getminute. For "10:00 PM" the PM branch set
                    // gethour to 22.
                    mTimePicker = new TimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            // On API 23 and later the label is built by hand. HOUR_OF_DAY is set
                            // on a Calendar, AM_PM gives the suffix, and HOUR gives the 12-hour
                            // value, in which 0 is shown as 12. For example, selectedHour 13 with
                            // minute 5 gives HOUR 1 and PM, and selectedHour 0 gives 12 with AM.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                String am_pm = "";
                                Calendar datetime = Calendar.getInstance();
                                datetime.set(Calendar.HOUR_OF_DAY, selectedHour);
                                datetime.set(Calendar.MINUTE, selectedMinute);

                                if (datetime.get(Calendar.AM_PM) == Calendar.AM)
                                    am_pm = "AM";
                                else if (datetime.get(Calendar.AM_PM) == Calendar.PM)
                                    am_pm = "PM";

                                String strHrsToShow;
                                if (datetime.get(Calendar.HOUR) == 0) {
                                    strHrsToShow = "12";
                                } else {
                                    strHrsToShow = datetime.get(Calendar.HOUR) + "";
                                }
                                ed_timeofbirth.setText(convert(Integer.parseInt(strHrsToShow)) + ":" + convert(datetime.get(Calendar.MINUTE)) + " " + am_pm);
                                ed_timeofbirth.setSelection(ed_timeofbirth.getText().toString().trim().length());
                            } else {
                                // Below API 23, getTime formats the same hour and minute with the
                                // pattern hh:mm a.
                                ed_timeofbirth.setText("" + getTime(selectedHour, selectedMinute));
                                ed_timeofbirth.setSelection(ed_timeofbirth.getText().toString().trim().length());
                            }
                        }
                    }, gethour, getminute, false);
                } else {
                    // No saved time, so the picker opens at the hour and minute read when the
                    // screen was created.
                    mTimePicker = new TimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                String am_pm = "";
                                Calendar datetime = Calendar.getInstance();
                                datetime.set(Calendar.HOUR_OF_DAY, selectedHour);
                                datetime.set(Calendar.MINUTE, selectedMinute);

                                if (datetime.get(Calendar.AM_PM) == Calendar.AM)
                                    am_pm = "AM";
                                else if (datetime.get(Calendar.AM_PM) == Calendar.PM)
                                    am_pm = "PM";

                                String strHrsToShow;
                                if (datetime.get(Calendar.HOUR) == 0) {
                                    strHrsToShow = "12";
                                } else {
                                    strHrsToShow = datetime.get(Calendar.HOUR) + "";
                                }
                                ed_timeofbirth.setText(convert(Integer.parseInt(strHrsToShow)) + ":" + convert(datetime.get(Calendar.MINUTE)) + " " + am_pm);
                                ed_timeofbirth.setSelection(ed_timeofbirth.getText().toString().trim().length());
                            } else {
                                ed_timeofbirth.setText("" + getTime(selectedHour, selectedMinute));
                                ed_timeofbirth.setSelection(ed_timeofbirth.getText().toString().trim().length());
                            }
                        }
                    }, hour, minute, false);
                }
                // The title and show apply to whichever of the two branches assigned mTimePicker.
                mTimePicker.setTitle("Select Time of Birth");
                mTimePicker.show();
                break;

            // Steps row 1's month back by one. The current text is looked up in month_name
            // ignoring case, then the index is decremented and clamped at 0. "March" (index 2)
            // becomes "February", and "January" stays "January".
            case R.id.left_img_1:
                session.hideKeybord(v);
                String mon_ll_1 = month_picker_1.getText().toString().trim();
                // A text with no match keeps the index from the previous tap, so the step starts
                // from there.
                for (int m = 0; m < month_name.length; m++) {
                    if (mon_ll_1.equalsIgnoreCase(month_name[m])) {
                        position_1 = m;
                        break;
                    }
                }
                position_1 -= 1;
                if (position_1 < 0 || position_1 == 0) {
                    position_1 = 0;
                    month_picker_1.setText(month_name[position_1]);
                } else {
                    month_picker_1.setText(month_name[position_1]);
                }
                break;

            // Steps row 1's month forward. "November" (10) becomes "December" (11). From
            // "December" the index reaches 12, which equals month_name.length, and is pulled back
            // to 11.
            case R.id.right_img_1:
                session.hideKeybord(v);
                String mon_rr_1 = month_picker_1.getText().toString().trim();
                for (int m = 0; m < month_name.length; m++) {
                    if (mon_rr_1.equalsIgnoreCase(month_name[m])) {
                        position_1 = m;
                        break;
                    }
                }
                position_1 += 1;
                if (position_1 > month_name.length || position_1 == month_name.length) {
                    position_1 = month_name.length - 1;
                    month_picker_1.setText(month_name[position_1]);
                } else {
                    month_picker_1.setText(month_name[position_1]);
                }
                break;

            // Deletes row 1's saved event. With at least one saved event, the id at index 0 goes
            // to asyncCall_deleteEvent when it is non-empty and a connection exists. With no saved
            // events, the row is reset to an empty description, January and the year prompt, and
            // the profile is reloaded.
            case R.id.closeEvent1:
                session.hideKeybord(v);
                if (event_list.size() >= 1) {
                    String event_id = event_list.get(0).getEvent_id();
                    // An empty id means the event at index 0 has no server id, so a dialog asks
                    // the user to submit first.
                    if (event_id != null && !event_id.isEmpty() && event_id.length() > 0) {
                        Log.i("event_id 1 ", "" + event_id);
                        // asyncCall_deleteEvent parses the id with Integer.valueOf, so a
                        // non-numeric id throws and is logged by this catch.
                        try {
                            if (connection.isConnectingToInternet()) {
                                asyncCall_deleteEvent(event_id);
                            } else {
                                customDialog(mContext, "No internet connection", false);
                            }
                        } catch (Exception ex) {
                            Log.i("Exception", "" + ex);
                        }
                    } else {
                        customDialog(mContext, "Please submit event event before you want to delete", false);
                    }
                } else {
                    event_discrip_1.setText("");
                    month_picker_1.setText(month_name[0]);
                    year_picker_1.setSelection(0);
                    if (!session.getUserID().isEmpty() && session.getUserID().length() > 0) {
                        asyncCall_getinfo(session.getUserID());
                    } else {
                        customDialog(mContext, "session not valid", false);
                    }
                }
                break;

            // Same stepping as the row 1 left arrow, using position_2 and month_picker_2.
            case R.id.left_img_2:
                session.hideKeybord(v);
                String mon_ll_2 = month_picker_2.getText().toString().trim();
                for (int m = 0; m < month_name.length; m++) {
                    if (mon_ll_2.equalsIgnoreCase(month_name[m])) {
                        position_2 = m;
                        break;
                    }
                }
                position_2 -= 1;
                if (position_2 < 0 || position_2 == 0) {
                    position_2 = 0;
                    month_picker_2.setText(month_name[position_2]);
                } else {
                    month_picker_2.setText(month_name[position_2]);
                }
                break;

            // Same stepping as the row 1 right arrow, clamped at December, for row 2.
            case R.id.right_img_2:
                session.hideKeybord(v);
                String mon_rr_2 = month_picker_2.getText().toString().trim();
                for (int m = 0; m < month_name.length; m++) {
                    if (mon_rr_2.equalsIgnoreCase(month_name[m])) {
                        position_2 = m;
                        break;
                    }
                }
                position_2 += 1;
                if (position_2 > month_name.length || position_2 == month_name.length) {
                    position_2 = month_name.length - 1;
                    month_picker_2.setText(month_name[position_2]);
                } else {
                    month_picker_2.setText(month_name[position_2]);
                }
                break;

            // Row 2 maps to event_list index 1. When fewer than two events are saved, the row's
            // fields are not reset here. The profile is reloaded, and asyncCall_getinfo sets row
            // visibility from the saved events.
            case R.id.closeEvent2:
                session.hideKeybord(v);
                if (event_list.size() >= 2) {
                    String event_id = event_list.get(1).getEvent_id();
                    if (event_id != null && !event_id.isEmpty() && event_id.length() > 0) {
                        Log.i("event_id 2 ", "" + event_id);
                        try {
                            if (connection.isConnectingToInternet()) {
                                asyncCall_deleteEvent(event_id);
                            } else {
                                customDialog(mContext, "No internet connection", false);
                            }
                        } catch (Exception ex) {
                            Log.i("Exception", "" + ex);
                        }
                    } else {
                        customDialog(mContext, "Please submit event event before you want to delete", false);
                    }
                } else {
                    if (!session.getUserID().isEmpty() && session.getUserID().length() > 0) {
                        asyncCall_getinfo(session.getUserID());
                    } else {
                        customDialog(mContext, "session not valid", false);
                    }
                }
                break;

            // Row 3 left arrow, stepping back and clamping at January through position_3.
            case R.id.left_img_3:
                session.hideKeybord(v);
                String mon_ll_3 = month_picker_3.getText().toString().trim();
                for (int m = 0; m < month_name.length; m++) {
                    if (mon_ll_3.equalsIgnoreCase(month_name[m])) {
                        position_3 = m;
                        break;
                    }
                }
                position_3 -= 1;
                if (position_3 < 0 || position_3 == 0) {
                    position_3 = 0;
                    month_picker_3.setText(month_name[position_3]);
                } else {
                    month_picker_3.setText(month_name[position_3]);
                }
                break;

            // Row 3 right arrow, stepping forward and clamping at December through position_3.
            case R.id.right_img_3:
                session.hideKeybord(v);
                String mon_rr_3 = month_picker_3.getText().toString().trim();
                for (int m = 0; m < month_name.length; m++) {
                    if (mon_rr_3.equalsIgnoreCase(month_name[m])) {
                        position_3 = m;
                        break;
                    }
                }
                position_3 += 1;
                if (position_3 > month_name.length || position_3 == month_name.length) {
                    position_3 = month_name.length - 1;
                    month_picker_3.setText(month_name[position_3]);
                } else {
                    month_picker_3.setText(month_name[position_3]);
                }
                break;

            // Row 3 maps to event_list index 2. It deletes when at least three events are saved,
            // and otherwise reloads.
            case R.id.closeEvent3:
                session.hideKeybord(v);
                if (event_list.size() >= 3) {
                    String event_id = event_list.get(2).getEvent_id();
                    if (event_id != null && !event_id.isEmpty() && event_id.length() > 0) {
                        Log.i("event_id 3 ", "" + event_id);
                        try {
                            if (connection.isConnectingToInternet()) {
                                asyncCall_deleteEvent(event_id);
                            } else {
                                customDialog(mContext, "No internet connection", false);
                            }
                        } catch (Exception ex) {
                            Log.i("Exception", "" + ex);
                        }
                    } else {
                        customDialog(mContext, "Please submit event event before you want to delete", false);
                    }
                } else {
                    if (!session.getUserID().isEmpty() && session.getUserID().length() > 0) {
                        asyncCall_getinfo(session.getUserID());
                    } else {
                        customDialog(mContext, "session not valid", false);
                    }
                }
                break;

            // Row 4 left arrow, using position_4 and month_picker_4.
            case R.id.left_img_4:
                session.hideKeybord(v);
                String mon_ll_4 = month_picker_4.getText().toString().trim();
                for (int m = 0; m < month_name.length; m++) {
                    if (mon_ll_4.equalsIgnoreCase(month_name[m])) {
                        position_4 = m;
                        break;
                    }
                }
                position_4 -= 1;
                if (position_4 < 0 || position_4 == 0) {
                    position_4 = 0;
                    month_picker_4.setText(month_name[position_4]);
                } else {
                    month_picker_4.setText(month_name[position_4]);
                }
                break;

            // Row 4 right arrow, clamped at December.
            case R.id.right_img_4:
                session.hideKeybord(v);
                String mon_rr_4 = month_picker_4.getText().toString().trim();
                for (int m = 0; m < month_name.length; m++) {
                    if (mon_rr_4.equalsIgnoreCase(month_name[m])) {
                        position_4 = m;
                        break;
                    }
                }
                position_4 += 1;
                if (position_4 > month_name.length || position_4 == month_name.length) {
                    position_4 = month_name.length - 1;
                    month_picker_4.setText(month_name[position_4]);
                } else {
                    month_picker_4.setText(month_name[position_4]);
                }
                break;

            // Row 4 maps to event_list index 3. It deletes when at least four events are saved,
            // and otherwise reloads.
            case R.id.closeEvent4:
                session.hideKeybord(v);
                if (event_list.size() >= 4) {
                    String event_id = event_list.get(3).getEvent_id();
                    if (event_id != null && !event_id.isEmpty() && event_id.length() > 0) {
                        Log.i("event_id 4 ", "" + event_id);
                        try {
                            if (connection.isConnectingToInternet()) {
                                asyncCall_deleteEvent(event_id);
                            } else {
                                customDialog(mContext, "No internet connection", false);
                            }
                        } catch (Exception ex) {
                            Log.i("Exception", "" + ex);
                        }
                    } else {
                        customDialog(mContext, "Please submit event event before you want to delete", false);
                    }
                } else {
                    if (!session.getUserID().isEmpty() && session.getUserID().length() > 0) {
                        asyncCall_getinfo(session.getUserID());
                    } else {
                        customDialog(mContext, "session not valid", false);
                    }
                }
                break;

            // Row 5 left arrow, using position_5 and month_picker_5.
            case R.id.left_img_5:
                session.hideKeybord(v);
                String mon_ll_5 = month_picker_5.getText().toString().trim();
                for (int m = 0; m < month_name.length; m++) {
                    if (mon_ll_5.equalsIgnoreCase(month_name[m])) {
                        position_5 = m;
                        break;
                    }
                }
                position_5 -= 1;
                if (position_5 < 0 || position_5 == 0) {
                    position_5 = 0;
                    month_picker_5.setText(month_name[position_5]);
                } else {
                    month_picker_5.setText(month_name[position_5]);
                }
                break;

            // Row 5 right arrow, clamped at December.
            case R.id.right_img_5:
                session.hideKeybord(v);
                String mon_rr_5 = month_picker_5.getText().toString().trim();
                for (int m = 0; m < month_name.length; m++) {
                    if (mon_rr_5.equalsIgnoreCase(month_name[m])) {
                        position_5 = m;
                        break;
                    }
                }
                position_5 += 1;
                if (position_5 > month_name.length || position_5 == month_name.length) {
                    position_5 = month_name.length - 1;
                    month_picker_5.setText(month_name[position_5]);
                } else {
                    month_picker_5.setText(month_name[position_5]);
                }
                break;

            // Row 5 maps to event_list index 4. It deletes when at least five events are saved,
            // and otherwise reloads.
            case R.id.closeEvent5:
                session.hideKeybord(v);
                if (event_list.size() >= 5) {
                    String event_id = event_list.get(4).getEvent_id();
                    if (event_id != null && !event_id.isEmpty() && event_id.length() > 0) {
                        Log.i("event_id 5 ", "" + event_id);
                        try {
                            if (connection.isConnectingToInternet()) {
                                asyncCall_deleteEvent(event_id);
                            } else {
                                customDialog(mContext, "No internet connection", false);
                            }
                        } catch (Exception ex) {
                            Log.i("Exception", "" + ex);
                        }
                    } else {
                        customDialog(mContext, "Please submit event event before you want to delete", false);
                    }
                } else {
                    if (!session.getUserID().isEmpty() && session.getUserID().length() > 0) {
                        asyncCall_getinfo(session.getUserID());
                    } else {
                        customDialog(mContext, "session not valid", false);
                    }
                }
                break;

            // Row 6 left arrow, using position_6 and month_picker_6.
            case R.id.left_img_6:
                session.hideKeybord(v);
                String mon_ll_6 = month_picker_6.getText().toString().trim();
                for (int m = 0; m < month_name.length; m++) {
                    if (mon_ll_6.equalsIgnoreCase(month_name[m])) {
                        position_6 = m;
                        break;
                    }
                }
                position_6 -= 1;
                if (position_6 < 0 || position_6 == 0) {
                    position_6 = 0;
                    month_picker_6.setText(month_name[position_6]);
                } else {
                    month_picker_6.setText(month_name[position_6]);
                }
                break;

            // Row 6 right arrow, clamped at December.
            case R.id.right_img_6:
                session.hideKeybord(v);
                String mon_rr_6 = month_picker_6.getText().toString().trim();
                for (int m = 0; m < month_name.length; m++) {
                    if (mon_rr_6.equalsIgnoreCase(month_name[m])) {
                        position_6 = m;
                        break;
                    }
                }
                position_6 += 1;
                if (position_6 > month_name.length || position_6 == month_name.length) {
                    position_6 = month_name.length - 1;
                    month_picker_6.setText(month_name[position_6]);
                } else {
                    month_picker_6.setText(month_name[position_6]);
                }
                break;

            // Row 6 maps to event_list index 5. The test needs exactly six saved events; any other
            // count reloads instead.
            case R.id.closeEvent6:
                session.hideKeybord(v);
                if (event_list.size() == 6) {
                    String event_id = event_list.get(5).getEvent_id();
                    if (event_id != null && !event_id.isEmpty() && event_id.length() > 0) {
                        Log.i("event_id 6 ", "" + event_id);
                        try {
                            if (connection.isConnectingToInternet()) {
                                asyncCall_deleteEvent(event_id);
                            } else {
                                customDialog(mContext, "No internet connection", false);
                            }
                        } catch (Exception ex) {
                            Log.i("Exception", "" + ex);
                        }
                    } else {
                        customDialog(mContext, "Please submit event event before you want to delete", false);
                    }
                } else {
                    if (!session.getUserID().isEmpty() && session.getUserID().length() > 0) {
                        asyncCall_getinfo(session.getUserID());
                    } else {
                        customDialog(mContext, "session not valid", false);
                    }
                }
                break;
        }
    }

    /**
     * Writes the picked place's address into ed_place with the cursor at the end. onActivityResult
     * calls it after a successful pick, and the address is also logged under LOG_TAG.
     */
    @Override
    public void onPlaceSelected(Place place) {
        Log.e(LOG_TAG, "@@@@@Place 1: " + place.getAddress().toString());
        if (place.getAddress().toString().trim() != null) {
            ed_place.setText(place.getAddress().toString());
            ed_place.setSelection(ed_place.getText().toString().trim().length());
        }
    }

    /**
     * Shows the message of a failed autocomplete Status in the shared dialog. The place field
     * stays unchanged.
     */
    @Override
    public void onError(Status status) {
        customDialog(mContext, status.getStatusMessage(), false);
    }

    // -----------Get user info---------
    private void asyncCall_getinfo(String user_id) {
        // Loads the profile and past events. user_id is sent as an Integer, so it must be a
        // numeric string or Integer.valueOf throws before any request is made. mode is sent as
        // "mobile".
        String url = URL_BASE_CLASS.BASE_URL + URL_BASE_CLASS.GET_USER_INFO;
        Map<String, Object> obj = new HashMap<String, Object>();
        obj.put("user_id", Integer.valueOf(user_id));
        obj.put("mode", "mobile");

        AQuery aq = new AQuery(mContext);
        // The dialog is kept in the shared field custom and handed to AQuery.progress. The
        // callback dismisses it itself when it is still showing.
        custom = CustomProgress.show(mContext);
        aq.progress(custom).ajax(url, obj, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {
                if (custom.isShowing()) {
                    custom.dismiss();
                }
                // A null json or any HTTP code other than 200 goes to the Server Error branch at
                // the bottom.
                if (json != null && status.getCode() == 200) {
                    try {
                        if (json.has("status")) {
                            // Only a status of "success", in any case, updates the screen.
                            // Otherwise the server message, or "Failed", is shown as a toast. A
                            // reply with no status does nothing beyond dismissing the progress
                            // dialog.
                            if (json.getString("status").equalsIgnoreCase("success")) {
                                if (json.has("data")) {
                                    JSONObject json_data = json.getJSONObject("data");
                                    if (json_data.has("user_name")) {
                                        // org.json's getString returns the text "null" for a JSON
                                        // null, so that text is turned into an empty string rather
                                        // than shown. The name goes both to UserInfo and to the
                                        // session cache that initView reads on the next visit.
                                        if (!json_data.getString("user_name").equals("null")) {
                                            UserInfo.setFullname(json_data.getString("user_name"));
                                            session.setKEY_FULLNAME(json_data.getString("user_name"));
                                        } else {
                                            UserInfo.setFullname("");
                                            session.setKEY_FULLNAME("");
                                        }
                                    }

                                    // Email is kept only in UserInfo, where both submit paths read
                                    // it back.
                                    if (json_data.has("email")) {
                                        if (!json_data.getString("email").equals("null")) {
                                            UserInfo.setEmail(json_data.getString("email"));
                                        } else {
                                            UserInfo.setEmail("");
                                        }
                                    }

                                    // "00-00-0000" counts as no date and is cleared in UserInfo
                                    // and the session. A JSON null clears UserInfo only, so the
                                    // cached session date stays.
                                    if (json_data.has("dob")) {
                                        if (!json_data.getString("dob").equals("null")) {
                                            if (!json_data.getString("dob").equalsIgnoreCase("00-00-0000")) {
                                                UserInfo.setDateofbirth(json_data.getString("dob"));
                                                session.setKEY_DOB(json_data.getString("dob"));
                                            } else {
                                                UserInfo.setDateofbirth("");
                                                session.setKEY_DOB("");
                                            }
                                        } else {
                                            UserInfo.setDateofbirth("");
                                        }
                                    }

                                    // The user id from data goes to UserInfo only. Requests keep
                                    // using the session id.
                                    if (json_data.has("user_id")) {
                                        if (!json_data.getString("user_id").equals("null")) {
                                            UserInfo.setUser_id(json_data.getString("user_id"));
                                        } else {
                                            UserInfo.setUser_id("");
                                        }
                                    }

                                    // Birth place is stored in both UserInfo and the session, and
                                    // a JSON null clears both.
                                    if (json_data.has("birth_place")) {
                                        if (!json_data.getString("birth_place").equals("null")) {
                                            UserInfo.setBirth_place(json_data.getString("birth_place"));
                                            session.setKEY_PLACE(json_data.getString("birth_place"));
                                        } else {
                                            UserInfo.setBirth_place("");
                                            session.setKEY_PLACE("");
                                        }
                                    }

                                    // Same rule as the date. "00:00:00" means no time and clears
                                    // both stores, while a JSON null clears UserInfo only.
                                    if (json_data.has("birth_time")) {
                                        if (!json_data.getString("birth_time").equals("null")) {
                                            if (!json_data.getString("birth_time").equalsIgnoreCase("00:00:00")) {
                                                UserInfo.setBirth_time(json_data.getString("birth_time"));
                                                session.setKEY_TIME(json_data.getString("birth_time"));
                                            } else {
                                                UserInfo.setBirth_time("");
                                                session.setKEY_TIME("");
                                            }
                                        } else {
                                            UserInfo.setBirth_time("");
                                        }
                                    }

                                    // The mobile number is kept in UserInfo, from which both
                                    // submit paths send it back unchanged.
                                    if (json_data.has("mobile_no")) {
                                        if (!json_data.getString("mobile_no").equals("null")) {
                                            UserInfo.setMobile_no(json_data.getString("mobile_no"));
                                        } else {
                                            UserInfo.setMobile_no("");
                                        }
                                    }
                                    // The biodata fields are filled from UserInfo rather than from
                                    // the raw JSON, so cleared values show as empty. A key missing
                                    // from data leaves the earlier UserInfo value in place.
                                    ed_fullname.setText(UserInfo.getFullname());
                                    ed_fullname.setSelection(ed_fullname.getText().length());
                                    ed_dateofbirth.setText(UserInfo.getDateofbirth());
                                    ed_place.setText(UserInfo.getBirth_place());
                                    ed_place.setSelection(ed_place.getText().length());
                                    ed_timeofbirth.setText(UserInfo.getBirth_time());
                                }

                                // pastEvent is read from the top level of the reply, beside data
                                // rather than inside it. A missing key leaves event_list and the
                                // rows as they were.
                                if (json.has("pastEvent")) {
                                    JSONArray jArray = json.getJSONArray("pastEvent");
                                    // A non-empty array replaces event_list in server order and
                                    // records the count in UserInfo.
                                    if (jArray.length() > 0) {
                                        event_list.clear();
                                        UserInfo.setPastEvent(jArray.length());
                                        for (int i = 0; i < jArray.length(); i++) {
                                            // A fresh Event_Detail per entry. Keys missing from
                                            // the entry leave its fields at the object's starting
                                            // values.
                                            Event_Detail event = new Event_Detail();
                                            JSONObject jsonEvent = jArray.getJSONObject(i);

                                            if (jsonEvent.has("event_id")) {
                                                if (!jsonEvent.getString("event_id").equals("null")) {
                                                    event.setEvent_id(jsonEvent.getString("event_id"));
                                                } else {
                                                    event.setEvent_id("");
                                                }
                                            }

                                            if (jsonEvent.has("event_description")) {
                                                if (!jsonEvent.getString("event_description").equals("null")) {
                                                    event.setEvent_discrip(jsonEvent.getString("event_description"));
                                                } else {
                                                    event.setEvent_discrip("");
                                                }
                                            }

                                            if (jsonEvent.has("event_month")) {
                                                if (!jsonEvent.getString("event_month").equals("null")) {
                                                    event.setEvent_month(jsonEvent.getString("event_month"));
                                                } else {
                                                    event.setEvent_month("");
                                                }
                                            }

                                            if (jsonEvent.has("event_month")) {
                                                if (!jsonEvent.getString("event_year").equals("null")) {
                                                    event.setEvent_year(jsonEvent.getString("event_year"));
                                                } else {
                                                    event.setEvent_year("");
                                                }
                                            }
                                            // Events are appended in array order, which fixes
                                            // which row each event fills and which delete icon
                                            // removes it.
                                            event_list.add(event);
                                        }

                                        // Rows are drawn one event at a time. Pass k opens rows 1
                                        // to k+1 and their icons and fills row k+1, so for up to
                                        // six events exactly event_list.size() rows end up open.
                                        // The pass for the sixth event also hides ll_addmore, and
                                        // entries beyond the sixth fill no row.
                                        for (int k = 0; k < event_list.size(); k++) {
                                            Event_Detail event_detail = event_list.get(k);
                                            if (k == 0) {
                                                closeEvent1.setVisibility(View.VISIBLE);
                                                closeEvent2.setVisibility(View.GONE);
                                                closeEvent3.setVisibility(View.GONE);
                                                closeEvent4.setVisibility(View.GONE);
                                                closeEvent5.setVisibility(View.GONE);
                                                closeEvent6.setVisibility(View.GONE);

                                                ll_event_1.setVisibility(View.VISIBLE);
                                                ll_event_2.setVisibility(View.GONE);
                                                ll_event_3.setVisibility(View.GONE);
                                                ll_event_4.setVisibility(View.GONE);
                                                ll_event_5.setVisibility(View.GONE);
                                                ll_event_6.setVisibility(View.GONE);
                                                ll_addmore.setVisibility(View.VISIBLE);

                                                event_discrip_1.setText(event_detail.event_discrip);
                                                // The cursor is moved to the end only for a
                                                // non-empty description.
                                                if (event_detail.event_discrip.length() > 0) {
                                                    event_discrip_1.setSelection(event_detail.event_discrip.length());
                                                }
                                                // The loop writes January on each miss and the
                                                // matching name on a hit, so an unknown or empty
                                                // month leaves the picker at January. Matching
                                                // ignores case.
                                                String mnt = event_detail.getEvent_month();
                                                for (int m = 0; m < month_name.length; m++) {
                                                    if (mnt.equalsIgnoreCase(month_name[m])) {
                                                        month_picker_1.setText(month_name[m]);
                                                        break;
                                                    } else {
                                                        month_picker_1.setText(month_name[0]);
                                                    }
                                                }
                                                // This local year hides the field of the same name.
                                                // The spinner moves to the yearlist index of the
                                                // saved year, or to the prompt at 0 when no entry
                                                // matches, as with an empty year.
                                                String year = event_detail.getEvent_year();
                                                for (int y = 0; y < yearlist.size(); y++) {
                                                    if (year.equalsIgnoreCase(yearlist.get(y))) {
                                                        year_picker_1.setSelection(y);
                                                        break;
                                                    } else {
                                                        year_picker_1.setSelection(0);
                                                    }
                                                }
                                            } else if (k == 1) {
                                                // The second event fills row 2 with the same month
                                                // and year matching as row 1 and opens rows 1 and 2.
                                                closeEvent1.setVisibility(View.VISIBLE);
                                                closeEvent2.setVisibility(View.VISIBLE);
                                                closeEvent3.setVisibility(View.GONE);
                                                closeEvent4.setVisibility(View.GONE);
                                                closeEvent5.setVisibility(View.GONE);
                                                closeEvent6.setVisibility(View.GONE);

                                                ll_event_1.setVisibility(View.VISIBLE);
                                                ll_event_2.setVisibility(View.VISIBLE);
                                                ll_event_3.setVisibility(View.GONE);
                                                ll_event_4.setVisibility(View.GONE);
                                                ll_event_5.setVisibility(View.GONE);
                                                ll_event_6.setVisibility(View.GONE);
                                                ll_addmore.setVisibility(View.VISIBLE);

                                                event_discrip_2.setText(event_detail.event_discrip);
                                                if (event_detail.event_discrip.length() > 0) {
                                                    event_discrip_2.setSelection(event_detail.event_discrip.length());
                                                }
                                                String mnt = event_detail.getEvent_month();
                                                for (int m = 0; m < month_name.length; m++) {
                                                    if (mnt.equalsIgnoreCase(month_name[m])) {
                                                        month_picker_2.setText(month_name[m]);
                                                        break;
                                                    } else {
                                                        month_picker_2.setText(month_name[0]);
                                                    }
                                                }
                                                String year = event_detail.getEvent_year();
                                                for (int y = 0; y < yearlist.size(); y++) {
                                                    if (year.equalsIgnoreCase(yearlist.get(y))) {
                                                        year_picker_2.setSelection(y);
                                                        break;
                                                    } else {
                                                        year_picker_2.setSelection(0);
                                                    }
                                                }
                                            } else if (k == 2) {
                                                // The third event fills row 3 and opens rows 1 to 3
                                                // with their icons.
                                                closeEvent1.setVisibility(View.VISIBLE);
                                                closeEvent2.setVisibility(View.VISIBLE);
                                                closeEvent3.setVisibility(View.VISIBLE);
                                                closeEvent4.setVisibility(View.GONE);
                                                closeEvent5.setVisibility(View.GONE);
                                                closeEvent6.setVisibility(View.GONE);

                                                ll_event_1.setVisibility(View.VISIBLE);
                                                ll_event_2.setVisibility(View.VISIBLE);
                                                ll_event_3.setVisibility(View.VISIBLE);
                                                ll_event_4.setVisibility(View.GONE);
                                                ll_event_5.setVisibility(View.GONE);
                                                ll_event_6.setVisibility(View.GONE);
                                                ll_addmore.setVisibility(View.VISIBLE);

                                                event_discrip_3.setText(event_detail.event_discrip);
                                                if (event_detail.event_discrip.length() > 0) {
                                                    event_discrip_3.setSelection(event_detail.event_discrip.length());
                                                }
                                                String mnt = event_detail.getEvent_month();
                                                for (int m = 0; m < month_name.length; m++) {
                                                    if (mnt.equalsIgnoreCase(month_name[m])) {
                                                        month_picker_3.setText(month_name[m]);
                                                        break;
                                                    } else {
                                                        month_picker_3.setText(month_name[0]);
                                                    }
                                                }
                                                String year = event_detail.getEvent_year();
                                                for (int y = 0; y < yearlist.size(); y++) {
                                                    if (year.equalsIgnoreCase(yearlist.get(y))) {
                                                        year_picker_3.setSelection(y);
                                                        break;
                                                    } else {
                                                        year_picker_3.setSelection(0);
                                                    }
                                                }
                                            } else if (k == 3) {
                                                // The fourth event fills row 4 and opens rows 1 to
                                                // 4.
                                                closeEvent1.setVisibility(View.VISIBLE);
                                                closeEvent2.setVisibility(View.VISIBLE);
                                                closeEvent3.setVisibility(View.VISIBLE);
                                                closeEvent4.setVisibility(View.VISIBLE);
                                                closeEvent5.setVisibility(View.GONE);
                                                closeEvent6.setVisibility(View.GONE);

                                                ll_event_1.setVisibility(View.VISIBLE);
                                                ll_event_2.setVisibility(View.VISIBLE);
                                                ll_event_3.setVisibility(View.VISIBLE);
                                                ll_event_4.setVisibility(View.VISIBLE);
                                                ll_event_5.setVisibility(View.GONE);
                                                ll_event_6.setVisibility(View.GONE);
                                                ll_addmore.setVisibility(View.VISIBLE);

                                                event_discrip_4.setText(event_detail.event_discrip);
                                                if (event_detail.event_discrip.length() > 0) {
                                                    event_discrip_4.setSelection(event_detail.event_discrip.length());
                                                }
                                                String mnt = event_detail.getEvent_month();
                                                for (int m = 0; m < month_name.length; m++) {
                                                    if (mnt.equalsIgnoreCase(month_name[m])) {
                                                        month_picker_4.setText(month_name[m]);
                                                        break;
                                                    } else {
                                                        month_picker_4.setText(month_name[0]);
                                                    }
                                                }
                                                String year = event_detail.getEvent_year();
                                                for (int y = 0; y < yearlist.size(); y++) {
                                                    if (year.equalsIgnoreCase(yearlist.get(y))) {
                                                        year_picker_4.setSelection(y);
                                                        break;
                                                    } else {
                                                        year_picker_4.setSelection(0);
                                                    }
                                                }
                                            } else if (k == 4) {
                                                // The fifth event fills row 5. The add control stays
                                                // visible so row 6 can still be opened.
                                                closeEvent1.setVisibility(View.VISIBLE);
                                                closeEvent2.setVisibility(View.VISIBLE);
                                                closeEvent3.setVisibility(View.VISIBLE);
                                                closeEvent4.setVisibility(View.VISIBLE);
                                                closeEvent5.setVisibility(View.VISIBLE);
                                                closeEvent6.setVisibility(View.GONE);

                                                ll_event_1.setVisibility(View.VISIBLE);
                                                ll_event_2.setVisibility(View.VISIBLE);
                                                ll_event_3.setVisibility(View.VISIBLE);
                                                ll_event_4.setVisibility(View.VISIBLE);
                                                ll_event_5.setVisibility(View.VISIBLE);
                                                ll_event_6.setVisibility(View.GONE);
                                                ll_addmore.setVisibility(View.VISIBLE);

                                                event_discrip_5.setText(event_detail.event_discrip);
                                                if (event_detail.event_discrip.length() > 0) {
                                                    event_discrip_5.setSelection(event_detail.event_discrip.length());
                                                }
                                                String mnt = event_detail.getEvent_month();
                                                for (int m = 0; m < month_name.length; m++) {
                                                    if (mnt.equalsIgnoreCase(month_name[m])) {
                                                        month_picker_5.setText(month_name[m]);
                                                        break;
                                                    } else {
                                                        month_picker_5.setText(month_name[0]);
                                                    }
                                                }
                                                String year = event_detail.getEvent_year();
                                                for (int y = 0; y < yearlist.size(); y++) {
                                                    if (year.equalsIgnoreCase(yearlist.get(y))) {
                                                        year_picker_5.setSelection(y);
                                                        break;
                                                    } else {
                                                        year_picker_5.setSelection(0);
                                                    }
                                                }
                                            } else if (k == 5) {
                                                // The sixth event opens all rows and icons and hides
                                                // ll_addmore, so no further row can be added.
                                                closeEvent1.setVisibility(View.VISIBLE);
                                                closeEvent2.setVisibility(View.VISIBLE);
                                                closeEvent3.setVisibility(View.VISIBLE);
                                                closeEvent4.setVisibility(View.VISIBLE);
                                                closeEvent5.setVisibility(View.VISIBLE);
                                                closeEvent6.setVisibility(View.VISIBLE);

                                                ll_event_1.setVisibility(View.VISIBLE);
                                                ll_event_2.setVisibility(View.VISIBLE);
                                                ll_event_3.setVisibility(View.VISIBLE);
                                                ll_event_4.setVisibility(View.VISIBLE);
                                                ll_event_5.setVisibility(View.VISIBLE);
                                                ll_event_6.setVisibility(View.VISIBLE);
                                                ll_addmore.setVisibility(View.GONE);

                                                event_discrip_6.setText(event_detail.event_discrip);
                                                if (event_detail.event_discrip.length() > 0) {
                                                    event_discrip_6.setSelection(event_detail.event_discrip.length());
                                                }
                                                String mnt = event_detail.getEvent_month();
                                                for (int m = 0; m < month_name.length; m++) {
                                                    if (mnt.equalsIgnoreCase(month_name[m])) {
                                                        month_picker_6.setText(month_name[m]);
                                                        break;
                                                    } else {
                                                        month_picker_6.setText(month_name[0]);
                                                    }
                                                }
                                                String year = event_detail.getEvent_year();
                                                for (int y = 0; y < yearlist.size(); y++) {
                                                    if (year.equalsIgnoreCase(yearlist.get(y))) {
                                                        year_picker_6.setSelection(y);
                                                        break;
                                                    } else {
                                                        year_picker_6.setSelection(0);
                                                    }
                                                }
                                            }
                                        }

                                    } else {
                                        // An empty array clears event_list and shows only row 1
                                        // with its delete icon. That icon then resets the row
                                        // locally, since no saved event stands behind it.
                                        event_list.clear();
                                        UserInfo.setPastEvent(0);
                                        ll_event_1.setVisibility(View.VISIBLE);
                                        closeEvent1.setVisibility(View.VISIBLE);
                                        ll_event_2.setVisibility(View.GONE);
                                        ll_event_3.setVisibility(View.GONE);
                                        ll_event_4.setVisibility(View.GONE);
                                        ll_event_5.setVisibility(View.GONE);
                                        ll_event_6.setVisibility(View.GONE);
                                        ll_addmore.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (json.has("message")) {
                                // A non-success reply shows the server's message when one is
                                // given.
                                Toast.makeText(mContext, "" + json.getString("message"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "Failed", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // A JSON error part-way through is printed and stops the update, so values
                        // handled before it keep their new state.
                        e.printStackTrace();
                    }
                } else {
                    // Reached when json is null or the HTTP code is not 200. The code is logged
                    // and a generic toast is shown.
                    Log.i("responce null", "Error:" + status.getCode());
                    Toast.makeText(mContext, "Server Error", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    // -----------Update user info---------
    private void asyncCall_update_userinfo(String user_id, String user_name, String email, String password,
                                           String dob, String mobile_no, String device_type, String device_token,
                                           String birth_place, String birth_time, JSONObject jsonObject) {
        // Posts the full profile plus the events to the REGISTRATION endpoint, passing every
        // argument through unchanged. jsonObject, whose own top key is also event, goes under the
        // map key event.
        String url = URL_BASE_CLASS.BASE_URL + URL_BASE_CLASS.REGISTRATION;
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

        // Logs each parameter by key before the request, to show what was sent.
        Set<String> key_set = map.keySet();
        for (String key : key_set) {
            Object value = map.get(key);
            Log.i(key, " : " + value);
        }

        AQuery aq = new AQuery(mContext);
        custom = CustomProgress.show(mContext);
        aq.progress(custom).ajax(url, map, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {
                Log.i("json responce", "" + json);
                // The progress dialog is dismissed before the reply is read, so it also closes on
                // errors.
                if (custom.isShowing()) {
                    custom.dismiss();
                }
                if (json != null && status.getCode() == 200) {
                    try {
                        if (json.has("status")) {
                            // On success with a message, the message is shown as a toast and the
                            // screen hands over to DashBoardActivity with PAYMEMT_KEY false,
                            // finishing itself so Back does not return here. A success reply
                            // without a message leaves the user on this screen.
                            if (json.getString("status").equalsIgnoreCase("success")) {
                                if (json.has("message")) {
                                    if (json.has("message")) {
                                        Toast.makeText(mContext, "" + json.getString("message"), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, "Update info successfully", Toast.LENGTH_SHORT).show();
                                    }
                                    Intent intent = new Intent(mContext, DashBoardActivity.class);
                                    intent.putExtra("PAYMEMT_KEY", false);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // Failures are reported only when the reply has a key.
                                // NOT_UPDATE_INFO with the exact text about existing birth info,
                                // case ignored, gets a dialog. Other NOT_UPDATE_INFO messages
                                // become a toast, and any other key shows "Failed".
                                if (json.has("key")) {
                                    if (json.getString("key").equalsIgnoreCase("NOT_UPDATE_INFO")) {
                                        if (json.getString("message").equalsIgnoreCase("User already exist with given birth info.")) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(UserProfileActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                            builder.setMessage(json.getString("message"));
                                            // Not cancelable, so the dialog closes only through
                                            // Contact us, which opens sentMail, or Ok, which only
                                            // closes it.
                                            builder.setCancelable(false);
                                            builder.setPositiveButton("Contact us", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    sentMail();
                                                }
                                            });

                                            builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
                                            builder.show();
                                        } else {
                                            Toast.makeText(mContext, "" + json.getString("message"), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(mContext, "Failed", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Logs the status code, message and error of the failed request before the
                    // generic toast.
                    Log.i("responce null", "Error:" + status.getCode() + "\n" + status.getMessage() + "\n"
                            + status.getError() + "\n" + status);
                    Toast.makeText(mContext, "Server Error", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Packs the four parallel lists into {"event":[{event_id, event_desc, event_month,
     * event_year}, ...]}, one object per month entry in list order. For example, ids ["7",""] with
     * two descriptions, months ["May","June"] and two years give two objects, the second with
     * event_id "". Entries in the other lists past month.size() are ignored. A JSONException is
     * only logged, and the returned object then has no event key.
     */
    private JSONObject custom_JSON_arraylist(ArrayList<String> ev_id, ArrayList<String> discrip, ArrayList<String> month, ArrayList<String> year) {
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject innerjson;
            // month sets the count, so ev_id, discrip and year must each hold at least
            // month.size() entries.
            for (int i = 0; i < month.size(); i++) {
                innerjson = new JSONObject();
                innerjson.put("event_id", ev_id.get(i));
                innerjson.put("event_desc", discrip.get(i));
                innerjson.put("event_month", month.get(i));
                innerjson.put("event_year", year.get(i));
                jsonArray.put(innerjson);
            }
            // The array is attached after the loop, so a failure inside the loop leaves obj empty.
            obj.put("event", jsonArray);
        } catch (JSONException e) {
            Log.i("JSONException", "JSONException");
        }
        return obj;
    }

    /**
     * Back goes to DashBoardActivity with PAYMEMT_KEY false and finishes this screen, the same
     * exit a successful save takes, instead of returning to whatever screen came before.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(UserProfileActivity.this, DashBoardActivity.class);
        intent.putExtra("PAYMEMT_KEY", false);
        startActivity(intent);
        finish();
    }

    // using E-mail
    private void sentMail() {
        // Offers a chooser of apps that can send mail, filled with the support recipient, a
        // registration subject and an empty body. The message/rfc822 type limits the list to apps
        // that accept mail. An ActivityNotFoundException from startActivity becomes a toast.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "Query regarding registration");
        i.putExtra(Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    // -----------Delete user event---------
    private void asyncCall_deleteEvent(String event_id) {
        // Deletes one saved event by its id. The id is parsed into an Integer, so it must be
        // numeric; the callers pass only non-empty ids from event_list and wrap the call in a
        // catch.
        String url = URL_BASE_CLASS.BASE_URL + URL_BASE_CLASS.DELETE_EVENT;
        Map<String, Integer> obj = new HashMap<String, Integer>();
        obj.put("event_id", Integer.valueOf(event_id));

        Set<String> key_set = obj.keySet();
        for (String key : key_set) {
            Object value = obj.get(key);
            Log.i(key, " : " + value);
        }

        AQuery aq = new AQuery(mContext);
        // Shares the custom progress field with the other two requests, and the callback dismisses
        // it.
        custom = CustomProgress.show(mContext);
        aq.progress(custom).ajax(url, obj, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {
                if (custom.isShowing()) {
                    custom.dismiss();
                }
                // On success with a message, the message is shown as a toast. Then either the
                // screen returns to the dashboard or the profile is reloaded. A success reply
                // without a message does nothing further.
                if (json != null && status.getCode() == 200) {
                    try {
                        Log.i("asyncCall_deleteEvent", "" + json);
                        if (json.has("status")) {
                            if (json.getString("status").equalsIgnoreCase("success")) {
                                if (json.has("message")) {
                                    Toast.makeText(mContext, "" + json.getString("message"), Toast.LENGTH_SHORT).show();

                                    // When only row 1 is open at that moment, the screen goes to
                                    // DashBoardActivity with PAYMEMT_KEY false and finishes.
                                    if (ll_event_1.getVisibility() == View.VISIBLE && ll_event_2.getVisibility() == View.GONE && ll_event_3.getVisibility() == View.GONE
                                            && ll_event_4.getVisibility() == View.GONE && ll_event_5.getVisibility() == View.GONE && ll_event_6.getVisibility() == View.GONE) {
                                        Intent intent = new Intent(mContext, DashBoardActivity.class);
                                        intent.putExtra("PAYMEMT_KEY", false);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        // The reload fills rows by position, so after deleting
                                        // event 2 of 3 the former third event moves up into row 2
                                        // and row 3 is hidden.
                                        if (!session.getUserID().isEmpty() && session.getUserID().length() > 0) {
                                            asyncCall_getinfo(session.getUserID());
                                        }
                                    }
                                }
                            } else if (json.has("message")) {
                                // A non-success reply shows the server's message when one is
                                // given.
                                Toast.makeText(mContext, "" + json.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null reply or a code other than 200 gives the generic Server Error toast.
                    Log.i("responce null", "Error:" + status.getCode());
                    Toast.makeText(mContext, "Server Error", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Formats a 24-hour hour and minute as 12-hour text through java.sql.Time and the pattern
     * hh:mm a. For hr 13 and min 5 the result is 01:05 followed by the locale's PM marker. The
     * time picker uses it below API 23.
     */
    private String getTime(int hr, int min) {
        Time tme = new Time(hr, min, 0);
        Format formatter;
        formatter = new SimpleDateFormat("hh:mm a");
        return formatter.format(tme);
    }


    /**
     * Callback given to both date picker builders. It forwards the chosen date, with its
     * zero-based month, to showDate.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            showDate(selectedYear, selectedMonth, selectedDay);
        }
    };

    /**
     * Writes the chosen date into ed_dateofbirth as day, month and year joined by hyphens. This is
     * the layout the date field's click handler splits on to reopen the picker at that date. Focus
     * then moves to the place field.
     */
    private void showDate(int year, int month, int day) {
        // The picker's month is zero-based, so selectedMonth 7 is written as month 8.
        int m = month + 1;
        // Day and month pass through convert, while the year is appended unchanged.
        String date = convert(day) + "-" + convert(m) + "-" + year + "";
        ed_dateofbirth.setText(date);
        ed_dateofbirth.setSelection(ed_dateofbirth.getText().toString().trim().length());
        ed_place.requestFocus();
    }

}
