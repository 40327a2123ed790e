// Stand-in for Unity Ads' com.unity3d.ads.UnityAdsShowOptions (not served here).
package com.unity3d.ads;

/** Options of one show; the app passes them empty. */
public class UnityAdsShowOptions {
}
