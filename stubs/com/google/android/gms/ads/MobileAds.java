// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (not served here): no ad network, so it never initializes.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Google Mobile Ads entry point; without a network initialize() never completes. */
public final class MobileAds {
    /** Set only by tests: true makes initialize() complete. */
    private static boolean testDelivery;

    private MobileAds() {
    }

    /** Test hook: true lets initialize() complete (on the main thread, as the SDK does). */
    public static void setTestDelivery(boolean deliver) {
        testDelivery = deliver;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (testDelivery && listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onInitializationComplete(new InitializationStatus() {
                    }));
        }
    }
}
