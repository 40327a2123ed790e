/*
 * Binds a list of string labels to card views and keeps a parallel list of selection flags, where
 * "v" marks a card as included and any other value as not. Each bound card gets a
 * CardClickListener that calls toggleSelection, which flips the flag at a position and recolors
 * that card. items and states must share indexes.
 */
package ui.cardlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import recycler.RecyclerAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import sorteo.bing.cerberus.R;

/**
 * 将卡片项目绑定到列表的 Adapter。
 */
public final class CardAdapter extends RecyclerAdapter {

  public final ArrayList items;
  public final Activity activity;
  /**
   * Same length and order as items; each entry is cast to String and compared with "v".
   */
  public final ArrayList states;
  /**
   * Read by CardClickListener together with multiSelect to decide whether a tap toggles every card
   * sharing the label.
   */
  public final Switch toggle;
  public final boolean multiSelect;
  /**
   * When true the number is not set and the details layout is hidden instead.
   */
  public final boolean hideIndex;

  public CardAdapter(Activity activity, ArrayList items, ArrayList states, boolean multiSelect, Switch toggle, boolean hideIndex) {
    this.items = items;
    this.activity = activity;
    this.states = states;
    this.toggle = toggle;
    this.multiSelect = multiSelect;
    this.hideIndex = hideIndex;
  }

  @Override
  public final int getItemCount() {
    // A null list shows as empty.
    return items != null ? items.size() : 0;
  }

  @Override
  public final void onBindViewHolder(ViewHolder holder, int position) {
    if (holder instanceof CardViewHolder) {
      CardViewHolder viewHolder = (CardViewHolder) holder;
      // Numbers are one-based: position 0 shows 1.
      if (!hideIndex) viewHolder.numberView.setText(String.valueOf(position + 1));
      else viewHolder.detailsLayout.setVisibility(View.GONE);
      String label = (String) items.get(position);
      viewHolder.labelView.setText(label);
      // A fresh listener is attached on each bind, capturing this label, holder and position.
      viewHolder.cardView.setOnClickListener(new CardClickListener(this, label, viewHolder, position));
      if (((String) states.get(position)).equals("v")) viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.bolillero_card_included));
      else viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.border_default));
    }
  }

  @Override
  public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.bolillero_share_card, parent, false);
    CardViewHolder viewHolder = new CardViewHolder(layout);
    // Views are looked up once here and kept in the holder for every later bind.
    viewHolder.cardView = (CardView) layout.findViewById(2131296403);
    viewHolder.numberView = (TextView) layout.findViewById(2131296841);
    viewHolder.labelView = (TextView) layout.findViewById(2131296788);
    viewHolder.detailsLayout = (LinearLayout) layout.findViewById(2131296659);
    return viewHolder;
  }

  public final void toggleSelection(CardViewHolder holder, int position) {
    // Remove then insert at the same position keeps the list length and other indexes intact; "v"
    // becomes "f" and anything else becomes "v". The card is recolored directly, without notifying
    // the adapter.
    if (((String) states.get(position)).equals("v")) {
      states.remove(position);
      holder.cardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.border_default));
      states.add(position, "f");
    } else {
      states.remove(position);
      holder.cardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.bolillero_card_included));
      states.add(position, "v");
    }
  }
}
