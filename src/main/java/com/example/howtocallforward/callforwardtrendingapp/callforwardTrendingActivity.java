/*
 * Shows a full-screen grid of trending apps drawn from the first entry of
 * callforwardAppUtils.appManageArrayList, with three buttons. The grid is filled at once in
 * onCreate, without waiting for any broadcast. Rate passes this app's own package name to
 * callforwardAppUtils.rateApp, Continue finishes only this screen, and Close finishes this screen
 * and also the MainActivity instance held in MainActivity.mainActivity when it is set.
 */
package com.example.howtocallforward.callforwardtrendingapp;

import android.content.Context;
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

public class callforwardTrendingActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    callforwardTrendingAdapter trendingAppAdapter;
    public static callforwardTrendingActivity trendingAppActivity;
    private static final String TAG = "callforwardTrendingActivity";
    private TextView btnRate, btnContinue, closeApp;
    private LinearLayout main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trending_activity);

        // Exposes the running instance through a static field. Each onCreate overwrites it, and
        // onDestroy clears it.
        trendingAppActivity = this;

        recyclerView = findViewById(R.id.recyclerView);
        main = findViewById(R.id.main);
        btnRate = findViewById(R.id.btnRate);
        btnContinue = findViewById(R.id.btnContinue);
        closeApp = findViewById(R.id.closeApp);

        setAppListAdapter();

        btnRate.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        closeApp.setOnClickListener(this);
    }

    /**
     * There is no extra notifyDataSetChanged here; RecyclerView reads a newly set adapter anyway,
     * and setData notifies on its own.
     */
    public void setAppListAdapter() {
        // This runs while trendingAppAdapter is still null on the first call. The adapter receives
        // a column width only on a later call or a configuration change.
        orientationBasedUI(getResources().getConfiguration().orientation);
        trendingAppAdapter = new callforwardTrendingAdapter(this);
        recyclerView.setAdapter(trendingAppAdapter);
        if (callforwardAppUtils.appManageArrayList != null && callforwardAppUtils.appManageArrayList.size() > 0) {
            trendingAppAdapter.setData(callforwardAppUtils.appManageArrayList.get(0).getTrending_Apps());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only while it still refers to this instance, keeping a newer
        // instance's reference intact.
        if (trendingAppActivity == this) {
            trendingAppActivity = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientationBasedUI(newConfig.orientation);
    }

    /**
     * Width is the display width divided by 3 with integer division, e.g. 720 px gives 240 px per
     * column; the grid always has three columns whatever the orientation.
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

    @Override
    public void onClick(View v) {
        // Only the three button ids are handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.btnRate:
                callforwardAppUtils.rateApp(this, getPackageName());
                break;
            case R.id.btnContinue:
                finish();
                break;
            case R.id.closeApp:
                // The static may be null, so MainActivity is finished only when it is set; this
                // screen is finished either way.
                if (MainActivity.mainActivity != null) {
                    MainActivity.mainActivity.finish();
                }
                finish();
                break;
        }
    }
}
