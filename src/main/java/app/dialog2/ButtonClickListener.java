/*
 * Handles a click for a ConfettiDialog: mode 0 either starts another round or shows the results,
 * chosen by the next button's label, and any other mode only dismisses the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.view.View;

import app.draw.ConfettiBinding;
import sorteo.bing.cerberus.SorteoPalabras.SorteosPalabras;

public final class ButtonClickListener implements View.OnClickListener {
    public final ConfettiDialog owner;
    public final int mode;

    public ButtonClickListener(ConfettiDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            ((Dialog) this.owner.dialog).dismiss();
            return;
        }
        ConfettiDialog context = this.owner;
        // The label is compared with a string resource, so a button showing any other text sends
        // the click to showResults.
        if (((ConfettiBinding) context.binding).nextButton.getText().equals(((SorteosPalabras) context.activity).getString(2131886200))) {
            context.startRound();
        } else {
            context.showResults();
        }
    }
}
