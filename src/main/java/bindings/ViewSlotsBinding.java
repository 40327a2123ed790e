package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view binding of sixteen slots: the root and fifteen views in the order the caller looked them
 * up (AjustePrincipal's settings screen, Planillas' payment dialog). Callers cast each slot.
 */
public final class ViewSlotsBinding {
    public final ConstraintLayout root;
    public final View a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    public ViewSlotsBinding(ConstraintLayout root, View a, View b, View c, View d, View e, View f, View g, View h,
              View i, View j, View k, View l, View m, View n, View o) {
        this.root = root;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
