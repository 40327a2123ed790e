package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.bingo.planilla.NumberPair;
import recycler.RecyclerAdapter;
import sorteo.bing.cerberus.R;

/**
 * The numbered sheet: one cell per number, in rows of columns cells. When marking, a tap marks a
 * free cell ("v" -> "f") or frees a marked one; a row whose cells are all marked shows as a
 * completed line.
 */
public class GridAdapter extends RecyclerAdapter {
    public Context context;
    /** Cell labels, in grid order. */
    public ArrayList<String> numbers;
    /** Cells per row (the grid's span). */
    public int columns;
    /** 0: cells are read only; any other value: a tap marks or frees a cell. */
    public int mode;
    /** Cell states parallel to numbers: "v" free, "f" marked. */
    public ArrayList<String> values;
    /** (row, cell index) pairs in cell order; when null, the row of cell i is i / columns + 1. */
    public ArrayList<NumberPair> positions;

    public GridAdapter() {
    }

    public GridAdapter(Context context, ArrayList<String> numbers, int columns, boolean marking,
                       ArrayList<String> values, ArrayList<NumberPair> positions) {
        this.context = context;
        this.numbers = numbers;
        this.columns = columns;
        this.mode = marking ? 1 : 0;
        this.values = values;
        this.positions = positions;
    }

    @Override
    public int getItemCount() {
        return numbers != null ? numbers.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sheet_cell, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        cell.setText(numbers.get(position));
        int color = R.color.sheet_cell_free;
        if (isMarked(position)) {
            color = isLineComplete(rowOf(position)) ? R.color.sheet_line_complete : R.color.sheet_cell_marked;
        }
        cell.setBackgroundColor(ContextCompat.getColor(cell.getContext(), color));
        if (mode != 0) {
            cell.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
        } else {
            cell.setOnClickListener(null);
            cell.setClickable(false);
        }
    }

    /** Marks a free cell or frees a marked one, then redraws (the whole line may change). */
    public void toggle(int position) {
        if (position < 0 || values == null || position >= values.size()) return;
        values.set(position, isMarked(position) ? "v" : "f");
        notifyDataSetChanged();
    }

    public boolean isMarked(int position) {
        return values != null && position < values.size() && "f".equals(values.get(position));
    }

    /** The row (from 1) of a cell. */
    public int rowOf(int position) {
        if (positions != null && position < positions.size()) {
            return Integer.parseInt(positions.get(position).row);
        }
        return columns > 0 ? position / columns + 1 : 1;
    }

    /** True when every cell of the row is marked. */
    public boolean isLineComplete(int row) {
        for (int i = 0; i < getItemCount(); i++) {
            if (rowOf(i) == row && !isMarked(i)) return false;
        }
        return true;
    }
}
