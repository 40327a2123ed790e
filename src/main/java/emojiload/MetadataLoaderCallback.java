package emojiload;

/** Told whether the emoji font loaded. */
public interface MetadataLoaderCallback {
    void onLoaded(MetadataRepo repo);

    void onFailed(Throwable throwable);
}
