/*
 * Inflates one border-colour row and keeps its root frame and swatch together, so callers can
 * restyle the selection frame and swatch without further lookups.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import sorteo.bing.cerberus.R;

/** View binding of a border-colour row (layout ajuste_color_item). */
public final class ColorItemBinding {
    /** Root; its background is the selection frame. */
    public final FrameLayout container;
    public final ImageView swatch;

    public ColorItemBinding(FrameLayout container, ImageView swatch) {
        this.container = container;
        this.swatch = swatch;
    }

    public static ColorItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false applies its layout params but leaves adding the
        // row to the caller.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.ajuste_color_item, parent, false);
        return new ColorItemBinding(root, root.findViewById(R.id.ajuste_color_swatch));
    }
}
