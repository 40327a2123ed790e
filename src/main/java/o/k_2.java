package o;

import android.view.MenuItem;

/** Told when an item of a menu is selected or the menu's mode changes (MenuBuilder.Callback). */
public interface k_2 {
    /** true when the selection is consumed. */
    boolean i(m_2 menu, MenuItem item);

    void o(m_2 menu);
}
