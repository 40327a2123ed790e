/*
 * Turns a list of PlanillaItem titles into RecyclerView rows. onCreateViewHolder inflates one row
 * layout and stores its container and label in a PlanillaViewHolder. onBindViewHolder fills in the
 * title, attaches an ItemClickListener that carries this adapter, the item and its position, and
 * picks the row background by comparing the position with `selected`. Other code fills `items` and
 * sets `selected`.
 */
package planilla;

import recycler.RecyclerAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.list.ItemClickListener;

import prefs.PreferenceStore;

import java.util.ArrayList;

import sorteo.bing.cerberus.R;

public final class PlanillaAdapter extends RecyclerAdapter {

    /**
     * Raw list: onBindViewHolder casts each element to PlanillaItem, so adding any other type
     * throws ClassCastException when that row is bound.
     */
    public final ArrayList items = new ArrayList();
    public final PreferenceStore preferences;
    /**
     * Index of the highlighted row. It starts at -1, which matches no position, so no row is
     * highlighted until it is set.
     */
    public int selected = -1;

    public PlanillaAdapter(Context context) {
        preferences = new PreferenceStore(context, "OPCIONES_PLANILLAS");
    }

    @Override
    public final int getItemCount(){
        if (items != null) return items.size();
        return 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (viewHolder instanceof PlanillaViewHolder) {
            final PlanillaViewHolder holder = (PlanillaViewHolder) viewHolder;
            final PlanillaItem item = (PlanillaItem) items.get(position);
            holder.label.setText(item.title);
            // A new listener is made on every bind, so after rows are recycled it always carries
            // the current item and position. The trailing 10 is passed on as it is.
            holder.layout.setOnClickListener(new ItemClickListener(this, item, position, 10));
            // Highlight the selected row
            if (selected == position) {
                holder.layout.setBackgroundResource(2131165364);
            } else {
                // Recycled holders keep the background from their previous row, so the
                // non-selected background has to be reset here too.
                holder.layout.setBackgroundResource(2131165327);
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the row its layout params.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sheet_option_row, parent, false);
        final PlanillaViewHolder h = new PlanillaViewHolder(v);
        // Both views are looked up once per holder, so binding does no lookups.
        h.layout = v.findViewById(R.id.layout);
        h.label = v.findViewById(R.id.tvTitulo);
        return h;
    }
}
