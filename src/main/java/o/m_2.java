package o;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** A menu of the app's menu popups (appcompat's MenuBuilder); sub-menus (D_2) hang below a root menu. */
public class m_2 extends MenuBuilder {

    public m_2(Context context) {
        super(context);
    }

    /** The root menu: this one, unless this is a sub-menu. */
    public m_2 k() {
        return this;
    }

    /** Closes this menu (and all menus when closeAllMenus is true). */
    public void c(boolean closeAllMenus) {
        close(closeAllMenus);
    }
}
