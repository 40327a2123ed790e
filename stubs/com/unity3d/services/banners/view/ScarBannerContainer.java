// Stand-in for Unity Ads' com.unity3d.services.banners.view.ScarBannerContainer (not served here).
package com.unity3d.services.banners.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds the AdMob banner Unity's adapter shows; none ever loads here. */
public class ScarBannerContainer extends FrameLayout {
    public ScarBannerContainer(Context context) {
        super(context);
    }

    /** The posted attach step: with no loaded banner there is nothing to attach. */
    public static void a(ScarBannerContainer container) {
    }
}
