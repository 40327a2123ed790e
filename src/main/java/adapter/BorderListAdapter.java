/*
 * Each border colour appears as a tinted swatch in a framed cell, and the frame marks the selected
 * index. The constructor only stores the activity, the list, the store, the selection and the five
 * controls. Binding reads colors and selected. Each cell's click goes to an ItemClickListener that
 * holds this adapter, the holder and the position, so the listener can reach all the stored
 * fields.
 */
package adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.list.ItemClickListener;
import base.BaseActivity;
import bindings.ColorItemBinding;
import holders.ColorHolder;
import prefs.PreferenceStore;
import recycler.RecyclerAdapter;
import sorteo.bing.cerberus.R;

/**
 * The settings list of border colours (colour resource ids; the index is AJUSTE "POS_BORDE", the
 * colour "BORDE", which picks every screen's theme). A tap (ItemClickListener kind 7) saves both
 * and tints the speed radios and the voice bars with the colour.
 */
public final class BorderListAdapter extends RecyclerAdapter {
    public final BaseActivity activity;
    /**
     * These are colour resource ids, not colour values: binding resolves each one against the
     * activity with ContextCompat.getColor before tinting.
     */
    public final ArrayList colors;
    public final PreferenceStore preferences;
    /**
     * This is the index of the framed cell. Binding compares each position to it, so a change here
     * shows only once the affected rows are bound again.
     */
    public int selected;
    public int previous = -1;
    public final String positionKey = "POS_BORDE";
    public final String colorKey = "BORDE";
    public final CompoundButton firstOption, secondOption, thirdOption;
    public final SeekBar firstSeekBar, secondSeekBar;

    public BorderListAdapter(BaseActivity activity, ArrayList<Integer> colors, PreferenceStore preferences,
                             int selected, CompoundButton firstOption, CompoundButton secondOption,
                             CompoundButton thirdOption, SeekBar firstSeekBar, SeekBar secondSeekBar) {
        this.activity = activity;
        this.colors = colors;
        this.preferences = preferences;
        this.selected = selected;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorHolder(ColorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorHolder colorHolder = (ColorHolder) holder;
        int color = ContextCompat.getColor(activity, (Integer) colors.get(position));
        colorHolder.binding.swatch.setImageTintList(ColorStateList.valueOf(color));
        colorHolder.binding.container.setBackgroundResource(position == selected ? R.drawable.ajuste_frame_selected : R.drawable.ajuste_frame_unselected);
        // A new listener is made on every bind and carries the current position, so a recycled
        // view never keeps the click of the row it showed before.
        colorHolder.binding.container.setOnClickListener(new ItemClickListener(this, colorHolder, position, 7));
    }
}
