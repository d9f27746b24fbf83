/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only the members that the app
 * calls, so that its ad code runs. It shows no real ads and reaches no network.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import com.unity3d.services.ads.UnityAdsImplementation;

public final class UnityAds {

    public enum FinishState { COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    public static void initialize(Context context, String gameId, boolean testMode) {
        UnityAdsImplementation.initialize(context, gameId, testMode);
    }

    public static void addListener(IUnityAdsListener listener) {
        UnityAdsImplementation.addListener(listener);
    }

    public static boolean isReady(String placementId) {
        return UnityAdsImplementation.isReady(placementId);
    }

    public static void show(Activity activity, String placementId) {
        UnityAdsImplementation.show(activity, placementId);
    }
}
