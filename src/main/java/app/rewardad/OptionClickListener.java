/*
 * Handles taps on an option row of OptionsAdapter. In mode 0 the option's number is saved under
 * "POS_PART" and selected at once. In any other mode the choice is parked in pendingId and
 * pendingPosition, and a new dialog is built and shown. Its buttons are wired to
 * DialogClickListener, which leads through AdLoadListener to AdShowListener, where the pick is
 * completed. Each locked tap replaces the owner's dialog and binding, so the ad listeners always
 * act on the latest dialog.
 */
package app.rewardad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.unity3d.ads.UnityAds;

import databinding.AdDialogBinding;
import app.bingo.planilla.WindowAnimationListener;
import androidx.viewbinding.ViewBindings;
import sorteo.bing.cerberus.R;

public final class OptionClickListener implements View.OnClickListener {

    public final OptionsAdapter owner;
    public final OptionItem item;
    public final int position;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // Free option: store it and select it right away
                OptionsAdapter owner = this.owner;
                // The label must be integer text; anything else makes parseInt throw
                // NumberFormatException.
                int value = Integer.parseInt(item.label);
                owner.prefs.putInt(value, "POS_PART");
                owner.selectedPosition = position;
                owner.notifyDataSetChanged();
                return;
            }

            default: {
                // Locked option: remember it and offer a rewarded ad to unlock it
                OptionsAdapter owner = this.owner;
                // -1 means no row is selected, so no row keeps the highlight while the ad is
                // pending.
                owner.selectedPosition = -1;
                // Redraws the row that was highlighted before, so it no longer looks selected.
                owner.notifyDataSetChanged();
                owner.pendingId = Integer.parseInt(item.label);
                owner.pendingPosition = position;
                Context context = owner.context;
                owner.dialog = new Dialog(context);
                // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                // setContentView.
                owner.dialog.requestWindowFeature(1);
                View dialogView = LayoutInflater.from(context).inflate(2131492910, null, false);
                // missingId is updated as each required child is looked up, so a null lookup
                // throws with the id tied to that view. The inflated root must be a
                // ConstraintLayout for the cast below.
                int missingId = 2131296353;
                Button watchAdButton = (Button) ViewBindings.findChildViewById(dialogView, R.id.reward_watch_button);
                if (watchAdButton != null) {
                    missingId = 2131296434;
                    ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(dialogView, R.id.cancel_button);
                    if (closeButton != null) {
                        ConstraintLayout root = (ConstraintLayout) dialogView;
                        if ((TextView) ViewBindings.findChildViewById(dialogView, R.id.reward_message) != null) {
                            Button cancelButton = (Button) ViewBindings.findChildViewById(dialogView, R.id.reward_cancel_button);
                            if (cancelButton != null) {
                                owner.binding = new AdDialogBinding(root, watchAdButton, closeButton, cancelButton);
                                owner.dialog.setContentView(root);
                                // ColorDrawable(0) is fully transparent, so only the layout's own
                                // background shows.
                                owner.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                owner.dialog.setCancelable(true);
                                Window window = owner.dialog.getWindow();
                                // 48 is Gravity.TOP; -1 and -2 give MATCH_PARENT width and
                                // WRAP_CONTENT height.
                                window.setGravity(48);
                                window.setLayout(-1, -2);
                                owner.dialog.setOnShowListener(new WindowAnimationListener(window, 10));
                                // The ads SDK is initialized before the watch button can trigger
                                // UnityAds.load.
                                UnityAds.initialize(context, "YOUR_UNITY_GAME_ID", false);
                                ((Button) owner.binding.watchAdButton).setOnClickListener(new DialogClickListener(owner, 0));
                                ((Button) owner.binding.cancelButton).setOnClickListener(new DialogClickListener(owner, 1));
                                ((ImageButton) owner.binding.closeButton).setOnClickListener(new DialogClickListener(owner, 2));
                                // The three buttons get modes 0, 1 and 2; modes 1 and 2 both
                                // dismiss the dialog.
                                owner.dialog.show();
                                return;
                            }
                            missingId = 2131296777;
                        } else {
                            missingId = 2131296719;
                        }
                    }
                }
                String resourceName = dialogView.getResources().getResourceName(missingId);
                // Reached only when a lookup returned null; the dialog is never shown in that
                // case.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    public final int mode;

    public OptionClickListener(OptionsAdapter owner, OptionItem item, int position, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }
}
