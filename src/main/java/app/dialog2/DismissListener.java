/*
 * Reacts to a dialog closing in one of two ways set by mode: mode 0 treats owner as a
 * ConfettiDialog and brings back the activity's ad frame and banner countdown, while any other
 * mode treats owner as a ShareHelper and notifies its list dialog.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.View;

import share.ShareHelper;
import sorteo.bing.cerberus.SorteoPalabras.SorteosPalabras;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object owner;

    public DismissListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Object obj = owner;
        if (mode != 0) {
            // owner must be a ShareHelper on this path, or the cast throws ClassCastException.
            ShareHelper shareHelper = (ShareHelper) obj;
            ((ListDialog) shareHelper.listDialog).onDismissed();
            return;
        }
        ConfettiDialog confettiDialog = (ConfettiDialog) obj;
        // anchor must be the SorteosPalabras activity. When its banner (countdown) is null, the ad
        // frame stays hidden and nothing resumes.
        SorteosPalabras activity = (SorteosPalabras) confettiDialog.anchor;
        if (activity.countdown != null) {
            activity.binding.adFrame.setVisibility(View.VISIBLE);
            activity.countdown.resume();
        }
    }
}
