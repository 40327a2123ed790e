package handlers;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import sorteo.bing.cerberus.Planillas.Planillas;

/**
 * Interstitial shown on leaving Planillas: the screen finishes when the ad ends, whatever the
 * completion state. A failed show does nothing, so the screen stays open.
 */
public final class AdShowListener implements IUnityAdsShowListener {
    public final Planillas activity;

    public AdShowListener(Planillas activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        activity.finish();
    }
}
