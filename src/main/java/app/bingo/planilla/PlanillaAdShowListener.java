/*
 * Unity Ads show callbacks for a Bolillero_Planilla activity. A finished show closes the activity,
 * while the click, start and failure callbacks do nothing, so this listener leaves the activity
 * open when a show fails.
 */
package app.bingo.planilla;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla;

public final class PlanillaAdShowListener implements IUnityAdsShowListener {
    public final Bolillero_Planilla activity;

    public PlanillaAdShowListener(Bolillero_Planilla activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Runs for any completion state, so a skipped ad closes the activity just as a watched one
        // does.
        this.activity.finish();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }
}
