/*
 * Three-second countdown that ticks every 750 ms and posts work onto the auto indicator on each
 * tick; when done it either starts the next round or shows the results, then hides the indicator.
 */
package app.dialog2;

import app.dispatch.RunnableDispatcher;
import app.draw.ConfettiBinding;

import android.os.CountDownTimer;
import android.view.View;

public final class DelayTimer extends CountDownTimer{
    public final ConfettiDialog owner;
    public final boolean restartOnFinish;

    public DelayTimer(ConfettiDialog owner, boolean restartOnFinish) {
        // With a 750 ms interval the three seconds give about four ticks, the first one right at
        // the start.
        super(3000, 750);
        this.owner = owner;
        this.restartOnFinish = restartOnFinish;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ConfettiDialog confettiDialog = this.owner;
        ((ConfettiBinding) confettiDialog.binding).autoIndicator.post(new RunnableDispatcher(this, 24));
    }

    @Override
    public final void onFinish() {
        final ConfettiDialog confettiDialog = this.owner;
        if (restartOnFinish) confettiDialog.startRound();
        else confettiDialog.showResults();
        ((ConfettiBinding) confettiDialog.binding).autoIndicator.setVisibility(View.GONE);
    }
}
