package popupmenu;

import o.f_2;
import o.m_2;
import o.o_2;

/**
 * The delayed step of hovering an item of a cascading popup (kind 21): the menu shown after the
 * hovered one closes, and a hovered item with a sub-menu opens it.
 */
public final class SubMenuHoverRunnable implements Runnable {
    public final Object owner;
    public final f_2 next;
    public final o_2 item;
    public final m_2 menu;
    public final int kind;

    public SubMenuHoverRunnable(Object owner, f_2 next, o_2 item, m_2 menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.c(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // FLAG_KEEP_OPEN_ON_SUBMENU_OPENED: the hovered menu stays open under its sub-menu.
            menu.performItemAction(item, 4);
        }
    }
}
