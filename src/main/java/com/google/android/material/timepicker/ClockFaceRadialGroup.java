package com.google.android.material.timepicker;

import android.content.Context;

/** The clock face's radial group; placeChildren() places its children on the circle again (RunnableDispatcher case 13). */
public class ClockFaceRadialGroup extends RadialViewGroup {
    public ClockFaceRadialGroup(Context context) {
        super(context);
    }

    public void placeChildren() {
        updateLayoutParams();
    }
}
