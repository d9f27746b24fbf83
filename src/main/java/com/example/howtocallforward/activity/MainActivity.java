package com.example.howtocallforward.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.example.howtocallforward.R;
import com.example.howtocallforward.callforwardtrendingapp.AppManage;
import com.example.howtocallforward.callforwardtrendingapp.callforwardAppUtils;
import com.example.howtocallforward.callforwardtrendingapp.callforwardTrendingActivity;

/**
 * Main screen holding MainFragment. It shows one popup ad from the ad configuration, and on
 * leaving offers the trending apps, or the exit dialog when the configuration lists none.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    // The trending screen and the exit dialog finish this screen through it.
    public static MainActivity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        mainActivity = this;

        AppManage appManage = getAppManage();
        if (appManage != null && appManage.getPopup_Ads() != null && appManage.getPopup_Ads().size() > 0) {
            int index = callforwardAppUtils.getRandomNumber(appManage.getPopup_Ads().size());
            adsDialog(appManage.getPopup_Ads().get(index));
        }
    }

    /**
     * The ad configuration fetched by the splash screen, or null when there is none.
     */
    private AppManage getAppManage() {
        if (callforwardAppUtils.appManageArrayList != null && callforwardAppUtils.appManageArrayList.size() > 0) {
            return callforwardAppUtils.appManageArrayList.get(0);
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    @Override
    public void onBackPressed() {
        AppManage appManage = getAppManage();
        if (appManage != null && appManage.getTrending_Apps() != null && appManage.getTrending_Apps().size() > 0) {
            startActivity(new Intent(this, callforwardTrendingActivity.class));
        } else {
            exitApp();
        }
    }
}
