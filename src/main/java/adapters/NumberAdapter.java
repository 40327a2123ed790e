/*
 * Each label is bound to a TextView row. The row layout is chosen once per holder from kind: the
 * winner-row layout for kind 2 and the row-label layout otherwise. For kind 2 the text comes from
 * a format string given the rank and the label; other kinds show the label unchanged.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import recycler.RecyclerAdapter;
import sorteo.bing.cerberus.R;

/**
 * A list of labels. Kinds 0 (horizontal sheet) and 1 (vertical sheet) are row labels as tall as a
 * sheet cell; kind 2 is the word draw's winners list, numbered "1º", "2º"...
 */
public final class NumberAdapter extends RecyclerAdapter {
    public final Context context;
    public final ArrayList<String> labels;
    public final int kind;

    public NumberAdapter(Context context, ArrayList<String> labels, int kind) {
        this.context = context;
        this.labels = labels;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return labels != null ? labels.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = kind == 2 ? R.layout.sheet_winner_row : R.layout.sheet_row_label;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView label = (TextView) holder.itemView;
        if (kind == 2) {
            // Adding 1 to position makes the ranks start at 1, so the third label gets rank 3.
            label.setText(context.getString(R.string.sheet_winner_row, position + 1, labels.get(position)));
        } else {
            label.setText(labels.get(position));
        }
    }
}
