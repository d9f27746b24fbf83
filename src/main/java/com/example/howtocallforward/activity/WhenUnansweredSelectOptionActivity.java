/*
 * Presents three call-forwarding options for the unanswered case and delays opening the chosen
 * screen until a broadcast arrives. onCreate sets the window, loads a native ad and may show a
 * rate dialog, then runs init and bindView so that this activity handles every tap. A tap stores a
 * target name in the static Constant.IdentifyActivity and calls showFullscreen. The receiver that
 * onPostCreate registers reads the name back, starts that screen and empties the field. The flow
 * depends on nothing else overwriting the field between the tap and the broadcast.
 */
package com.example.howtocallforward.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.howtocallforward.R;
import com.example.howtocallforward.callforwardtrendingapp.callforwardAppUtils;
import com.example.howtocallforward.callforwardtrendingapp.callforward_Ads_manages;
import com.example.howtocallforward.utils.Constant;

/**
 * Menu for the three "when unanswered" screens. A tap stores the target name in
 * Constant.IdentifyActivity and shows a fullscreen ad. The screen opens only when one of the
 * broadcasts registered in onPostCreate arrives.
 */
public class WhenUnansweredSelectOptionActivity extends BaseActivity implements View.OnClickListener  {

    private static final String TAG = "WhenUnansweredSelect";
    private ImageView btnBack;
    private TextView toolbarTitle;
    /**
     * Rows of the menu; each row's id maps to one target name in onClick.
     */
    private LinearLayout when_unanswered_active_service,when_unanswered_stop_service,when_unanswered_status_service;

    /**
     * Does not look at the intent, so any of the three registered actions triggers the same
     * dispatch on the stored name. Example: tapping the status row stores
     * "WhenUnansweredStatusServiceActivity". The next broadcast then reaches the third branch,
     * opens WhenUnansweredStatusServiceActivity and clears the name.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {

            // The field must be non-null because equals is called on it. A value matching no
            // branch, such as the empty string left after a dispatch, opens nothing.
            if (Constant.IdentifyActivity.equals("WhenUnansweredActiveServiceActivity")) {

                Intent i = new Intent(WhenUnansweredSelectOptionActivity.this, WhenUnansweredActiveServiceActivity.class);
                startActivity(i);
                // Emptying the name stops a repeated broadcast from opening the screen again.
                Constant.IdentifyActivity = "";
            } else if (Constant.IdentifyActivity.equals("WhenUnansweredStopServiceActivity")) {

                Intent i = new Intent(WhenUnansweredSelectOptionActivity.this, WhenUnansweredStopServiceActivity.class);
                startActivity(i);
                Constant.IdentifyActivity = "";

            }else if (Constant.IdentifyActivity.equals("WhenUnansweredStatusServiceActivity")) {

                Intent i = new Intent(WhenUnansweredSelectOptionActivity.this, WhenUnansweredStatusServiceActivity.class);
                startActivity(i);
                Constant.IdentifyActivity = "";
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in onPostCreate. unregisterReceiver removes every filter
        // added for this receiver.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Each action is the application package name followed by a dot and a target class name.
        // All three filters feed one receiver, which stays registered until onDestroy.
        WhenUnansweredSelectOptionActivity.this.registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".WhenUnansweredActiveServiceActivity"));
        WhenUnansweredSelectOptionActivity.this.registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".WhenUnansweredStopServiceActivity"));
        WhenUnansweredSelectOptionActivity.this.registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".WhenUnansweredStatusServiceActivity"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_when_unanswered_select_option);

        callforward_Ads_manages.loadFacebookNative(WhenUnansweredSelectOptionActivity.this);

        // The rate check uses viraniPrefUtils and rateDialog from BaseActivity and runs before the
        // views are bound.
        if (callforwardAppUtils.isShowRate(WhenUnansweredSelectOptionActivity.this, viraniPrefUtils)) {
            rateDialog();
        }

        // bindView calls methods on the fields set here, so init has to come first.
        init();
        bindView();
    }

    private void init() {

        btnBack = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitle);

        when_unanswered_active_service = findViewById(R.id.when_unanswered_active_service);
        when_unanswered_stop_service = findViewById(R.id.when_unanswered_stop_service);
        when_unanswered_status_service = findViewById(R.id.when_unanswered_status_service);
    }

    private void bindView() {

        toolbarTitle.setText("Forward When Unanswered");
        btnBack.setOnClickListener(this);

        when_unanswered_active_service.setOnClickListener(this);
        when_unanswered_stop_service.setOnClickListener(this);
        when_unanswered_status_service.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // A view id without a case does nothing.
        switch (view.getId()) {

            case R.id.btnBack:
                onBackPressed();
                break;

            case R.id.when_unanswered_active_service:
                // Stored before showFullscreen so the receiver can find the name whenever the
                // broadcast arrives.
                Constant.IdentifyActivity = "WhenUnansweredActiveServiceActivity";
                callforward_Ads_manages.showFullscreen(WhenUnansweredSelectOptionActivity.this);
                break;

            case R.id.when_unanswered_status_service:
                Constant.IdentifyActivity = "WhenUnansweredStatusServiceActivity";
                callforward_Ads_manages.showFullscreen(WhenUnansweredSelectOptionActivity.this);
                break;

            case R.id.when_unanswered_stop_service:
                Constant.IdentifyActivity = "WhenUnansweredStopServiceActivity";
                callforward_Ads_manages.showFullscreen(WhenUnansweredSelectOptionActivity.this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Just delegates, and the back arrow in onClick reaches the same default handling through
        // here.
        super.onBackPressed();
    }
}
