package actionbar;

import android.view.Window;

import o.m_2;

/** An activity's appcompat delegate, as its action menu sees it: the window and closing the menu. */
public class ActionMenuHost {
    public final Window window;
    public boolean closingActionMenu;

    public ActionMenuHost(Window window) {
        this.window = window;
    }

    /** Tells the window's callback that the action-bar menu closed (once, even if closing re-enters). */
    public void checkCloseActionMenu(m_2 menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }
}
