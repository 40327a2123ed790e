/*
 * Lists numbered options in a RecyclerView and tracks which one is selected. When built with mode
 * 0, options numbered above 7 get a separate row type whose action button runs the rewarded-ad
 * unlock through OptionClickListener, DialogClickListener, AdLoadListener and AdShowListener.
 * Those classes read and write this adapter's public dialog, binding, pending and selection
 * fields. Selections are stored through a PreferenceStore named "OPCIONES_PLANILLAS".
 */
package app.rewardad;

import recycler.RecyclerAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.AdDialogBinding;
import prefs.PreferenceStore;
import sorteo.bing.cerberus.R;

import java.util.ArrayList;

public final class OptionsAdapter extends RecyclerAdapter {
    public AdDialogBinding binding;
    public Dialog dialog;
    /**
     * Option number and row waiting on an ad. They are set by a locked tap and applied by
     * AdShowListener only when the ad completes.
     */
    public int pendingId;
    public int pendingPosition;
    public final ArrayList<OptionItem> items;
    /**
     * -1 means no row is highlighted.
     */
    public int selectedPosition;
    public boolean freeMode;
    public final AdLoadListener loadListener;
    public final AdShowListener showListener;
    public final Context context;
    public final PreferenceStore prefs;

    public OptionsAdapter(Context context, int mode) {
        super();
        this.items = new ArrayList();
        this.selectedPosition = -1;
        this.freeMode = false;
        this.loadListener = new AdLoadListener(this);
        this.showListener = new AdShowListener(this);
        this.context = context;
        // Only mode 0 turns on locking; any other mode leaves every row free.
        if (mode == 0) {
            this.freeMode = true;
        }

        this.prefs = new PreferenceStore(context, "OPCIONES_PLANILLAS");
    }

    @Override
    public final int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        int type;
        if (this.items != null) {
            // Row type 1 marks a locked row. With freeMode off, or a number of 7 or less, the type
            // is -1; e.g. in mode 0, label "9" gives 1 and "7" gives -1.
            OptionItem item = (OptionItem)this.items.get(position);
            // In free mode, options above 7 are locked behind a rewarded ad
            if (this.freeMode && Integer.parseInt(item.label) > 7) {
                type = 1;
                return type;
            }
        }

        type = -1;
        return type;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof OptionViewHolder) {
            OptionViewHolder viewHolder = (OptionViewHolder)holder;
            OptionItem item = (OptionItem)this.items.get(position);
            viewHolder.titleView.setText(item.label);
            View button;
            // Free rows are clickable over the whole row. The two background resources mark the
            // selected and unselected states.
            if (this.getItemViewType(position) == -1) {
                button = (View)viewHolder.root;
                button.setOnClickListener(new OptionClickListener(this, item, position, 0));
                if (this.selectedPosition == position) {
                    button.setBackgroundResource(2131165364);
                } else {
                    button.setBackgroundResource(2131165327);
                }
            } else {
                // Locked rows react only to their action button. Once the row is selected after a
                // completed ad, the button is hidden (8 is View.GONE) so it cannot be tapped
                // again; otherwise it is shown (0 is View.VISIBLE).
                viewHolder.actionButton.setOnClickListener(new OptionClickListener(this, item, position, 1));
                button = (View)viewHolder.root;
                if (this.selectedPosition == position) {
                    button.setBackgroundResource(2131165364);
                    viewHolder.actionButton.setVisibility(8);
                } else {
                    button.setBackgroundResource(2131165327);
                    viewHolder.actionButton.setVisibility(0);
                }
            }
        }

    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 1 rows use the reward layout, which has an action button; every other type uses the
        // plain row layout.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_option_row, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sheet_option_row, parent, false);
        }

        View itemView = view;
        OptionViewHolder holder = new OptionViewHolder(itemView);
        // Holder fields are bound here by id, so onBindViewHolder relies on both layouts
        // containing the root and title views.
        holder.root = (ConstraintLayout)itemView.findViewById(2131296658);
        holder.titleView = (TextView)itemView.findViewById(2131296787);
        holder.actionButton = (FrameLayout)itemView.findViewById(2131296551);
        ImageButton adButton = (ImageButton)itemView.findViewById(2131296402);
        return holder;
    }


}
