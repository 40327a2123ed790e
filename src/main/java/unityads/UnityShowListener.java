package unityads;

import handlers.AdShowListener;

import sorteo.bing.cerberus.SorteoPalabras.SorteosPalabras;

/** Leaves the word-draw screen once its exit interstitial ends, as AdShowListener does for Planillas. */
public final class UnityShowListener extends AdShowListener {
    public UnityShowListener(SorteosPalabras activity) {
        super(activity);
    }
}
