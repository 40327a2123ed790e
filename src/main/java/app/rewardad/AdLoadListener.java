/*
 * Reacts to the outcome of loading the rewarded ad requested from the dialog. On success it
 * relabels and re-enables the dialog's watch button, then shows the ad and hands the show events
 * to the owner's AdShowListener. All views and the context come from the owning OptionsAdapter.
 */
package app.rewardad;

import android.app.Activity;
import android.widget.Button;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public final class AdLoadListener implements IUnityAdsLoadListener {
    public final OptionsAdapter owner;

    public AdLoadListener(OptionsAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        ((Button)this.owner.binding.watchAdButton).setText(this.owner.context.getResources().getString(2131886471));
        ((Button)this.owner.binding.watchAdButton).setEnabled(true);
        // The ad is shown right after it loads. The context is cast to Activity, so the adapter
        // must be built with one.
        UnityAds.show((Activity)this.owner.context, "Rewarded_Android", new UnityAdsShowOptions(), this.owner.showListener);
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // On failure a toast, a button label change and the button enabled again. The dialog
        // stays open for another try.
        String mensaje = this.owner.context.getString(2131886129);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.owner.context, mensaje, 0).show();
        ((Button)this.owner.binding.watchAdButton).setText(this.owner.context.getResources().getString(2131886128));
        ((Button)this.owner.binding.watchAdButton).setEnabled(true);
    }
}
