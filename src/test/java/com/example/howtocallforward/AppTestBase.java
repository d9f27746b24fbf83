package com.example.howtocallforward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;


import com.example.howtocallforward.activity.HomeActivity;
import com.example.howtocallforward.activity.MainActivity;
import com.example.howtocallforward.callforwardtrendingapp.callforwardAppUtils;
import com.example.howtocallforward.callforwardtrendingapp.callforward_Ads_manages;
import com.example.howtocallforward.utils.Constant;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import adserver.AdConfigServer;

/**
 * Runs the app's screens as the app joins them: the shared statics are reset before each test,
 * clicks follow the fullscreen-ad broadcast, and started screens are built from their intents.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetSharedState() {
        Constant.IdentifyActivity = "IdentifyActivity";
        callforwardAppUtils.AdsPriority = -1;
        callforwardAppUtils.RateValue = 0;
        callforwardAppUtils.appManageArrayList = new ArrayList<>();
        callforward_Ads_manages.facebookFullscren = null;
        MainActivity.mainActivity = null;
    }

    @After
    public void restoreConfiguration() {
        AdConfigServer.setConfiguration(null);
    }

    /** How a test changes the stand-in's configuration. */
    protected interface Edit {
        void apply(JSONObject configuration) throws JSONException;
    }

    /** Has the ad-configuration stand-in serve its configuration file, edited. */
    protected static void serve(Edit edit) throws Exception {
        AdConfigServer.start();
        JSONObject configuration = new JSONObject(AdConfigServer.readConfigurationFile());
        edit.apply(configuration);
        AdConfigServer.setConfiguration(configuration.toString());
    }

    /** Serves the configuration, edited, and fetches it the way the splash screen does. */
    protected static void fetch(Edit edit) throws Exception {
        serve(edit);
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class).create().get();
        screen.new getPrivateAdsDialog().doInBackground();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that comes from other threads. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    /** Lays the view out on a phone-sized screen, so that a list binds its rows. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    protected static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen that the given one started last, which must be of the expected class. */
    protected static Intent startedFrom(Activity from, Class<? extends Activity> expected) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the view and builds the screen that the click leads to through the ad broadcast. */
    protected static <T extends Activity> T clickThrough(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        Intent intent = startedFrom(from, expected);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
