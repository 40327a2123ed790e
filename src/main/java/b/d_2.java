package b;

import android.os.IInterface;

/** The browser's Custom Tabs service interface (ICustomTabsService). */
public interface d_2 extends IInterface {
    /** The interface descriptor written ahead of every transaction's arguments. */
    String j = "android.support.customtabs.ICustomTabsService";
}
