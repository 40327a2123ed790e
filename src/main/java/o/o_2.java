package o;

import android.view.MenuItem;

/** An item of an m_2 menu. */
public interface o_2 extends MenuItem {
}
