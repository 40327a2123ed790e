// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus (not served here).
package com.google.android.gms.ads.initialization;

/** The state of the ad adapters after initialization; the app reads none of it. */
public interface InitializationStatus {
}
