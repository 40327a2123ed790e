// Stand-in for Unity Ads' com.unity3d.ads.IUnityAdsLoadListener (not served here).
package com.unity3d.ads;

/** Outcome of UnityAds.load. */
public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
