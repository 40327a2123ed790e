package unityads;

/** Told when an ad has loaded. */
public interface ScarLoadListener {
    void onAdLoaded();
}
