package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import sorteo.bing.cerberus.R;

/** View binding of a ball or background image row (layout ajuste_image_item). */
public final class ImageItemBinding {
    /** Root; its background is the selection frame. */
    public final FrameLayout frame;
    public final ImageView image;

    public ImageItemBinding(FrameLayout frame, ImageView image) {
        this.frame = frame;
        this.image = image;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.ajuste_image_item, parent, false);
        return new ImageItemBinding(root, root.findViewById(R.id.ajuste_image_view));
    }
}
