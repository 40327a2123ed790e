package app.list;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.AdRequestWrapper;
import ads.AdSizes;
import app.dispatch.RunnableDispatcher;
import banner.BannerAd;
import sorteo.bing.cerberus.SorteoPalabras.SorteosPalabras;

/**
 * Told when Mobile Ads has initialized; it then builds the screen's banner on the UI thread. Kind 0
 * is Bolillero (RunnableDispatcher case 21), kind 1 is SorteosPalabras (its adFrame).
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
            activity.runOnUiThread(() -> loadBanner((SorteosPalabras) activity));
        }
    }

    /** Replaces SorteosPalabras' banner with a new adaptive one as wide as the window, and loads it. */
    private static void loadBanner(SorteosPalabras self) {
        if (self.countdown != null) {
            self.binding.adFrame.removeView(self.countdown);
            self.countdown.destroy();
        }
        BannerAd banner = new BannerAd(self);
        self.countdown = banner;
        banner.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        DisplayMetrics metrics = self.getResources().getDisplayMetrics();
        int windowWidth = Build.VERSION.SDK_INT >= 30
                ? self.getWindowManager().getCurrentWindowMetrics().getBounds().width()
                : metrics.widthPixels;
        banner.setAdSize(AdSizes.adaptive(self, (int) (windowWidth / metrics.density)));
        self.binding.adFrame.addView(banner);
        banner.loadAd(new AdRequestWrapper(new AdRequest.Builder()));
    }
}
