/*
 * Home screen listing four forwarding conditions (always, busy, unanswered, unreachable), each
 * reachable from a label and a separate button. A click stores the target menu's class name in the
 * shared static Constant.IdentifyActivity and calls showFullscreen. The receiver registered in
 * onPostCreate for four package-prefixed actions then starts whichever menu that field names and
 * clears it. onCreate sets fullscreen, inflates the layout and loads the native banner, then runs
 * init before bindView because bindView uses the views init finds. The receiver is unregistered in
 * onDestroy, so broadcasts after that open nothing from here.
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
import android.widget.TextView;

import com.example.howtocallforward.R;
import com.example.howtocallforward.callforwardtrendingapp.callforward_Ads_manages;
import com.example.howtocallforward.utils.Constant;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "HomeActivity";
    private TextView always_forward, when_busy, when_unanswered, when_unreachable;
    private TextView always_forward_btn, when_busy_btn, when_unanswered_btn, when_unreachable_btn;
    private ImageView btnBack;
    private TextView toolbarTitle;

    // Opens the screen chosen before the fullscreen ad was shown
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            // The branch is picked from IdentifyActivity alone, not from intent.getAction(), so
            // any of the four actions opens the last stored choice. After the reset to "", a
            // repeated broadcast matches nothing.
            if (Constant.IdentifyActivity.equals("AlwaysForwardSelectOptionActivity")) {

                Intent intent1 = new Intent(HomeActivity.this, AlwaysForwardSelectOptionActivity.class);
                startActivity(intent1);
                Constant.IdentifyActivity = "";

            } else if (Constant.IdentifyActivity.equals("WhenBusySelectOptionActivity")) {

                Intent i = new Intent(HomeActivity.this, WhenBusySelectOptionActivity.class);
                startActivity(i);
                Constant.IdentifyActivity = "";

            } else if (Constant.IdentifyActivity.equals("WhenUnansweredSelectOptionActivity")) {

                Intent j = new Intent(HomeActivity.this, WhenUnansweredSelectOptionActivity.class);
                startActivity(j);
                Constant.IdentifyActivity = "";

            } else if (Constant.IdentifyActivity.equals("WhenUnreachableSelectOptionActivity")) {

                Intent k = new Intent(HomeActivity.this, WhenUnreachableSelectOptionActivity.class);
                startActivity(k);
                Constant.IdentifyActivity = "";

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // One call removes the receiver for all four filters. It must pair with the registration
        // in onPostCreate, or the destroyed activity stays referenced by the system.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // For package name P, the actions are P.AlwaysForwardSelectOptionActivity and the three
        // below. Whatever sends the broadcast after the ad has to use these same strings.
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".AlwaysForwardSelectOptionActivity"));
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".WhenBusySelectOptionActivity"));
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".WhenUnansweredSelectOptionActivity"));
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".WhenUnreachableSelectOptionActivity"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        callforward_Ads_manages.loadFacebookNativeBanner(this);
        init();
        bindView();

    }

    private void init() {
        btnBack = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        // Both the label views and the matching *_btn views are looked up so that each condition
        // can be chosen from either one.
        always_forward = findViewById(R.id.always_forward);
        when_busy = findViewById(R.id.when_busy);
        when_unanswered = findViewById(R.id.when_unanswered);
        when_unreachable = findViewById(R.id.when_unreachable);
        always_forward_btn = findViewById(R.id.always_forward_btn);
        when_busy_btn = findViewById(R.id.when_busy_btn);
        when_unanswered_btn = findViewById(R.id.when_unanswered_btn);
        when_unreachable_btn = findViewById(R.id.when_unreachable_btn);

    }

    private void bindView() {
        toolbarTitle.setText("Call Forwarding");
        btnBack.setOnClickListener(this);
        always_forward.setOnClickListener(this);
        when_busy.setOnClickListener(this);
        when_unanswered.setOnClickListener(this);
        when_unreachable.setOnClickListener(this);
        always_forward_btn.setOnClickListener(this);
        when_busy_btn.setOnClickListener(this);
        when_unanswered_btn.setOnClickListener(this);
        when_unreachable_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back on the home screen goes to the default handling, which finishes this activity
            // when nothing else intercepts it.
            case R.id.btnBack:
                onBackPressed();
                break;
            // The label and the button for the same condition store the same name. For example,
            // tapping always_forward or always_forward_btn both set
            // AlwaysForwardSelectOptionActivity, so either leads to the same menu after the ad.
            case R.id.always_forward: {
                Constant.IdentifyActivity = "AlwaysForwardSelectOptionActivity";
                callforward_Ads_manages.showFullscreen(this);
                break;
            }
            case R.id.when_busy: {
                Constant.IdentifyActivity = "WhenBusySelectOptionActivity";
                callforward_Ads_manages.showFullscreen(this);
                break;
            }
            case R.id.when_unanswered: {
                Constant.IdentifyActivity = "WhenUnansweredSelectOptionActivity";
                callforward_Ads_manages.showFullscreen(this);
                break;
            }
            case R.id.when_unreachable: {
                Constant.IdentifyActivity = "WhenUnreachableSelectOptionActivity";
                callforward_Ads_manages.showFullscreen(this);
                break;
            }
            case R.id.always_forward_btn: {
                Constant.IdentifyActivity = "AlwaysForwardSelectOptionActivity";
                callforward_Ads_manages.showFullscreen(this);
                break;
            }
            case R.id.when_busy_btn: {
                Constant.IdentifyActivity = "WhenBusySelectOptionActivity";
                callforward_Ads_manages.showFullscreen(this);
                break;
            }
            case R.id.when_unanswered_btn: {
                Constant.IdentifyActivity = "WhenUnansweredSelectOptionActivity";
                callforward_Ads_manages.showFullscreen(this);
                break;
            }
            case R.id.when_unreachable_btn: {
                Constant.IdentifyActivity = "WhenUnreachableSelectOptionActivity";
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
