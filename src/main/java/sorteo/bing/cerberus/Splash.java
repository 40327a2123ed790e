/*
 * Splash screen. It shows the splash layout, posts four SplashTextUpdater steps with indexes 0 to
 * 3 at 200, 400, 600 and 800 ms, and then starts a SplashThread that is given this activity.
 */
package sorteo.bing.cerberus;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import splash.SplashTextUpdater;
import splash.SplashThread;

import base.BaseActivity;

public class Splash extends BaseActivity {

    /**
     * Milliseconds between steps. Step n is posted at (n + 1) times this value.
     */
    private static final int INTERVAL = 200;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492900);
        TextView textView = findViewById(R.id.textViewReservado);
        // Update the text in four timed steps
        try {
            // A Handler created without a Looper binds to the calling thread's looper. Here that
            // is the main thread, so the text updates run on the UI thread.
            Handler handler1 = new Handler();
            handler1.postDelayed(new SplashTextUpdater(this, textView, 0), INTERVAL);
            Handler handler2 = new Handler();
            handler2.postDelayed(new SplashTextUpdater(this, textView, 1), INTERVAL * 2);
            Handler handler3 = new Handler();
            handler3.postDelayed(new SplashTextUpdater(this, textView, 2), INTERVAL * 3);
            Handler handler4 = new Handler();
            handler4.postDelayed(new SplashTextUpdater(this, textView, 3), INTERVAL * 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Started right after the steps are posted, and it runs alongside them rather than waiting
        // for them.
        SplashThread thread = new SplashThread(this);
        thread.start();
    }
}
