// Stand-in for Unity Ads' com.unity3d.ads.IUnityAdsInitializationListener (not served here).
package com.unity3d.ads;

/** Told when the SDK has initialized. */
public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
