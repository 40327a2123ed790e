package j5;

/** The request of an ad: a is the placement key its loaded ad is stored under. */
public class c_2 {
    public final String a;

    public c_2(String placementId) {
        this.a = placementId;
    }
}
