package m1;

import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * Loads either asset Uris (file:///android_asset/...) with fetchers from its factory, or resource
 * ids, which it turns into android.resource Uris for uriLoader.
 */
public final class b_2 implements r_2 {
    public final int kind;
    public final AssetManager assets;
    public final a_2 factory;
    public final Resources resources;
    public final r_2 uriLoader;

    public b_2(int kind, AssetManager assets, a_2 factory) {
        this.kind = kind;
        this.assets = assets;
        this.factory = factory;
        this.resources = null;
        this.uriLoader = null;
    }

    public b_2(Resources resources, r_2 uriLoader) {
        this.kind = 1;
        this.assets = null;
        this.factory = null;
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
