package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import recycler.RecyclerAdapter;
import sorteo.bing.cerberus.R;

/**
 * The word list of the word draw, numbered from 1. Built once the words are generated: it shows
 * their count and the options row, and enables the draw while the list holds a word. The one
 * class for adapter.WordAdapter and app.adapter.WordsAdapter.
 */
public final class WordAdapter extends RecyclerAdapter {
    public final ArrayList words;

    public WordAdapter(ArrayList words, TextView countText, LinearLayout optionsLayout,
            AppCompatButton drawButton, RecyclerView list) {
        this.words = words;
        countText.setText(String.valueOf(words.size()));
        optionsLayout.setVisibility(View.VISIBLE);
        drawButton.setEnabled(!words.isEmpty());
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.sorteo_word_row, parent, false);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText((position + 1) + ". " + words.get(position));
    }
}
