/*
 * Applies a window animation style to a dialog's window once the dialog is shown, with the style
 * chosen by kind. Kind 4 and any value outside 0 to 9 get one style, and kinds 0 to 3 and 5 to 9
 * get the other.
 */
package app.bingo.planilla;

import android.content.DialogInterface;
import android.view.Window;

public final class WindowAnimationListener implements DialogInterface.OnShowListener {
    public final int kind;
	public final Window window;
    public WindowAnimationListener(Window window, int kind) {
    	this.kind = kind;
        this.window = window;
    }

    @Override public void onShow(DialogInterface s0) {
    	// The Window used is the one captured at construction, and the dialog passed in is not
    	// used.
    	Window w = window;
    	switch (kind) {
    		case 0: w.setWindowAnimations(2131951910); return;
    		case 1: w.setWindowAnimations(2131951910); return;
    		case 2: w.setWindowAnimations(2131951910); return;
    		case 3: w.setWindowAnimations(2131951910); return;
    		case 4: w.setWindowAnimations(2131951909); return;
    		case 5: w.setWindowAnimations(2131951910); return;
    		case 6: w.setWindowAnimations(2131951910); return;
    		case 7: w.setWindowAnimations(2131951910); return;
    		case 8: w.setWindowAnimations(2131951910); return;
    		case 9: w.setWindowAnimations(2131951910); return;
    		default: w.setWindowAnimations(2131951909);
    	}
    }
}
