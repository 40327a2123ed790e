package app.list;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.dispatch.RunnableDispatcher;
import banner.BannerAd;
import sorteo.bing.cerberus.SorteoPalabras.SorteosPalabras;

/**
 * Told when Mobile Ads has initialized; it then builds the screen's banner on the UI thread. Kind 0
 * is Bolillero (RunnableDispatcher case 21, its adContainer), kind 1 is SorteosPalabras (its adFrame).
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final Activity activity;
    public final int kind;

    public AdsInitListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        if (kind == 0) {
            activity.runOnUiThread(new RunnableDispatcher(activity, 21));
        } else {
            activity.runOnUiThread(() -> {
                SorteosPalabras self = (SorteosPalabras) activity;
                self.countdown = loadBanner(self, self.binding.adFrame, self.countdown);
            });
        }
    }

    /**
     * Detaches and destroys the old banner, so the container holds only one, then adds a new
     * adaptive banner as wide as the window to the container, loads it and returns it.
     */
    public static BannerAd loadBanner(Activity activity, FrameLayout container, BannerAd old) {
        if (old != null) {
            container.removeView(old);
            old.destroy();
        }
        BannerAd banner = new BannerAd(activity);
        banner.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // From API 30 the window's own width is used, which can be narrower than the display, for
        // example in split screen.
        int windowWidth = Build.VERSION.SDK_INT >= 30
                ? activity.getWindowManager().getCurrentWindowMetrics().getBounds().width()
                : metrics.widthPixels;
        // The width in dp is truncated: 1080 px at density 2.75 gives 392.
        banner.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(activity,
                (int) (windowWidth / metrics.density)));
        container.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
        return banner;
    }
}
