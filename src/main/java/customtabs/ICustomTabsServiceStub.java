package customtabs;

/** Static state of the Custom Tabs service stub side; x is read when a service connects. */
public final class ICustomTabsServiceStub {
    public static int x;

    private ICustomTabsServiceStub() {
    }
}
