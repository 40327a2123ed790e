package b;

/** Static state of the Custom Tabs service stub side; x is read when a service connects. */
public final class c_2 {
    public static int x;

    private c_2() {
    }
}
