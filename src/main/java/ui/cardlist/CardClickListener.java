/*
 * Handles a tap on one card by flipping its selection through the adapter.
 */
package ui.cardlist;

import android.view.View;

/**
 * 点击侦听器，用于处理卡片视图上的点击事件。
 */
public final class CardClickListener implements View.OnClickListener {
  public final CardAdapter adapter;
  public final String label;
  public final CardViewHolder holder;
  public final int position;

  public CardClickListener(CardAdapter CardAdapter, String label, CardViewHolder viewHolder, int viewPosition) {
    adapter = CardAdapter;
    this.label = label;
    holder = viewHolder;
    position = viewPosition;
  }

  @Override
  public final void onClick(View view) {
    // With multi-select on and the switch checked, every item equal to this label is toggled and
    // rebound; for labels a, b, a, tapping either a toggles indexes 0 and 2. Otherwise only the
    // captured position flips.
    if (adapter.multiSelect && adapter.toggle.isChecked()) {
      for (int i = 0; i < adapter.items.size(); i++) {
        if (label.equals(adapter.items.get(i))) {
          adapter.toggleSelection(holder, i);
          adapter.notifyItemChanged(i);
        }
      }
    } else adapter.toggleSelection(holder, position);
  }
}
