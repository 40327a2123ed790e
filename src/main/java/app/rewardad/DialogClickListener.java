/*
 * Click handler for the reward dialog's buttons, chosen by action. Action 0 starts loading the
 * rewarded ad, whose result goes to the owner's AdLoadListener; any other value closes the dialog.
 */
package app.rewardad;

import android.view.View;

import com.unity3d.ads.UnityAds;

public final class DialogClickListener implements View.OnClickListener {
    public final OptionsAdapter owner;

    public DialogClickListener(OptionsAdapter owner, int mode) {
        super();
        this.action = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // Disabled until the load answers, so repeated taps cannot show the ad twice.
                owner.binding.watchAdButton.setEnabled(false);
                UnityAds.load("Rewarded_Android", owner.loadListener);
                break;
            case 1:
            // Action 2, used by the close icon, also lands here.
            default:
                owner.dialog.dismiss();
                break;
        }
    }

    public final int action;
}
