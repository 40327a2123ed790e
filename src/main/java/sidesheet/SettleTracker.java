package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.dispatch.RunnableDispatcher;

/**
 * Keeps a side sheet settling towards its target state, one animation frame at a time
 * (RunnableDispatcher case 26 is the frame step).
 */
public class SettleTracker {
    public final SideSheetBehavior<?> behavior;
    public final View view;
    public int targetState;
    /** True while a frame step is posted. */
    public boolean posted;

    public SettleTracker(SideSheetBehavior<?> behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    /** Posts the next frame step towards state, unless one is already posted. */
    public void settleTo(int state) {
        targetState = state;
        if (!posted) {
            view.postOnAnimation(new RunnableDispatcher(this, 26));
            posted = true;
        }
    }
}
