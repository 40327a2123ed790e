package b;

import android.os.IInterface;

/** The Custom Tabs callback interface a browser calls back through (ICustomTabsCallback). */
public interface a_2 extends IInterface {
    /** The interface descriptor written ahead of every transaction's arguments. */
    String i = "android.support.customtabs.ICustomTabsCallback";
}
