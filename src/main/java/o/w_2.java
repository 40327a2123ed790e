package o;

/** Told when a menu of a popup closes or opens a sub-menu (MenuPresenter.Callback). */
public interface w_2 {
    /** The menu closed; allMenusAreClosing when every menu of the popup goes. */
    void c(m_2 menu, boolean allMenusAreClosing);

    /** A sub-menu is about to open; true when the callback handles it. */
    boolean n(m_2 subMenu);
}
