/*
 * Closes the vertical activity's current dialog and then opens its settings dialog. kind is
 * stored, but both branches make the same two calls, so its value changes nothing.
 */
package app.bingo.planilla;

import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla_Vertical;

public final class PlanillaVerticalDismissRunnable implements Runnable {
    public final int kind;
    public final Bolillero_Planilla_Vertical vertical;

    public PlanillaVerticalDismissRunnable(Bolillero_Planilla_Vertical activity, int kind) {
        this.kind = kind;
        this.vertical = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Bolillero_Planilla_Vertical activity = this.vertical;
                // activity.dialog has to exist before this runs, since dismiss is called on it
                // directly.
                activity.dialog.dismiss();
                activity.showSettingsDialog();
                return;
            }
            default: {
                Bolillero_Planilla_Vertical activity = this.vertical;
                activity.dialog.dismiss();
                activity.showSettingsDialog();
                return;
            }
        }
    }
}
