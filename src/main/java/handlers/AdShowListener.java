package handlers;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Interstitial shown on leaving a screen (Planillas; the word draw through UnityShowListener): the
 * screen finishes when the ad ends, whatever the completion state. A failed show does nothing, so
 * the screen stays open.
 */
public class AdShowListener implements IUnityAdsShowListener {
    public final Activity activity;

    public AdShowListener(Activity activity) {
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
