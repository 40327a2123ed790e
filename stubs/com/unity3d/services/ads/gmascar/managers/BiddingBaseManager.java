// Stand-in for Unity Ads' com.unity3d.services.ads.gmascar.managers.BiddingBaseManager (not served here).
package com.unity3d.services.ads.gmascar.managers;

/** Collects bidding signals for Unity's AdMob adapter; no ad network exists here. */
public class BiddingBaseManager {
    /** The posted signal step: with no network there are no signals to collect, so it does nothing. */
    public static void c(BiddingBaseManager manager) {
    }
}
