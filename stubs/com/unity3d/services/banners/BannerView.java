// Stand-in for Unity Ads' com.unity3d.services.banners.BannerView (not served here).
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.RelativeLayout;

/** Unity's banner view; no banner ever loads here. */
public class BannerView extends RelativeLayout {
    public BannerView(Context context) {
        super(context);
    }

    /** The posted banner step: with no loaded banner there is nothing to attach. */
    public static void a(BannerView view) {
    }
}
