package m1;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

/** Builds the fetcher of one asset path. */
public interface a_2 {
    e_2 l(AssetManager assets, String path);
}
