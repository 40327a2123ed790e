/*
 * Caches a history row's views for reuse by RecyclerView; the constructor only passes the item
 * view up, so the fields stay null until assigned.
 */
package app.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of one history row; ItemAdapter.onCreateViewHolder fills the fields. */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public View dividerView;
    public LinearLayout rowLayout;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
