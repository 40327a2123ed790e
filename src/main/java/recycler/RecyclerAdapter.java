package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list adapters. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Redraws every row. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
