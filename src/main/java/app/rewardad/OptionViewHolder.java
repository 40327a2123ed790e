/*
 * Row holder for OptionsAdapter. Its three view fields stay null after construction and are filled
 * in by onCreateViewHolder.
 */
package app.rewardad;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OptionViewHolder extends ViewHolder {
    public ConstraintLayout root;
    public TextView titleView;
    public FrameLayout actionButton;

    public OptionViewHolder(View itemView) {
        super(itemView);
    }
}
