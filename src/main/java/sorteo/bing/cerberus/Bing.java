/*
 * Initializes Unity Ads once per process, before any activity is created, with test mode turned
 * off.
 */
package sorteo.bing.cerberus;

import android.app.Application;

import com.unity3d.ads.UnityAds;

public class Bing extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
    }
}
