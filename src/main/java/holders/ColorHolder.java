/*
 * Keeps one border-colour row's binding so the adapter reaches its views; the row's root view is
 * binding.container.
 */
package holders;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ColorItemBinding;

/** Row holder of the border-colour list. */
public final class ColorHolder extends RecyclerView.ViewHolder {
    public final ColorItemBinding binding;

    public ColorHolder(ColorItemBinding binding) {
        super(binding.container);
        this.binding = binding;
    }
}
