package grids;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import recycler.RecyclerAdapter;
import sorteo.bing.cerberus.R;

/**
 * The card grid: one card per entry of rowNumbers, each a line of columns cells. Type 1 shows the
 * column numbers above blank cells; type 2 shows them inside the cells. When marking, a tap marks a
 * free cell ("v" -> "f") or frees a marked one; a card whose cells are all marked shows as complete.
 */
public final class MultiGridAdapter extends RecyclerAdapter {
    public Context context;
    /** One entry per card. */
    public ArrayList<String> rowNumbers;
    /** Cells per card. */
    public int columns;
    /** Card variant, 1 or 2. */
    public int type;
    /** 0: cells are read only; any other value: a tap marks or frees a cell. */
    public int mode;
    /** Cell states per card: "v" free, "f" marked. */
    public ArrayList<ArrayList<String>> cells;
    /** Column labels, one per cell of a card. */
    public ArrayList<String> columnNumbers;

    public MultiGridAdapter() {
    }

    public MultiGridAdapter(Context context, ArrayList<String> rowNumbers, int columns, int type, boolean marking,
                            ArrayList<ArrayList<String>> cells, ArrayList<String> columnNumbers) {
        this.context = context;
        this.rowNumbers = rowNumbers;
        this.columns = columns;
        this.type = type;
        this.mode = marking ? 2 : 0;
        this.cells = cells;
        this.columnNumbers = columnNumbers;
    }

    @Override
    public int getItemCount() {
        return rowNumbers != null ? rowNumbers.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sheet_card, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout card = (LinearLayout) holder.itemView;
        Context ctx = card.getContext();
        ((TextView) card.findViewById(R.id.sheet_card_title)).setText(ctx.getString(R.string.sheet_card_title, position + 1));
        LinearLayout header = card.findViewById(R.id.sheet_card_header);
        LinearLayout line = card.findViewById(R.id.sheet_card_cells);
        header.removeAllViews();
        line.removeAllViews();
        ArrayList<String> states = cells.get(position);
        boolean complete = true;
        for (int column = 0; column < columns; column++) {
            String label = columnNumbers != null && column < columnNumbers.size() ? columnNumbers.get(column) : "";
            if (type == 1) {
                TextView head = (TextView) LayoutInflater.from(header.getContext()).inflate(R.layout.sheet_header_cell, header, false);
                weigh(head);
                head.setText(label);
                header.addView(head);
            }
            TextView cell = (TextView) LayoutInflater.from(line.getContext()).inflate(R.layout.sheet_cell, line, false);
            weigh(cell);
            cell.setText(type == 1 ? "" : label);
            boolean marked = column < states.size() && "f".equals(states.get(column));
            complete &= marked;
            cell.setBackgroundColor(ContextCompat.getColor(ctx, marked ? R.color.sheet_cell_marked : R.color.sheet_cell_free));
            if (mode != 0) {
                final int col = column;
                cell.setOnClickListener(v -> toggle(holder.getAdapterPosition(), col));
            }
            line.addView(cell);
        }
        card.setBackgroundColor(ContextCompat.getColor(ctx,
                complete && columns > 0 ? R.color.sheet_line_complete : R.color.sheet_card_background));
    }

    /** Marks a free cell of a card or frees a marked one. */
    public void toggle(int card, int column) {
        if (card < 0 || cells == null || card >= cells.size()) return;
        ArrayList<String> states = cells.get(card);
        if (column >= states.size()) return;
        states.set(column, "f".equals(states.get(column)) ? "v" : "f");
        notifyItemChanged(card);
    }

    /** Shares the line's width equally among its cells. */
    private static void weigh(TextView view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = 0;
        params.weight = 1f;
    }
}
