/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only the members that the app
 * calls, so that its ad code runs. It shows no real ads and reaches no network.
 */
package com.unity3d.services.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Ready once initialized. A show reports start, then finish (COMPLETED), to the listeners added,
 * once the main looper runs on; a show asked for while one is on screen reports SHOW_ERROR.
 */
public final class UnityAdsImplementation {

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static boolean initialized;
    private static boolean showing;

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static boolean isReady(String placementId) {
        return initialized;
    }

    public static void show(Activity activity, String placementId) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (!initialized || showing) {
            mainHandler.post(() -> {
                for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                    listener.onUnityAdsError(UnityAds.UnityAdsError.SHOW_ERROR, placementId);
                }
            });
            return;
        }
        showing = true;
        mainHandler.post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsStart(placementId);
            }
            showing = false;
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsFinish(placementId, UnityAds.FinishState.COMPLETED);
            }
        });
    }
}
