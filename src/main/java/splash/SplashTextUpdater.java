package splash;

import android.widget.TextView;

import sorteo.bing.cerberus.R;
import sorteo.bing.cerberus.Splash;

/**
 * One step of the splash text animation: step 0..3 shows the loading text followed by step + 1
 * dots.
 */
public final class SplashTextUpdater implements Runnable {
    public final Splash splash;
    public final TextView textView;
    public final int step;

    public SplashTextUpdater(Splash splash, TextView textView, int step) {
        this.splash = splash;
        this.textView = textView;
        this.step = step;
    }

    @Override
    public void run() {
        StringBuilder text = new StringBuilder(splash.getString(R.string.main_splash_loading));
        for (int i = 0; i <= step; i++) {
            text.append('.');
        }
        textView.setText(text);
    }
}
