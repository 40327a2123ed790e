package app.tasks;

import app.dialog2.TurnTimer;
import app.draw.ConfettiBinding;

/** Shows the seconds left of a word-draw countdown (kind 1, the only kind) on the UI thread. */
public final class TickRunnable implements Runnable {
    public final int seconds;
    public final int kind;
    public final TurnTimer timer;

    public TickRunnable(int seconds, int kind, TurnTimer timer) {
        this.seconds = seconds;
        this.kind = kind;
        this.timer = timer;
    }

    @Override
    public void run() {
        ((ConfettiBinding) timer.owner.binding).countdownText.setText(String.valueOf(seconds));
    }
}
