package com.google.android.material.timepicker;

import android.content.Context;

/** The clock face's radial group; m() places its children on the circle again (RunnableDispatcher case 13). */
public class e_2 extends RadialViewGroup {
    public e_2(Context context) {
        super(context);
    }

    public void m() {
        updateLayoutParams();
    }
}
