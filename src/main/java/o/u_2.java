package o;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A popup listing a menu's items under an anchor view (appcompat's MenuPopup). The setters take
 * effect at the next show (f); selecting an item runs it and closes the popup.
 */
public abstract class u_2 implements B_2, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
    public final Context context;
    public final int popupStyle;
    /** Lists only the items that are not shown as actions. */
    public final boolean overflowOnly;
    public final ArrayList<m_2> menus = new ArrayList<>();
    public PopupWindow.OnDismissListener dismissListener;
    public View anchor;
    public w_2 callback;
    public boolean forceShowIcon;
    public int gravity = Gravity.START;
    public boolean showTitle;
    public int horizontalOffset;
    public int verticalOffset;
    /** The area the popup grows from (set by the owner; kept for the show animation). */
    public Rect x;
    public ListPopupWindow window;
    public ArrayList<? extends MenuItem> items = new ArrayList<>();

    protected u_2(Context context, View anchor, int popupStyle, boolean overflowOnly) {
        this.context = context;
        this.anchor = anchor;
        this.popupStyle = popupStyle;
        this.overflowOnly = overflowOnly;
    }

    public void l(m_2 menu) {
        menus.add(menu);
    }

    public void r(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    public void n(View anchor) {
        this.anchor = anchor;
    }

    public void j(w_2 callback) {
        this.callback = callback;
    }

    public void o(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public void p(int gravity) {
        this.gravity = gravity;
    }

    public void s(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void q(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public void t(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public boolean a() {
        return window != null && window.isShowing();
    }

    /** Shows the last added menu under the anchor; nothing when it is already showing or has no menu. */
    public void f() {
        if (a() || menus.isEmpty()) {
            return;
        }
        m_2 menu = menus.get(menus.size() - 1);
        items = overflowOnly ? menu.getNonActionItems() : menu.getVisibleItems();
        ArrayList<CharSequence> titles = new ArrayList<>();
        for (MenuItem item : items) {
            titles.add(item.getTitle());
        }
        window = new ListPopupWindow(context, null,
                popupStyle != 0 ? popupStyle : android.R.attr.listPopupWindowStyle);
        window.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        window.setAnchorView(anchor);
        window.setDropDownGravity(gravity);
        window.setHorizontalOffset(horizontalOffset);
        window.setVerticalOffset(verticalOffset);
        window.setModal(true);
        if (showTitle && menu.getHeaderTitle() != null) {
            TextView title = new TextView(context);
            title.setText(menu.getHeaderTitle());
            window.setPromptView(title);
        }
        window.setOnItemClickListener(this);
        window.setOnDismissListener(this);
        onShow(menu);
        window.show();
    }

    /** Called as menu is shown. */
    protected void onShow(m_2 menu) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        menus.get(menus.size() - 1).performItemAction(items.get(position), 0);
        window.dismiss();
    }

    /** The popup went: its menus close, the callback and the dismiss listener are told. */
    @Override
    public void onDismiss() {
        window = null;
        for (m_2 menu : menus) {
            if (callback != null) {
                callback.c(menu, true);
            }
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
