package app.list;

import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * addItem registers a new instance on every call, so each change is seen once for every item ever
 * added.
 */
public final class ItemScrollObserver extends AdapterDataObserver {
    public final ItemAdapter adapter;
    public final RecyclerView recyclerView;

    public ItemScrollObserver(ItemAdapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    // Desplaza la lista hasta el ultimo item
    @Override
    public void onChanged() {
        // With an empty list this passes -1.
        int lastPosition = this.adapter.items.size() - 1;
        this.recyclerView.scrollToPosition(lastPosition);
    }
}
