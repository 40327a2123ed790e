/*
 * Keeps an ordered list of HistoryItem rows alongside a parallel list of "v"/"f" state strings,
 * and binds each pair into a row whose background color follows the state. addItem appends an item
 * and calls refresh. The first addItem also registers an ItemScrollObserver on this adapter.
 * Tapping a row runs an ItemClickListener of kind 0, which flips that position's state and
 * repaints the row. The states list is padded only during binding, so it can be shorter than items
 * until a row is bound.
 */
package app.list;

import recycler.RecyclerAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import sorteo.bing.cerberus.R;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class ItemAdapter extends RecyclerAdapter { //Lista donde se mantienen los items
   public final BaseActivity activity;
   /**
    * Entries are cast to HistoryItem when bound; index i here pairs with index i in states.
    */
   public final ArrayList items = new ArrayList<>();
   /**
    * "v" paints a row with text_dark, any other value with border_default; new positions are
    * filled with "v" when bound.
    */
   public final ArrayList states = new ArrayList<>();

   public ItemAdapter(BaseActivity activity) {
      this.activity = activity;
   }


   @Override
   public int getItemCount() {
      ArrayList items = this.items;
      return items != null ? items.size() : 0;
   }

   @Override
   public void onBindViewHolder(ViewHolder viewHolder, int i) { //Generar las vistas con un viewHolder
      if (viewHolder instanceof ItemViewHolder) {
         ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
         ArrayList items = this.items;
         HistoryItem item = (HistoryItem) items.get(i);
         itemHolder.titleView.setText(item.title);
         TextView subtitleView = itemHolder.subtitleView;
         subtitleView.setText(item.subtitle);
         // Only the last position gets this animation, a full turn about each view's own center
         // (type 1 with pivot 0.5) over 1000 ms. With 5 items, only position 4 spins. The three
         // views share one Animation instance.
         if (i == items.size() - 1) {
            Animation animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
            animation.setDuration(1000L);
            itemHolder.titleView.startAnimation(animation);
            itemHolder.dividerView.startAnimation(animation);
            subtitleView.startAnimation(animation);
         }

         // Pads states so states.get(i) below, and the listener's get/set at this position, stay
         // in range. With 3 items and 1 state, two "v" entries are added.
         while (this.states.size() < items.size()) {
            this.states.add("v");
         }
         // The listener captures i at bind time; kind 0 picks the toggle branch.
         ItemClickListener clickListener = new ItemClickListener(this, i, itemHolder, 0);
         LinearLayout buttonActivate = itemHolder.rowLayout;
         buttonActivate.setOnClickListener(clickListener);

         if (((String) this.states.get(i)).equals("v")) {
            buttonActivate.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.text_dark));
            return;
         }
         buttonActivate.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.border_default));
      }
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) { //Generar el viewHolder que recibe las vistas
      // attachToRoot is false because RecyclerView attaches the row itself.
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bolillero_history_item, viewGroup, false);
      ItemViewHolder itemHolder = new ItemViewHolder(view);
      // The four views are looked up once here and cached on the holder, so binding does no
      // searching.
      itemHolder.titleView = (TextView) view.findViewById(2131296623);
      itemHolder.subtitleView = (TextView) view.findViewById(2131296624);
      itemHolder.dividerView = view.findViewById(2131296628);
      itemHolder.rowLayout = (LinearLayout) view.findViewById(2131296663);
      return itemHolder;
   }

   /** Registered by the first addItem, so each refresh scrolls the list once. */
   public ItemScrollObserver observer;

   /**
    * The observer keeps the RecyclerView from the first call; the recyclerView passed on later
    * calls is not used.
    */
   public void addItem(HistoryItem item, RecyclerView recyclerView) {
      this.items.add(item);
      if (this.observer == null) {
         this.observer = new ItemScrollObserver(this, recyclerView);
         registerAdapterDataObserver(this.observer);
      }
      refresh();
   }
}
