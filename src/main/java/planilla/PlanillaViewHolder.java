/*
 * Holds a row's container and label for PlanillaAdapter. Both fields are null until
 * onCreateViewHolder assigns them after construction.
 */
package planilla;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlanillaViewHolder extends ViewHolder {
    public ConstraintLayout layout;
    public TextView label;

    public PlanillaViewHolder(View itemView) {
        super(itemView);
    }
}
