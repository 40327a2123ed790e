package j5;

/** Told when an ad has loaded. */
public interface b_2 {
    void onAdLoaded();
}
