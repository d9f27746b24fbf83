/*
 * Drives the launcher activity against a local HTTP server that serves the ad configuration. A
 * good answer reveals the trending grid, a get_started value of 0 skips on to the main screen, a
 * malformed body leaves the splash waiting, and no network opens the main screen at once. The last
 * test reads back the flags the splash stores in preferences. The server is started before each
 * test, and a server that is already running is left in place.
 */
package com.example.howtocallforward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.howtocallforward.activity.MainActivity;
import com.example.howtocallforward.callforwardtrendingapp.callforwardAppUtils;
import com.example.howtocallforward.callforwardtrendingapp.callforwardSplashActivity;
import com.example.howtocallforward.callforwardtrendingapp.AdsPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import adserver.AdConfigServer;

/** The launcher with and without a network, and the flags it stores. */
public class SplashTest extends AppTestBase {

    @Before
    public void startAdServer() throws Exception {
        AdConfigServer.start();
    }

    @Test
    public void onlineStartShowsTrendingGridWhoseRowsAndGetStartedLeadOn() throws Exception {
        callforwardSplashActivity splash = start(callforwardSplashActivity.class);
        View main = splash.findViewById(R.id.LL_Main);
        // The grid container appears only after the configuration response is handled, so the test
        // idles until it is visible instead of waiting a fixed time.
        idleUntil(() -> main.getVisibility() == View.VISIBLE);
        RecyclerView grid = splash.findViewById(R.id.recyclerView);
        // Children exist only after a layout pass; the three rows match the three configured apps.
        layOut(grid);
        assertEquals(3, grid.getChildCount());

        // Tapping the second row opens that app's store page through a view intent.
        grid.getChildAt(1).findViewById(R.id.main).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.recorder", store.getDataString());

        clickThrough(splash, R.id.btnGetStarted, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineStartWithoutGetStartedGoesOnToMainScreen() throws Exception {
        // serve edits the JSON the server returns; with get_started at 0 the splash moves on to
        // MainActivity by itself.
        serve(json -> json.getJSONObject("Flags").getJSONObject("get_started").put("value", 0));
        callforwardSplashActivity splash = start(callforwardSplashActivity.class);
        idleUntil(splash::isFinishing);
        startedFrom(splash, MainActivity.class);
    }

    @Test
    public void malformedConfigurationLeavesSplashWaiting() throws Exception {
        // The unterminated array makes parsing fail, so the app list stays empty and nothing is
        // started.
        AdConfigServer.setConfiguration("{\"Flags\": [");
        callforwardSplashActivity splash = start(callforwardSplashActivity.class);
        // With no visible change to wait for, a fixed pause gives the request time to complete.
        Thread.sleep(1000);
        idle();
        assertEquals(0, callforwardAppUtils.appManageArrayList.size());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.GONE, splash.findViewById(R.id.LL_Main).getVisibility());
    }

    @Test
    public void offlineStartOpensMainScreen() {
        goOffline();
        ActivityController<callforwardSplashActivity> controller = Robolectric.buildActivity(callforwardSplashActivity.class).setup();
        callforwardSplashActivity splash = controller.get();
        startedFrom(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void configurationFlagsAreStored() throws Exception {
        callforwardSplashActivity splash = start(callforwardSplashActivity.class);
        // A non-empty app list serves as the sign that the configuration has been handled and
        // saved.
        idleUntil(() -> callforwardAppUtils.appManageArrayList.size() > 0);
        AdsPrefUtils prefs = new AdsPrefUtils(splash);
        // A default of -1 tells a missing key apart from a stored zero, which matters for
        // AdsPosition, expected to be 0.
        assertEquals(2, prefs.getInt(callforwardAppUtils.Priority, -1));
        assertEquals(1, prefs.getInt(callforwardAppUtils.extraparameter, -1));
        assertEquals(1, prefs.getInt(callforwardAppUtils.getStarted, -1));
        assertEquals("f,u", prefs.getString(callforwardAppUtils.AdsType));
        assertEquals(0, prefs.getInt(callforwardAppUtils.AdsPosition, -1));
        assertEquals(2, prefs.getInt(callforwardAppUtils.AdsTotalPosition, -1));
        assertEquals(2, callforwardAppUtils.appManageArrayList.get(0).getFlags().getShow_rate().getValue());
    }
}
