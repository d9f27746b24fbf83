/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only the members that the app
 * calls, so that its ad code runs. It shows no real ads and reaches no network.
 */
package com.unity3d.ads;

public interface IUnityAdsListener {

    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
