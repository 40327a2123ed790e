package app.bingo.planilla;

import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla;

/**
 * Runnable that closes the activity's dialog and then calls onDialogDismissed. Both kinds run the
 * same steps, dismissal first, so kind has no effect.
 */
public final class PlanillaDismissRunnable implements Runnable {
    public final int kind;
    public final Bolillero_Planilla planilla;

    public PlanillaDismissRunnable(Bolillero_Planilla planilla, int kind) {
        this.kind = kind;
        this.planilla = planilla;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Bolillero_Planilla activity = this.planilla;
                activity.dialog.dismiss();
                activity.onDialogDismissed();
                return;
            }
            default: {
                Bolillero_Planilla activity = this.planilla;
                activity.dialog.dismiss();
                activity.onDialogDismissed();
                return;
            }
        }
    }
}
