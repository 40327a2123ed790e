package o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

/**
 * A popup that shows menus one after the other, each sub-menu cascading from the last
 * (CascadingMenuPopup): E holds the menus shown, C runs its delayed hover steps.
 */
public final class g_2 extends u_2 {
    public final Handler C = new Handler(Looper.getMainLooper());
    public final ArrayList<f_2> E = new ArrayList<>();

    public g_2(Context context, View anchor, int popupStyle, boolean overflowOnly) {
        super(context, anchor, popupStyle, overflowOnly);
    }

    @Override
    protected void onShow(m_2 menu) {
        E.add(new f_2(menu));
    }

    @Override
    public void onDismiss() {
        C.removeCallbacksAndMessages(null);
        E.clear();
        super.onDismiss();
    }
}
