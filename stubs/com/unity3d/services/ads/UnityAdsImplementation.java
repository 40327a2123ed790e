// Stand-in for Unity Ads' com.unity3d.services.ads.UnityAdsImplementation (not served here): only its token callback.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

/** The SDK's implementation class; here only the token delivery the app's dispatcher runs. */
public final class UnityAdsImplementation {
    private UnityAdsImplementation() {
    }

    /** Delivers the bidding token: with no initialized SDK there is none, so null. */
    public static void a(IUnityAdsTokenListener listener) {
        listener.onUnityAdsTokenReady(null);
    }
}
