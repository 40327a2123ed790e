package runner;

import android.app.Application;

import recreate.RecreateCallbacks;

/**
 * A runnable over two objects, chosen by kind: 5 hands the token to the recreate callbacks (first
 * is the callbacks, second the token); 6 unregisters the callbacks (first is the Application,
 * second the callbacks).
 */
public class PairRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((RecreateCallbacks) first).token = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateCallbacks) second);
        }
    }
}
