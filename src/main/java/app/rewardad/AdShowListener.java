/*
 * Finishes the unlock flow once a rewarded ad has been watched to the end. The option held in
 * OptionsAdapter.pendingId and pendingPosition becomes the stored and selected one, ad flags are
 * written to the "ANUNCIO" preferences, and the dialog closes. Start, click and failure events are
 * ignored, so a failed show leaves the dialog open.
 */
package app.rewardad;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class AdShowListener implements IUnityAdsShowListener {
    public final OptionsAdapter owner;

    public AdShowListener(OptionsAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Only COMPLETED counts; any other completion state grants nothing.
        if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
            String toast = this.owner.context.getString(2131886126);
            Toast.makeText(this.owner.context, toast, 0).show();
            int id = this.owner.pendingId;
            // Same store and key as a free pick in OptionClickListener, so a watched ad saves the
            // option just as a direct tap would.
            this.owner.prefs.putInt(id, "POS_PART");
            this.owner.selectedPosition = this.owner.pendingPosition;
            SharedPreferences.Editor editor = this.owner.context.getSharedPreferences("ANUNCIO", 0).edit();
            editor.putInt("ANUNCIO_PLANILLA", 1);
            // The editor keeps its pending edits, so the second apply writes both values.
            editor.apply();
            editor.putBoolean("ANUNCIO_VIP", false);
            editor.apply();
            this.owner.notifyDataSetChanged();
            this.owner.dialog.dismiss();
        }

    }
}
