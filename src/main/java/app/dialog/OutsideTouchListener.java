/*
 * Treats touches outside a dialog's content as outside touches. The content bounds come from the
 * touched view's android.R.id.content child, shifted by the left and top offsets captured at
 * construction. A touch inside returns false so normal dispatch goes on, and otherwise the result
 * of Dialog.onTouchEvent on a copy of the event is returned.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int    left, top, touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog   = dialog;
        this.left     = rect.left;
        this.top      = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext())
                                          .getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final View  content = view.findViewById(android.R.id.content);
        final float cLeft   = content.getLeft() + left;
        final float cRight  = cLeft + content.getWidth();
        final float cTop    = content.getTop()  + top;
        final float cBottom = cTop  + content.getHeight();

        if (new RectF(cLeft, cTop, cRight, cBottom)
                .contains(event.getX(), event.getY())) {
            return false;
        }

        final MotionEvent outside = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP)
            outside.setAction(MotionEvent.ACTION_OUTSIDE);

        // Below Android P the copy becomes a DOWN just beyond the slop above and left of the
        // origin, e.g. (-9,-9) for a slop of 8.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outside.setAction(MotionEvent.ACTION_DOWN);
            outside.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        view.performClick();
        return dialog.onTouchEvent(outside);
    }
}
