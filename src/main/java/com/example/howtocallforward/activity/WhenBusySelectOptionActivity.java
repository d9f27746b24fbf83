/*
 * Presents three call-forwarding options for the busy case and routes each tap through a static
 * field and a broadcast before opening the chosen screen. onCreate sets the window, loads a native
 * ad and may show a rate dialog. It then runs init to look up the views and bindView to make this
 * activity their click listener. onClick writes a target name into Constant.IdentifyActivity and
 * calls showFullscreen. The receiver registered in onPostCreate later reads that name, starts the
 * matching activity and clears the field. Because the field is static, whatever code wrote it last
 * decides what the receiver opens.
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
 * Menu for the three "when busy" screens. A tap does not open a screen directly. It stores the
 * target name in Constant.IdentifyActivity and shows a fullscreen ad. The screen opens only when
 * one of the broadcasts registered in onPostCreate arrives.
 */
public class WhenBusySelectOptionActivity extends BaseActivity implements View.OnClickListener  {

    private static final String TAG = "WhenBusySelectOption";
    private ImageView btnBack;
    private TextView toolbarTitle;
    /**
     * Rows of the menu; onClick maps each row's id to one target class name.
     */
    private LinearLayout when_busy_active_service,when_busy_stop_service,when_busy_status_service;

    /**
     * Ignores the intent's action and extras, so all three registered actions lead to the same
     * check of Constant.IdentifyActivity. Example: a tap on the stop row stores
     * "WhenBusyStopServiceActivity". A later broadcast then takes the second branch, starts
     * WhenBusyStopServiceActivity and resets the field.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {

            // equals is called on the field, so it must not be null here. An empty or unmatched
            // name falls through every branch and nothing opens.
            if (Constant.IdentifyActivity.equals("WhenBusyActiveServiceActivity")) {

                Intent i = new Intent(WhenBusySelectOptionActivity.this, WhenBusyActiveServiceActivity.class);
                startActivity(i);
                // Clearing the name means a second broadcast before the next tap opens nothing.
                Constant.IdentifyActivity = "";
            } else if (Constant.IdentifyActivity.equals("WhenBusyStopServiceActivity")) {

                Intent i = new Intent(WhenBusySelectOptionActivity.this, WhenBusyStopServiceActivity.class);
                startActivity(i);
                Constant.IdentifyActivity = "";

            }else if (Constant.IdentifyActivity.equals("WhenBusyStatusServiceActivity")) {

                Intent i = new Intent(WhenBusySelectOptionActivity.this, WhenBusyStatusServiceActivity.class);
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
        // Each action is the application package name, a dot and a target class name. The
        // registrations last until onDestroy removes them.
        WhenBusySelectOptionActivity.this.registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".WhenBusyActiveServiceActivity"));
        WhenBusySelectOptionActivity.this.registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".WhenBusyStopServiceActivity"));
        WhenBusySelectOptionActivity.this.registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".WhenBusyStatusServiceActivity"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_when_busy_select_option);

        callforward_Ads_manages.loadFacebookNative(WhenBusySelectOptionActivity.this);

        // isShowRate decides from the inherited viraniPrefUtils whether to show the inherited
        // rateDialog, and this happens before the views are bound.
        if (callforwardAppUtils.isShowRate(WhenBusySelectOptionActivity.this, viraniPrefUtils)) {
            rateDialog();
        }

        // init must run first because bindView calls methods on the fields that init fills, and
        // those fields would be null otherwise.
        init();
        bindView();
    }

    private void init() {

        btnBack = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitle);

        when_busy_active_service = findViewById(R.id.when_busy_active_service);
        when_busy_stop_service = findViewById(R.id.when_busy_stop_service);
        when_busy_status_service = findViewById(R.id.when_busy_status_service);
    }

    private void bindView() {

        toolbarTitle.setText("Forward When Busy");
        btnBack.setOnClickListener(this);

        when_busy_active_service.setOnClickListener(this);
        when_busy_stop_service.setOnClickListener(this);
        when_busy_status_service.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Ids without a case are ignored.
        switch (view.getId()) {

            case R.id.btnBack:
                onBackPressed();
                break;

            case R.id.when_busy_active_service:
                // The name is stored before showFullscreen so it is already in place when a
                // broadcast reaches the receiver.
                Constant.IdentifyActivity = "WhenBusyActiveServiceActivity";
                callforward_Ads_manages.showFullscreen(WhenBusySelectOptionActivity.this);
                break;

            case R.id.when_busy_status_service:
                Constant.IdentifyActivity = "WhenBusyStatusServiceActivity";
                callforward_Ads_manages.showFullscreen(WhenBusySelectOptionActivity.this);
                break;

            case R.id.when_busy_stop_service:
                Constant.IdentifyActivity = "WhenBusyStopServiceActivity";
                callforward_Ads_manages.showFullscreen(WhenBusySelectOptionActivity.this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates; the back arrow in onClick reaches the same default handling through this
        // method.
        super.onBackPressed();
    }
}
