/*
 * Each image choice is drawn in a framed cell, either as the custom image loaded through Glide
 * from its URI or as a drawable resource parsed from the entry's text. Binding decides for each
 * position which of the two applies and frames the selected index. A click goes to an
 * ItemClickListener with this adapter, the holder, the position and the code taken from kind.
 */
package adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.list.ItemClickListener;
import base.BaseActivity;
import bindings.ImageItemBinding;
import holders.ImageHolder;
import prefs.PreferenceStore;
import recycler.RecyclerAdapter;
import sorteo.bing.cerberus.R;

/**
 * A settings list of images: kind 0 the ball images (AJUSTE "POS_BOLILLERO", "ID_IMAGEN"), kind 1
 * the backgrounds ("_F" keys). Entries are drawable ids as text, preceded at index 0 by the
 * custom image's URI when there is one (customUri). A tap is ItemClickListener kind 8 or 9.
 */
public final class ImageListAdapter extends RecyclerAdapter {
    public final BaseActivity activity;
    public final ArrayList items;
    public final PreferenceStore preferences;
    public int selected;
    public int previous = -1;
    /**
     * This is empty when there is no custom image, and it must never be null, because binding
     * calls isEmpty on it for every row.
     */
    public String customUri;
    public final int kind;

    public ImageListAdapter(BaseActivity activity, ArrayList<String> items, PreferenceStore preferences,
                            int selected, String customUri, int kind) {
        this.activity = activity;
        this.items = items;
        this.preferences = preferences;
        this.selected = selected;
        this.customUri = customUri;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        if (!customUri.isEmpty() && position == 0) {
            Glide.with(activity).load(Uri.parse(customUri)).into(imageHolder.binding.image);
        } else {
            // Clearing cancels any Glide load still pending on a recycled view, so a late custom
            // image cannot overwrite the resource set just after.
            Glide.with(activity).clear(imageHolder.binding.image);
            // Every entry except the custom one must be a decimal drawable id; any other text
            // throws NumberFormatException here.
            imageHolder.binding.image.setImageResource(Integer.parseInt((String) items.get(position)));
        }
        imageHolder.binding.frame.setBackgroundResource(position == selected ? R.drawable.ajuste_frame_selected : R.drawable.ajuste_frame_unselected);
        imageHolder.binding.frame.setOnClickListener(new ItemClickListener(this, imageHolder, position, kind == 0 ? 8 : 9));
    }
}
