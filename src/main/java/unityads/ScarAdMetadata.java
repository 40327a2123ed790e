package unityads;

/** The request of an ad: a is the placement key its loaded ad is stored under. */
public class ScarAdMetadata {
    public final String a;

    public ScarAdMetadata(String placementId) {
        this.a = placementId;
    }
}
