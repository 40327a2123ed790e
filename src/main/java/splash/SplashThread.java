package splash;

import android.content.Intent;

import sorteo.bing.cerberus.Main.MainActivity;
import sorteo.bing.cerberus.Splash;

/**
 * Waits while the splash text animates (its last step is at 800 ms), then, on the main thread,
 * opens the home screen and closes the splash so back does not return to it.
 */
public final class SplashThread extends Thread {
    /** Time the splash stays on screen, in milliseconds. */
    public static final long DURATION = 1500L;
    public final Splash splash;

    public SplashThread(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(DURATION);
        } catch (InterruptedException e) {
            return;
        }
        splash.runOnUiThread(this::handOver);
    }

    /** Starts MainActivity unless the splash was already closed (for example with back). */
    public void handOver() {
        if (splash.isFinishing() || splash.isDestroyed()) return;
        splash.startActivity(new Intent(splash, MainActivity.class));
        splash.finish();
    }
}
