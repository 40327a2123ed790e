package customtabs;

import android.os.IInterface;

/** The browser's Custom Tabs service interface (ICustomTabsService). */
public interface ICustomTabsService extends IInterface {
    /** The interface descriptor written ahead of every transaction's arguments. */
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
