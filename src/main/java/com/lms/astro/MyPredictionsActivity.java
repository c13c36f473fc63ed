/*
 * Shows the predictions screen inside the dashboard layout. onCreate sets the toolbar as the
 * action bar, fills the includeBase stub with my_predictions_screen and passes the left drawer to
 * setActionBar. It then sets fonts on five message views. Back always opens a new
 * DashBoardActivity with PAYMEMT_KEY set to false and finishes this screen.
 */
package com.lms.astro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import com.lms.astro.session.SessionManager;

/**
 * Description: Screen showing the user's predictions.
 */

public class MyPredictionsActivity extends BaseActivity {
    protected Context mContext;
    SessionManager session;
    TextView txtDialogMessage_1,txtDialogMessage_11,txtDialogMessage_2,txtDialogMessage_3,txtDialogMessage_4 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        mContext = MyPredictionsActivity.this;
        session = new SessionManager(mContext);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(mToolbar);

        // The stub is inflated before initView because the message views belong to
        // my_predictions_screen. Until it is inflated, findViewById finds none of them and returns
        // null.
        ViewStub stub = (ViewStub) findViewById(R.id.includeBase);
        stub.setLayoutResource(R.layout.my_predictions_screen);
        stub.inflate();

        ListView left_drawer = (ListView) findViewById(R.id.left_drawer);
        setActionBar(left_drawer, false, false);

        initView();

    }

    public void initView() {
        txtDialogMessage_1 = (TextView) findViewById(R.id.txtDialogMessage_1);
        session.setTextFont(txtDialogMessage_1, "fonts/myriadpro_regular_0.otf");

        txtDialogMessage_11 = (TextView) findViewById(R.id.txtDialogMessage_11);
        session.setTextFont(txtDialogMessage_11, "fonts/myriadpro_bold.otf");

        txtDialogMessage_2 = (TextView) findViewById(R.id.txtDialogMessage_2);
        session.setTextFont(txtDialogMessage_2, "fonts/myriadpro_bold.otf");

        txtDialogMessage_3 = (TextView) findViewById(R.id.txtDialogMessage_3);
        session.setTextFont(txtDialogMessage_3, "fonts/myriadpro_bold.otf");

        txtDialogMessage_4 = (TextView) findViewById(R.id.txtDialogMessage_4);
        session.setTextFont(txtDialogMessage_4, "fonts/myriadpro_bold.otf");
    }


    @Override
    public void onBackPressed() {


        // Back does not return to an earlier screen. It starts DashBoardActivity with the payment
        // flag set to false and finishes this one.
        Intent intent = new Intent(this, DashBoardActivity.class);
        intent.putExtra("PAYMEMT_KEY", false);
        startActivity(intent);
        finish();
    }
}
