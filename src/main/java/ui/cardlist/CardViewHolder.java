/*
 * Holds one card's views, found once when the holder is created so each bind can reuse them.
 */
package ui.cardlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * 用于缓存卡片项目视图查找的视图容器。
 */
public final class CardViewHolder extends ViewHolder {

  public CardViewHolder(View itemView) {
    super(itemView);
  }

  /**
   * Set by CardAdapter right after construction, not by the constructor.
   */
  public CardView cardView;
  public TextView numberView;
  public TextView labelView;
  public LinearLayout detailsLayout;

}
