package banner;

import android.content.Context;

import com.google.android.gms.ads.AdView;

/**
 * The app's AdMob banner view (Bolillero.ads, SorteosPalabras.countdown): an AdView with its
 * pause, resume and destroy.
 */
public class BannerAd extends AdView {
    public BannerAd(Context context) {
        super(context);
    }
}
