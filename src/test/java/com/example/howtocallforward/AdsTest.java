/*
 * Checks the ad code from the outside: native ads bound into their containers, the fullscreen-ad
 * rotation kept in preferences, behaviour with no network, the Play Store and share intents, and
 * the rate-prompt rule. Each test starts from AppTestBase's reset statics. Tests that need remote
 * settings first load them from AdConfigServer, through HomeActivity.getAppManageData or through
 * fetch.
 */
package com.example.howtocallforward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.howtocallforward.activity.BaseActivity;
import com.example.howtocallforward.activity.HomeActivity;
import com.example.howtocallforward.activity.WhenBusySelectOptionActivity;
import com.example.howtocallforward.callforwardtrendingapp.callforwardAppUtils;
import com.example.howtocallforward.callforwardtrendingapp.callforward_Ads_manages;
import com.example.howtocallforward.callforwardtrendingapp.AdsPrefUtils;
import com.example.howtocallforward.utils.Constant;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;

/** The ads and the public calls; then the rules that the ads rest on. */
public class AdsTest extends AppTestBase {

    @Test
    public void nativeAdsFillTheirContainers() {
        HomeActivity home = start(HomeActivity.class);
        ViewGroup banner = home.findViewById(R.id.native_banner_ad_container);
        // Reading the title through the container shows that the native ad was inflated into it
        // during setup.
        assertEquals("Advertiser", ((TextView) banner.findViewById(R.id.native_ad_title)).getText().toString());

        WhenBusySelectOptionActivity select = start(WhenBusySelectOptionActivity.class);
        ViewGroup nativeAd = select.findViewById(R.id.native_banner_ad_container);
        // VISIBLE here contrasts with the offline test, where the same container is GONE.
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        assertEquals("This space shows an ad.", ((TextView) nativeAd.findViewById(R.id.native_ad_body)).getText().toString());
    }

    @Test
    public void fullscreenAdsFollowSequenceAndPriorityWhileNavigationGoesOn() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // The fetch finishes on another thread, so idleUntil polls until the list fills, and idle
        // then runs what it posted to the main thread.
        home.getAppManageData();
        idleUntil(() -> callforwardAppUtils.appManageArrayList.size() > 0);
        idle();
        AdsPrefUtils prefs = new AdsPrefUtils(home);
        InterstitialAd facebook = callforward_Ads_manages.facebookFullscren;
        // Before any navigation the first Facebook interstitial is already loaded, so the first
        // click can show it.
        assertTrue(facebook.isAdLoaded());

        // ads_priority 2: every other navigation tries an ad; ads_sequence f,u: Facebook, then Unity.
        home.findViewById(R.id.when_busy).performClick();
        startedFrom(home, WhenBusySelectOptionActivity.class);
        assertFalse(facebook.isAdLoaded());
        // A default of -1 makes a missing key fail here instead of passing as 0. After the first
        // ad is shown, the position is 1.
        assertEquals(1, prefs.getInt(callforwardAppUtils.AdsPosition, -1));

        home.findViewById(R.id.when_busy).performClick();
        startedFrom(home, WhenBusySelectOptionActivity.class);
        // Priority 2 skips this second navigation, so the position does not move.
        assertEquals(1, prefs.getInt(callforwardAppUtils.AdsPosition, -1));

        home.findViewById(R.id.when_busy).performClick();
        startedFrom(home, WhenBusySelectOptionActivity.class);
        // The third navigation shows the second entry, u, and moves the position to 2.
        assertEquals(2, prefs.getInt(callforwardAppUtils.AdsPosition, -1));
        // After the Unity ad the sequence wraps, so the next Facebook ad is loaded.
        assertNotSame(facebook, callforward_Ads_manages.facebookFullscren);
        assertTrue(callforward_Ads_manages.facebookFullscren.isAdLoaded());
    }

    @Test
    public void withoutNetworkNoAdIsTriedAndNavigationGoesOn() {
        goOffline();
        WhenBusySelectOptionActivity select = start(WhenBusySelectOptionActivity.class);
        assertEquals(View.GONE, select.findViewById(R.id.native_banner_ad_container).getVisibility());
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.when_busy_btn).performClick();
        startedFrom(home, WhenBusySelectOptionActivity.class);
        // AdsPriority keeps the -1 set by the reset and no Facebook interstitial is created, yet
        // the click still opened the next screen.
        assertEquals(-1, callforwardAppUtils.AdsPriority);
        assertNull(callforward_Ads_manages.facebookFullscren);
    }

    @Test
    public void publicCallsOpenTheirIntents() {
        HomeActivity home = start(HomeActivity.class);
        BaseActivity.moreApp(home, Constant.moreAppURL);
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Constant.moreAppURL, more.getDataString());

        callforwardAppUtils.rateApp(home, "com.example.app");
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals("com.android.vending", rate.getPackage());
        // rateApp targets the Play Store package and builds the details link from the given id.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", rate.getDataString());

        callforwardAppUtils.shareApp(home, "com.example.app", "Try this: ");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is the given prefix, then the same details link, then a newline.
        assertEquals("Try this: https://play.google.com/store/apps/details?id=com.example.app\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nextAdWrapsAroundTheSequenceAndLoadOnlyPeeks() {
        HomeActivity home = start(HomeActivity.class);
        AdsPrefUtils prefs = new AdsPrefUtils(home);
        // With no sequence stored yet, the next ad defaults to f.
        assertEquals("f", callforwardAppUtils.getNextAds(home));

        prefs.putString(callforwardAppUtils.AdsType, "f,u");
        prefs.putInt(callforwardAppUtils.AdsPosition, 0);
        prefs.putInt(callforwardAppUtils.AdsTotalPosition, 2);
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            order.append(callforwardAppUtils.getNextLoadAds(home)).append(callforwardAppUtils.getNextAds(home));
        }
        // Each pair is a peek and then a take. The load call returns the letter that the take
        // returns next, without moving the position. After f and u, the third pair is f again, so
        // the position wraps after the second entry.
        assertEquals("ffuuffuuff", order.toString());
    }

    @Test
    public void rateShowsOnlyOnlineWithPositiveShowRateAndUnrated() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        AdsPrefUtils prefs = new AdsPrefUtils(home);
        // Before any fetch, RateValue is 0 from the reset, so there is no prompt.
        assertFalse(callforwardAppUtils.isShowRate(home, prefs));

        fetch(json -> json.getJSONObject("Flags").getJSONObject("show_rate").put("value", 0));
        // A show_rate of 0 keeps the prompt off even with the configuration fetched.
        assertFalse(callforwardAppUtils.isShowRate(home, prefs));

        fetch(json -> { });
        assertTrue(callforwardAppUtils.isShowRate(home, prefs));
        prefs.putInt(callforwardAppUtils.isRated, 1);
        // Once isRated is 1, the prompt stays off.
        assertFalse(callforwardAppUtils.isShowRate(home, prefs));
        prefs.putInt(callforwardAppUtils.isRated, 0);
        goOffline();
        // isRated is set back to 0 first, so only the lost network turns the prompt off here.
        assertFalse(callforwardAppUtils.isShowRate(home, prefs));
    }
}
