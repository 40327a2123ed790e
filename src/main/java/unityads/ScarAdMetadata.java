package unityads;

/** The request of an ad: its loaded ad is stored under placementId. */
public class ScarAdMetadata {
    public final String placementId;

    public ScarAdMetadata(String placementId) {
        this.placementId = placementId;
    }
}
