// Stand-in for Unity Ads' com.unity3d.ads.IUnityAdsTokenListener (not served here).
package com.unity3d.ads;

/** Receives the bidding token, null when there is none. */
public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
