// Stand-in for Unity Ads' com.unity3d.services.ads.operation.show.ShowOperationState (not served here).
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** One show request: its placement and listener. */
public class ShowOperationState {
    public final String placementId;
    public final IUnityAdsShowListener listener;

    public ShowOperationState(String placementId, IUnityAdsShowListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The posted show step: with no initialized SDK the show fails. */
    public static void a(ShowOperationState state) {
        state.listener.onUnityAdsShowFailure(state.placementId, UnityAds.UnityAdsShowError.NOT_INITIALIZED,
                "Unity Ads is not initialized");
    }
}
