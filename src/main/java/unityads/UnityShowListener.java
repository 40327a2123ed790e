package unityads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import sorteo.bing.cerberus.SorteoPalabras.SorteosPalabras;

/**
 * Leaves the word-draw screen once its exit interstitial ends, whatever the completion state.
 * A failed show does nothing, so the screen stays open.
 */
public final class UnityShowListener implements IUnityAdsShowListener {
    public final SorteosPalabras activity;

    public UnityShowListener(SorteosPalabras activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        activity.finish();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }
}
