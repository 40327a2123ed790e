package app.list;

import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver;

import androidx.recyclerview.widget.RecyclerView;

/** Registered once per ItemAdapter, by its first addItem. */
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
