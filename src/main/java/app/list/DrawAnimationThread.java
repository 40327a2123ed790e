package app.list;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import sorteo.bing.cerberus.BOLILLERO.Bolillero;
import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla;
import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla_Vertical;

/**
 * One draw of the three drawers: spins the ball for speedMs, then on the UI thread takes the
 * number (a random one in [min, max] when pickItself, else presetValue), hands it to the screen's
 * result method and enables the ball again. kind: 0 Bolillero, 1 Bolillero_Planilla,
 * 2 Bolillero_Planilla_Vertical.
 */
public final class DrawAnimationThread extends Thread {
    public final Activity activity;
    public final int speedMs;
    public final int min;
    public final int max;
    public final boolean pickItself;
    public final int presetValue;
    public final int kind;

    public DrawAnimationThread(Activity activity, int speedMs, int min, int max, boolean pickItself,
                               int presetValue, int kind) {
        super("DrawAnimationThread");
        this.activity = activity;
        this.speedMs = speedMs;
        this.min = min;
        this.max = max;
        this.pickItself = pickItself;
        this.presetValue = presetValue;
        this.kind = kind;
    }

    /** Called on the UI thread: marks the screen busy and starts the spin, then the wait. */
    @Override
    public synchronized void start() {
        setBusy(true);
        Animation spin = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(Math.max(1, Math.min(speedMs, 500)));
        spin.setRepeatCount(Math.max(0, speedMs / 500 - 1));
        spin.setInterpolator(new LinearInterpolator());
        ball().startAnimation(spin);
        super.start();
    }

    @Override
    public void run() {
        try {
            Thread.sleep(Math.max(0, speedMs));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        activity.runOnUiThread(this::finishDraw);
    }

    private void finishDraw() {
        View ball = ball();
        ball.clearAnimation();
        setBusy(false);
        ball.setEnabled(true);
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        int value = pickItself ? min + random().nextInt(max - min + 1) : presetValue;
        switch (kind) {
            case 0:
                Bolillero.showDrawnNumber((Bolillero) activity, value);
                break;
            case 1:
                Bolillero_Planilla.showDrawnNumber((Bolillero_Planilla) activity, value);
                break;
            default:
                Bolillero_Planilla_Vertical.onNumberDrawn((Bolillero_Planilla_Vertical) activity, value);
                break;
        }
    }

    private View ball() {
        switch (kind) {
            case 0:
                return ((Bolillero) activity).binding.drawButton;
            case 1:
                return ((Bolillero_Planilla) activity).binding.ballButton;
            default:
                return ((Bolillero_Planilla_Vertical) activity).binding.ballButton;
        }
    }

    private java.util.Random random() {
        switch (kind) {
            case 0:
                return ((Bolillero) activity).random;
            case 1:
                return ((Bolillero_Planilla) activity).random;
            default:
                return ((Bolillero_Planilla_Vertical) activity).random;
        }
    }

    /** drawing / V.busy: the reset button and the radios refuse a reset while a draw runs. */
    private void setBusy(boolean busy) {
        if (kind == 0) {
            ((Bolillero) activity).drawing = busy;
        } else if (kind == 1) {
            ((Bolillero_Planilla) activity).drawing = busy;
        } else if (kind == 2) {
            ((Bolillero_Planilla_Vertical) activity).busy = busy;
        }
    }
}
