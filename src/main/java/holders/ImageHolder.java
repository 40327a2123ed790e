package holders;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ImageItemBinding;

/** Row holder of the ball and background image lists. */
public final class ImageHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;

    public ImageHolder(ImageItemBinding binding) {
        super(binding.frame);
        this.binding = binding;
    }
}
