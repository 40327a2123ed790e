package app.tint;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * Tints only colors that match baseColor at full alpha, and only when enabled. The
 * strength grows with distance, scaled by screen density.
 */
public final class ColorFader {
    /**
     * Math.round(5.1000000000000005) is 5.
     */
    public static final int SHADOW_RADIUS =
            (int) Math.round(5.1000000000000005);

    public final int baseColor;
    public final int minAlpha;
    public final float density;
    public final boolean enabled;
    public final int shadowColor;

    public ColorFader(Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(
                context, com.google.android.material.R.attr.elevationOverlayEnabled,
                false);
        this.minAlpha = MaterialColors.getColor(
                context, com.google.android.material.R.attr.elevationOverlayColor,
                0);
        this.shadowColor = MaterialColors.getColor(
                context, sorteo.bing.cerberus.R.attr.elevationOverlayAccentColor,
                0);
        this.baseColor = MaterialColors.getColor(
                context, com.google.android.material.R.attr.colorSurface,
                0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int tintColor(int oldColor, float distance) {
        final int values;
        if (enabled && ColorUtils.setAlphaComponent(oldColor, 255) == baseColor) {
            final float levelF;

            // Tint strength grows logarithmically with the distance relative to the screen density.
            if (density <= 0 || distance <= 0) {
                // A non-positive density or distance gives level 0, which also skips the shadow
                // blend below. This also avoids dividing by a zero density.
                levelF = 0;
            } else {
                // Example: distance equal to density gives log1p(1) ≈ 0.693, so (2 + 4.5 × 0.693)
                // / 100 ≈ 0.051. The cap of 1 needs a very large distance.
                levelF = Math.min(
                        (2 + 4.5f * (float) Math.log1p(
                                distance / density)) / 100f, 1);
            }

            // The original alpha is read here so it can be set back on the result when it is
            // built.
            final int alpha = Color.alpha(oldColor);
            final int color = ColorUtils.setAlphaComponent(oldColor, 255);
            final int tintFactor = MaterialColors.layer(color, minAlpha, levelF);
            final int newColor;

            // The shadow blend applies only for a positive level and a non-zero shadowColor.
            // Otherwise tintFactor is used as is.
            if (levelF > 0 && shadowColor != 0) {
                final int shadowColor = ColorUtils.setAlphaComponent(
                        this.shadowColor, SHADOW_RADIUS);
                newColor = ColorUtils.compositeColors(shadowColor, tintFactor);
            } else {
                newColor = tintFactor;
            }

            values = ColorUtils.setAlphaComponent(newColor, alpha);
        } else {
            values = oldColor;
        }

        return values;
    }
}
