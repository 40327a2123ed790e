// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (not served here): no ad network, so a load never fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An AdMob banner view; it stays empty because no ad can load here. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Sends the request; with no network it fails and the view stays empty. */
    public void loadAd(AdRequest request) {
    }

    /** No ad runs here, so there is nothing to pause. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
