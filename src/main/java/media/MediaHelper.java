package media;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.YB;

import java.util.ArrayList;

import recycler.RecyclerAdapter;
import sorteo.bing.cerberus.R;

/**
 * The vertical numbered sheet: one cell per number (numbered down the columns by the caller).
 * When marking, a tap marks a free cell ("v" -> "f") or frees a marked one.
 */
public final class MediaHelper extends RecyclerAdapter {
    public final Context context;
    public final boolean marking;
    /** Cell labels, in grid order. */
    public final ArrayList<String> numbers;
    /** Cell states parallel to numbers: "v" free, "f" marked. */
    public final ArrayList<String> states;

    public MediaHelper(Context context, ArrayList<String> numbers, ArrayList<String> states) {
        this(context, true, numbers, states);
    }

    public MediaHelper(Context context, boolean marking, ArrayList<String> numbers, ArrayList<String> states) {
        this.context = context;
        this.marking = marking;
        this.numbers = numbers;
        this.states = states;
    }

    @Override
    public int getItemCount() {
        return numbers != null ? numbers.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(YB.f(parent, R.layout.sheet_cell, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        cell.setText(numbers.get(position));
        cell.setBackgroundColor(ContextCompat.getColor(cell.getContext(),
                isMarked(position) ? R.color.sheet_cell_marked : R.color.sheet_cell_free));
        if (marking) {
            cell.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
        } else {
            cell.setOnClickListener(null);
            cell.setClickable(false);
        }
    }

    /** Marks a free cell or frees a marked one. */
    public void toggle(int position) {
        if (position < 0 || states == null || position >= states.size()) return;
        states.set(position, isMarked(position) ? "v" : "f");
        notifyItemChanged(position);
    }

    public boolean isMarked(int position) {
        return states != null && position < states.size() && "f".equals(states.get(position));
    }
}
