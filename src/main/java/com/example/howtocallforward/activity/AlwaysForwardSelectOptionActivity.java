/*
 * Menu for unconditional forwarding that routes each of four choices (activate, stop, status,
 * help) through a fullscreen ad before opening the chosen screen. A click stores the target
 * screen's class name in the shared static Constant.IdentifyActivity and calls showFullscreen. The
 * receiver, registered in onPostCreate for four package-prefixed actions, later reads that field
 * and starts the matching activity. It decides by the stored name, not by which action arrived,
 * and clears the field afterwards. Because it is unregistered in onDestroy, it reacts only while
 * this activity exists.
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

public class AlwaysForwardSelectOptionActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AlwaysForwardSelect";
    private ImageView btnBack;
    private TextView toolbarTitle;
    private LinearLayout forward_active_service, forward_stop_service, forward_status_service, forward_help;

    // Opens the screen chosen before the fullscreen ad was shown
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each branch resets IdentifyActivity to "" after starting its screen, so a second
            // broadcast without a new click matches no branch and opens nothing. A name outside
            // these four is ignored the same way.
            if (Constant.IdentifyActivity.equals("AlwaysForwardActiveServiceActivity")) {

                Intent intent1 = new Intent(AlwaysForwardSelectOptionActivity.this, AlwaysForwardActiveServiceActivity.class);
                startActivity(intent1);
                Constant.IdentifyActivity = "";

            } else if (Constant.IdentifyActivity.equals("AlwaysForwardStopServiceActivity")) {

                Intent i = new Intent(AlwaysForwardSelectOptionActivity.this, AlwaysForwardStopServiceActivity.class);
                startActivity(i);
                Constant.IdentifyActivity = "";

            } else if (Constant.IdentifyActivity.equals("AlwaysForwardStatusServiceActivity")) {

                Intent j = new Intent(AlwaysForwardSelectOptionActivity.this, AlwaysForwardStatusServiceActivity.class);
                startActivity(j);
                Constant.IdentifyActivity = "";

            } else if (Constant.IdentifyActivity.equals("AlwaysForwardHelpActivity")) {
                Intent k = new Intent(AlwaysForwardSelectOptionActivity.this, AlwaysForwardHelpActivity.class);
                startActivity(k);
                Constant.IdentifyActivity = "";
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // One unregisterReceiver call removes the receiver from all four filters registered in
        // onPostCreate. Leaving it registered after destroy would keep the activity referenced by
        // the system.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // For package name P, the actions are P.AlwaysForwardActiveServiceActivity and the three
        // suffixes below. Registering in onPostCreate means the receiver is live only after
        // onCreate has finished building the views.
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".AlwaysForwardActiveServiceActivity"));
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".AlwaysForwardStopServiceActivity"));
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".AlwaysForwardStatusServiceActivity"));
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".AlwaysForwardHelpActivity"));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_always_forward_select_option);
        callforward_Ads_manages.loadFacebookNative(this);
        // The rating dialog appears only when callforwardAppUtils.isShowRate returns true for this
        // activity and the inherited viraniPrefUtils. It is requested before the views are looked
        // up.
        if (callforwardAppUtils.isShowRate(this,viraniPrefUtils)){
            rateDialog();
        }
        init();
        bindView();

    }

    private void init() {
        btnBack = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        forward_active_service = findViewById(R.id.forward_active_service);
        forward_stop_service = findViewById(R.id.forward_stop_service);
        forward_status_service = findViewById(R.id.forward_status_service);
        forward_help = findViewById(R.id.forward_help);

    }

    private void bindView() {
        toolbarTitle.setText("Always Call Forward");
        btnBack.setOnClickListener(this);
        forward_active_service.setOnClickListener(this);
        forward_stop_service.setOnClickListener(this);
        forward_status_service.setOnClickListener(this);
        forward_help.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack: {
                onBackPressed();
                break;
            }
            case R.id.forward_active_service: {

                // This string must exactly match the one the receiver compares against, so
                // renaming a screen means changing both places. The screen opens only when a
                // broadcast arrives after showFullscreen, not directly from this click.
                Constant.IdentifyActivity = "AlwaysForwardActiveServiceActivity";
                callforward_Ads_manages.showFullscreen(this);
                break;
            }
            case R.id.forward_stop_service: {

                Constant.IdentifyActivity = "AlwaysForwardStopServiceActivity";
                callforward_Ads_manages.showFullscreen(this);
                break;
            }
            case R.id.forward_status_service: {

                Constant.IdentifyActivity = "AlwaysForwardStatusServiceActivity";
                callforward_Ads_manages.showFullscreen(this);
                break;
            }
            case R.id.forward_help: {

                Constant.IdentifyActivity = "AlwaysForwardHelpActivity";
                callforward_Ads_manages.showFullscreen(this);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



}
