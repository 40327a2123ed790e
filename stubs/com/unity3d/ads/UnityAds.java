// Stand-in for Unity Ads' com.unity3d.ads.UnityAds (not served here): no ad network, so nothing initializes, loads or shows.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

/** Unity Ads entry point; with no network it stays uninitialized and every load and show fails. */
public final class UnityAds {
    /** Set only by tests: null means no network; otherwise ads load and each show ends in this state. */
    private static UnityAdsShowCompletionState testDelivery;

    private UnityAds() {
    }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED }

    public enum UnityAdsShowError { NOT_INITIALIZED }

    /** Test hook: null (the default) takes the network away; a state makes the SDK initialized and deliver. */
    public static void setTestDelivery(UnityAdsShowCompletionState state) {
        testDelivery = state;
    }

    /** Without a network the SDK cannot start, so this leaves it uninitialized. */
    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static boolean isInitialized() {
        return testDelivery != null;
    }

    public static void load(String placementId) {
        load(placementId, null);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (listener == null) return;
        if (isInitialized()) {
            listener.onUnityAdsAdLoaded(placementId);
        } else {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED,
                    "Unity Ads is not initialized");
        }
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        show(activity, placementId, new UnityAdsShowOptions(), listener);
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
            IUnityAdsShowListener listener) {
        if (listener == null) return;
        if (isInitialized()) {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, testDelivery);
        } else {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED,
                    "Unity Ads is not initialized");
        }
    }
}
