package p;

import o.m_2;
import o.o_2;

/** Told when the pointer enters or leaves an item of a popup menu (MenuItemHoverListener). */
public interface I0 {
    /** The pointer left item of menu. */
    void e(m_2 menu, o_2 item);

    /** The pointer entered item of menu. */
    void h(m_2 menu, o_2 item);
}
