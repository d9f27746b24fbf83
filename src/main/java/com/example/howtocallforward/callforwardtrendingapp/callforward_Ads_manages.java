/*
 * Runs the app's ads from static methods. Native and native-banner ads from the Facebook Audience
 * Network SDK are loaded and inflated into the activity's native_banner_ad_container. Facebook or
 * Unity Ads interstitials are shown on a round-robin schedule. showFullscreen is the entry point
 * for interstitials: it records the activity in callforwardAppUtils, advances the shared counter,
 * picks a network from the id that callforwardAppUtils.getNextAds returns, and either shows an ad
 * or calls transActMethod at once. After a shown ad, the Facebook dismiss listener or
 * UnityAdsListener.onUnityAdsFinish calls transActMethod and then preloads the next ad.
 */
package com.example.howtocallforward.callforwardtrendingapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.howtocallforward.R;
import com.example.howtocallforward.utils.Constant;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;

import java.util.ArrayList;
import java.util.List;

public class callforward_Ads_manages {

    public static final String TAG = "Ads_Management";
    /**
     * Holds the interstitial created by loadFacebookFullScreenAds, and each load replaces it.
     * showFullscreen shows it only when isAdLoaded reports true.
     */
    public static InterstitialAd facebookFullscren;
    public static Dialog dialog;

    public static boolean isConnected(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection. getActiveNetworkInfo is called twice, and the
        // null test guards the second call.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Loads a native banner into native_banner_ad_container without checking connectivity. The
     * container is made visible before loading, and the listener only logs errors, so it stays
     * visible if loading fails. A loaded ad is handed to showFacebookNativeBanner.
     */
    public static void loadFacebookNativeBanner(final Activity activity) {
        final NativeAdLayout nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
        nativeAdLayout.setVisibility(View.VISIBLE);
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, activity.getResources().getString(R.string.facebook_native_banner));
        // Registers the device id from resources as a test device before each load.
        AdSettings.addTestDevice(activity.getResources().getString(R.string.fb_test_id));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "onMediaDownloaded: ");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "onError: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the one created in this call.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                showFacebookNativeBanner(nativeBannerAd, nativeAdLayout, activity);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e(TAG, "onAdClicked: ");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e(TAG, "onLoggingImpression: ");
            }
        };

        // load the ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Called from onAdLoaded, once the ad's metadata can be read. Inflates facebook_native_banner,
     * adds it to the container, puts in the AdChoices view, and binds the advertiser name, social
     * context, sponsored label and call to action.
     */
    public static void showFacebookNativeBanner(NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout, Activity activity) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Add the Ad view into the ad container.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_banner, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);
        // Clears the AdChoices holder so that only one options view sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are clickable. The MediaView is passed as
        // the ad's icon view.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Loads a full native ad into the same container the banner uses. With no network, or when
     * loading fails, the container is set to GONE. It becomes visible again when the ad loads.
     */
    public static void loadFacebookNative(final Activity activity) {
        final NativeAdLayout nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
        nativeAdLayout.setVisibility(View.VISIBLE);
        if (isConnected(activity)){
            final NativeAd nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.facebook_native_id));
            AdSettings.addTestDevice(activity.getResources().getString(R.string.fb_test_id));
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(TAG, "onError: " + adError.getErrorMessage());
                    nativeAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e(TAG, "onAdLoaded: ");
                    // Same identity check as the banner listener: callbacks for other ads are
                    // ignored.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    showFacebookNative(nativeAd, activity, nativeAdLayout);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            };
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());

        }

        else{
            nativeAdLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the full native layout with icon, media, body text, social context, sponsored label
     * and call to action. Unlike the banner, it registers both a media view and an icon view.
     */
    private static void showFacebookNative(NativeAd nativeAd, Activity activity, NativeAdLayout nativeAdLayout) {
        // Unregister last ad
        nativeAd.unregisterView();

        final LayoutInflater inflater = LayoutInflater.from(activity);
        // Add the Ad view into the ad container.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIconView = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registers the media view and icon view with the ad. Clicks stay limited to the title and
        // the button.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIconView, clickableViews);
    }

    /**
     * Entry point for interstitials; "continue" below means calling transActMethod. Example with
     * Priority unset (default 3) and the counter at 0: the first call gets 1 and continues, the
     * second gets 2 and continues, and the third gets 0 and tries an ad. On an ad turn, id "f"
     * shows the Facebook interstitial if one is loaded and otherwise continues. Id "u" hands off
     * to showUnityFullscreenAds, and any other id continues.
     */
    public static void showFullscreen(Activity adsCurActivity){
        AdsPrefUtils adsPrefUtils = new AdsPrefUtils(adsCurActivity);
        // Stored because UnityAdsListener receives no activity. After the Unity ad finishes, it
        // continues and preloads on this activity.
        callforwardAppUtils.adsCurrentAcitvity = adsCurActivity;
        if (isConnected(adsCurActivity)){
            // Reads the round-robin length from preferences, 3 when unset. A stored value of 1 or
            // less makes every call an ad turn.
            int priority = getNextPriority(adsPrefUtils.getInt(callforwardAppUtils.Priority, 3) );
            Log.e(TAG, "Priority : "+priority);
            if (priority == 0){
                Boolean isShown = false;
                String id = callforwardAppUtils.getNextAds(adsCurActivity);
                id.trim();
                id.toLowerCase();
                if (id.equals("f")){
                    if (facebookFullscren != null && facebookFullscren.isAdLoaded()){
                        facebookFullscren.show();
                        isShown = true;
                    } else {
                        transActMethod(adsCurActivity);
                    }
                } else if (id.equals("u")) {
                    showUnityFullscreenAds(adsCurActivity);
                    // Marked as shown even when Unity is not ready and showUnityFullscreenAds
                    // falls back to transActMethod, so no preload follows in that case.
                    isShown = true;
                } else {
                    transActMethod(adsCurActivity);
                }

                // Preloads only when no ad was shown: for "f" with nothing loaded, and for unknown
                // ids. After a shown Facebook ad, the dismiss listener preloads instead.
                if (!isShown){
                    preloadNextTurnAds(adsCurActivity);
                }
            } else {
                transActMethod(adsCurActivity);
            }
        } else {
            transActMethod(adsCurActivity);
        }
    }


    /**
     * Asks callforwardAppUtils.getNextLoadAds which network to prepare next. Only "f" does any
     * work; Unity placements are shown here without a separate load step.
     */
    public static void preloadNextTurnAds(Activity activity){
        String id = callforwardAppUtils.getNextLoadAds(activity);
        id.trim();
        id.toLowerCase();
        if (id.equals("f")){
            loadFacebookFullScreenAds(activity);
        }
    }

    /**
     * Initializes the Audience Network SDK and replaces facebookFullscren with a new interstitial.
     * Without a network it calls transActMethod directly.
     */
    public static void loadFacebookFullScreenAds(Activity activity){
        AudienceNetworkAds.initialize(activity);

        if (isConnected(activity)) {
            facebookFullscren = new InterstitialAd(activity, activity.getResources().getString(R.string.facebook_fullscreen_id));
            AdSettings.addTestDevice(activity.getResources().getString(R.string.fb_test_id));
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d(TAG, "onInterstitialDisplayed: ");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e(TAG, "facebook Interstitial ad dismissed.");
                    // Dismissal continues the flow and then loads the next ad, so the following ad
                    // turn may find one ready.
                    transActMethod(activity);
                    preloadNextTurnAds(activity);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d(TAG, "onError: ");
                    // A load failure also calls transActMethod, even when the load was a preload
                    // with no ad on screen.
                    transActMethod(activity);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Nothing is shown here. showFullscreen shows the ad later, after checking
                    // isAdLoaded.
                    Log.d(TAG, "onAdLoaded: ");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "onAdClicked: ");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "onLoggingImpression: ");
                }
            };

            facebookFullscren.loadAd(
                    facebookFullscren.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        } else {
            transActMethod(activity);
        }
    }

    /**
     * Shows the Unity placement named in resources when it is ready, and otherwise continues at
     * once. When the ad is shown, UnityAdsListener.onUnityAdsFinish continues the flow.
     */
    public static void showUnityFullscreenAds(Activity activity){
        String placementId = activity.getResources().getString(R.string.placementId);
        Log.e(TAG, "showUnityFullscreenAds: "+ UnityAds.isReady(placementId) );
        if (UnityAds.isReady(placementId))
        {
            UnityAds.show(activity, placementId);
            UnityAdsImplementation.show(activity, placementId);
        }
        else {
            transActMethod(activity);
        }
    }


    /**
     * Unity Ads listener in which only the finish callback acts. The other callbacks just log.
     */
    public static class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.e(TAG, "onUnityAdsReady: "+ placementId);
            Log.e(TAG, "onUnityAdsReady: "+ UnityAds.isReady(placementId));

        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.e(TAG, "onUnityAdsStart: "+placementId);

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            Log.e(TAG, "onUnityAdsFinish: "+placementId );
            Log.e(TAG, "onUnityAdsFinish: "+finishState );
            // Uses the stored activity because the callback carries only the placement id. That
            // activity is whichever one showFullscreen recorded last.
            transActMethod(callforwardAppUtils.adsCurrentAcitvity);
            preloadNextTurnAds(callforwardAppUtils.adsCurrentAcitvity);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
            Log.e(TAG, "onUnityAdsError: "+placementId );
            // Errors are only logged and do not call transActMethod.
            Log.e(TAG, "onUnityAdsError: "+unityAdsError.toString());
        }
    }

    /**
     * A shared round-robin counter. With max 3, successive calls return 1, 2, 0, 1, 2,
     * 0. With max 1 or less it always returns 0, so every call tries an ad.
     */
    public static int getNextPriority(int max){
        // The counter lives in a static field of callforwardAppUtils, so every caller in the
        // process advances the same sequence.
        callforwardAppUtils.AdsPriority = callforwardAppUtils.AdsPriority + 1;
        // Using >= rather than == resets a counter left above a smaller max. For example, with the
        // counter at 4 and max 3, it becomes 5, 5 >= 3 holds, and 0 is returned.
        if(callforwardAppUtils.AdsPriority >= max){
            callforwardAppUtils.AdsPriority = 0;
        }
        return callforwardAppUtils.AdsPriority;
    }


    /**
     * Sends a broadcast whose action is the package name plus "." plus Constant.IdentifyActivity,
     * for each name listed below. For example, "HomeActivity" gives an action ending in
     * ".HomeActivity". A name not in the list sends nothing, and a null Constant.IdentifyActivity
     * throws NullPointerException at the first comparison.
     */
    public static void transActMethod(Activity activity) {

        if (Constant.IdentifyActivity.equals("MainActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".MainActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("PrivacyPolicy")) {
            Intent intent = new Intent(activity.getPackageName() + ".PrivacyPolicy");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("HomeActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".HomeActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("AlwaysForwardSelectOptionActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".AlwaysForwardSelectOptionActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("WhenBusySelectOptionActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".WhenBusySelectOptionActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("WhenUnansweredSelectOptionActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".WhenUnansweredSelectOptionActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("WhenUnreachableSelectOptionActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".WhenUnreachableSelectOptionActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("AlwaysForwardActiveServiceActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".AlwaysForwardActiveServiceActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("AlwaysForwardStopServiceActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".AlwaysForwardStopServiceActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("AlwaysForwardStatusServiceActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".AlwaysForwardStatusServiceActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("AlwaysForwardHelpActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".AlwaysForwardHelpActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("WhenBusyActiveServiceActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".WhenBusyActiveServiceActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("WhenBusyStopServiceActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".WhenBusyStopServiceActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("WhenBusyStatusServiceActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".WhenBusyStatusServiceActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("WhenUnansweredActiveServiceActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".WhenUnansweredActiveServiceActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("WhenUnansweredStopServiceActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".WhenUnansweredStopServiceActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("WhenUnansweredStatusServiceActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".WhenUnansweredStatusServiceActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("WhenUnreachableActiveServiceActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".WhenUnreachableActiveServiceActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("WhenUnreachableStopServiceActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".WhenUnreachableStopServiceActivity");
            activity.sendBroadcast(intent);
        } else if (Constant.IdentifyActivity.equals("WhenUnreachableStatusServiceActivity")) {
            Intent intent = new Intent(activity.getPackageName() + ".WhenUnreachableStatusServiceActivity");
            activity.sendBroadcast(intent);
        }
    }



}
