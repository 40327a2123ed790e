package o;

import android.content.Context;

/** A sub-menu: its root menu is its parent's root menu. */
public class D_2 extends m_2 {
    /** The parent menu. */
    public final m_2 W;

    public D_2(Context context, m_2 parent) {
        super(context);
        this.W = parent;
    }

    @Override
    public m_2 k() {
        return W.k();
    }
}
