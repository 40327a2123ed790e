package m1;

/** Loads local Uris (content, file, android.resource) with fetchers from its factory. */
public final class D_2 implements r_2 {
    public final C_2 factory;

    public D_2(C_2 factory) {
        this.factory = factory;
    }
}
