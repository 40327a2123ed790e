// Stand-in for material's com.google.android.material.sidesheet.SideSheetBehavior (newer than the material served here): only the members called.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

/** Behavior of a side sheet; here only its drag helper, its state and the state setter. */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** The drag helper, null until the sheet is laid out. */
    public ViewDragHelper i;
    /** The current state, numbered as the library's (2 = settling). */
    public int h;

    /** Sets the state. */
    public void r(int state) {
        h = state;
    }
}
