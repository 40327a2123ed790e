// Stand-in for material's com.google.android.material.carousel.CarouselLayoutManager (newer than the material served here): only the member called.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

/** A carousel layout manager; here only its keyline refresh. */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /** Refreshes the keylines: the items are laid out again. */
    public void l0() {
        requestLayout();
    }
}
