package ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

/** Banner sizes the app asks AdMob for. */
public final class AdSizes {
    private AdSizes() {
    }

    /** The anchored adaptive banner size for this width in dp, in the current orientation. */
    public static AdSize adaptive(Context context, int widthDp) {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(context, widthDp);
    }
}
