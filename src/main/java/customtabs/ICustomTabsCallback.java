package customtabs;

import android.os.IInterface;

/** The Custom Tabs callback interface a browser calls back through (ICustomTabsCallback). */
public interface ICustomTabsCallback extends IInterface {
    /** The interface descriptor written ahead of every transaction's arguments. */
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";
}
