package b7;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/** Theme colour helpers. */
public final class b_2 {
    private b_2() {
    }

    /** The colour the theme gives attr, or defaultColor when the theme does not set it. */
    public static int n(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    /** overlayColor laid over color at overlayAlpha (0..1) times its own alpha. */
    public static int u(float overlayAlpha, int color, int overlayColor) {
        return MaterialColors.layer(color, overlayColor, overlayAlpha);
    }
}
