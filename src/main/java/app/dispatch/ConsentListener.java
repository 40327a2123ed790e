package app.dispatch;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;

import app.list.AdsInitListener;
import consent.ConsentManager;
import sorteo.bing.cerberus.BOLILLERO.Bolillero;
import sorteo.bing.cerberus.SorteoPalabras.SorteosPalabras;

/**
 * Consent callback of the screens with a banner: kind 19 is Bolillero, 22 is SorteosPalabras. When
 * ads may be requested it initializes Mobile Ads once per screen, and the init listener then builds
 * the banner.
 */
public final class ConsentListener implements ConsentManager.OnConsentGatheringCompleteListener {
    public final int kind;
    public final Activity activity;
    public final ConsentManager manager;

    public ConsentListener(int kind, Activity activity, ConsentManager manager) {
        this.kind = kind;
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public final void consentGatheringComplete(FormError error) {
        if (error != null) {
            Log.w("ConsentListener", error.getErrorCode() + ": " + error.getMessage());
        }
        if (!manager.consentInformation.canRequestAds()) {
            return;
        }
        if (kind == 19) {
            Bolillero bolillero = (Bolillero) activity;
            if (!bolillero.adsInitialized.getAndSet(true)) {
                MobileAds.initialize(bolillero, new AdsInitListener(bolillero, 0));
            }
        } else {
            SorteosPalabras words = (SorteosPalabras) activity;
            if (!words.adsInitialized.getAndSet(true)) {
                MobileAds.initialize(words, new AdsInitListener(words, 1));
            }
        }
    }
}
