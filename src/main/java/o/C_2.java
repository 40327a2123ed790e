package o;

import android.content.Context;
import android.view.View;

/** A popup showing one menu as a single list (StandardMenuPopup). */
public final class C_2 extends u_2 {

    public C_2(int popupStyle, Context context, View anchor, m_2 menu, boolean overflowOnly) {
        super(context, anchor, popupStyle, overflowOnly);
        if (menu != null) {
            menus.add(menu);
        }
    }

    /** Shows only the menu given at construction, so adding one does nothing. */
    @Override
    public void l(m_2 menu) {
    }
}
