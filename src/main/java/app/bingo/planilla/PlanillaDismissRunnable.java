package app.bingo.planilla;

import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla;

/**
 * Runnable that closes the activity's type picker and then opens the size dialog. Both kinds run
 * the same steps, dismissal first, so kind has no effect.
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
                activity.optionsDialog.dismiss();
                activity.createNumberDialog();
                return;
            }
            default: {
                Bolillero_Planilla activity = this.planilla;
                activity.optionsDialog.dismiss();
                activity.createNumberDialog();
                return;
            }
        }
    }
}
