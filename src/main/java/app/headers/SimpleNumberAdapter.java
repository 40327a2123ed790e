/*
 * One header label is shown per column, each in a TextView inflated from the header-cell layout,
 * so that layout's root must be a TextView.
 */
package app.headers;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import recycler.RecyclerAdapter;
import sorteo.bing.cerberus.R;

/** The column headers above a sheet: one label per column. */
public final class SimpleNumberAdapter extends RecyclerAdapter {
    public final ArrayList<String> labels;

    public SimpleNumberAdapter(ArrayList<String> labels) {
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        // A null label list gives no headers instead of a NullPointerException.
        return labels != null ? labels.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent without attaching gives the cell its layout params and leaves adding
        // it to RecyclerView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sheet_header_cell, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(labels.get(position));
    }
}
