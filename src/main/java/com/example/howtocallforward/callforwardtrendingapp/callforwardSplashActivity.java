/*
 * Runs a full-screen start screen whose next step is chosen by one broadcast receiver reading the
 * shared flag Constant.IdentifyActivity. onCreate registers the receiver, then calls
 * getAppManageData when callforwardAppUtils.isConnected is true, or sets the flag and calls
 * callforward_Ads_manages.showFullscreen otherwise. When a broadcast arrives and the flag equals
 * "MainActivity", the receiver opens MainActivity, clears the flag and finishes. With any other
 * flag, a stored getStarted value of 1 fills the three-column trending grid and reveals LL_Main,
 * and any other value sets the flag and calls showFullscreen. The Get Started button takes that
 * same flag-then-showFullscreen step.
 */
package com.example.howtocallforward.callforwardtrendingapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.howtocallforward.R;
import com.example.howtocallforward.activity.BaseActivity;
import com.example.howtocallforward.activity.MainActivity;
import com.example.howtocallforward.utils.Constant;

public class callforwardSplashActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private callforwardSplashTrending trendingAppAdapter;
    public static callforwardSplashActivity splashActivity;
    private static final String TAG = "callforwardSplashActivity";
    private TextView btnGetStarted;
    LinearLayout LL_Main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_acvtivity);

        // Exposes the running instance through a static field. Each onCreate overwrites it, and
        // onDestroy clears it.
        splashActivity = this;
        // Registered before either path can broadcast, so the offline path's broadcast, sent at
        // once, is received too.
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".USER_ACTION"));
        // The same receiver object gets a second filter, so both actions run the one onReceive,
        // and the single unregisterReceiver in onDestroy drops both.
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".MainActivity"));
        // The grid is not filled on this path; that happens only when onReceive calls
        // setAppListAdapter.
        if (callforwardAppUtils.isConnected(this)) {
            getAppManageData();
        } else {
            // The receiver reads this flag. Setting it before showFullscreen means the next
            // broadcast opens MainActivity, and the receiver then finishes this screen.
            Constant.IdentifyActivity = "MainActivity";
            callforward_Ads_manages.showFullscreen(this);
        }

        callforward_Ads_manages.loadFacebookNative(this);

        recyclerView = findViewById(R.id.recyclerView);
        btnGetStarted = findViewById(R.id.btnGetStarted);
        LL_Main = findViewById(R.id.LL_Main);

        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.IdentifyActivity = "MainActivity";
                callforward_Ads_manages.showFullscreen(callforwardSplashActivity.this);
            }
        });

    }

    /**
     * orientationBasedUI runs before the new adapter exists, so its width reaches only an adapter
     * left from an earlier call. Only the first entry's Trending_Apps list is shown; with a null
     * or empty appManageArrayList the adapter keeps its empty list and the grid shows no rows.
     */
    public void setAppListAdapter() {
        orientationBasedUI(getResources().getConfiguration().orientation);
        trendingAppAdapter = new callforwardSplashTrending(this);
        recyclerView.setAdapter(trendingAppAdapter);
        if (callforwardAppUtils.appManageArrayList != null && callforwardAppUtils.appManageArrayList.size() > 0) {
            trendingAppAdapter.setData(callforwardAppUtils.appManageArrayList.get(0).getTrending_Apps());
        }
        // Needed on the empty path, where setData, which notifies by itself, is skipped.
        trendingAppAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        // Clears the static only if it still points here, so an older instance destroyed after a
        // newer onCreate does not erase the newer reference.
        if (splashActivity == this) {
            splashActivity = null;
        }
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Constant.IdentifyActivity.equals("MainActivity")) {
                Intent intents = new Intent(callforwardSplashActivity.this, MainActivity.class);
                startActivity(intents);
                // Resetting the flag sends any later broadcast to the else branch instead of
                // opening MainActivity again.
                Constant.IdentifyActivity = "";
                finish();
            } else {
                // A missing getStarted value reads as 0, so unless 1 was stored this falls through
                // to the flag-then-showFullscreen step.
                if (viraniPrefUtils.getInt(callforwardAppUtils.getStarted, 0) == 1) {
                    setAppListAdapter();
                    LL_Main.setVisibility(View.VISIBLE);
                } else {
                    Constant.IdentifyActivity = "MainActivity";
                    callforward_Ads_manages.showFullscreen(callforwardSplashActivity.this);
                }
            }
        }

    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientationBasedUI(newConfig.orientation);
    }

    /**
     * Column width is the current display width split three ways with integer division, e.g. 1080
     * px and 1081 px both give 360. The layout manager is replaced on every call, always with
     * three columns.
     */
    private void orientationBasedUI(int orientation) {
        final WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        if (trendingAppAdapter != null) {
            int width = metrics.widthPixels / 3;
            trendingAppAdapter.setLayoutParams(width);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }
}
