package snackbar;

import android.view.View;
import android.view.ViewGroup;

/**
 * A snackbar's view with its window insets: the system bars' bottom, left and right
 * sizes are added to the margins it was given (e applies them).
 */
public class BottomBarInsetMargins {
    public final View view;
    public final int bottomMargin;
    public final int leftMargin;
    public final int rightMargin;
    public int extraBottomInset;
    public int extraLeftInset;
    public int extraRightInset;

    public BottomBarInsetMargins(View view) {
        this.view = view;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        this.bottomMargin = params.bottomMargin;
        this.leftMargin = params.leftMargin;
        this.rightMargin = params.rightMargin;
    }

    public void e() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = bottomMargin + extraBottomInset;
        params.leftMargin = leftMargin + extraLeftInset;
        params.rightMargin = rightMargin + extraRightInset;
        view.requestLayout();
    }
}
