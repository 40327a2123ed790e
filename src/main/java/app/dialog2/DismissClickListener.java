/*
 * Closes the Dialog it was built with when its view is clicked. The int given at construction
 * picks a switch branch. Every branch ends in dismiss, including the default for values other than
 * 0 to 2, so the result of a click is the same for any type.
 */
package app.dialog2;

import android.app.Dialog;
import android.view.View;

import sorteo.bing.cerberus.Main.MainActivity;
import sorteo.bing.cerberus.Planillas.Planillas;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int type;

    public DismissClickListener(Dialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;

        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                int i2 = MainActivity.initial;
                dialog.dismiss();
                break;
            default:
                int i3 = Planillas.DEFAULT_OPTION;
                dialog.dismiss();
                break;
        }
    }
}
