package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import java.io.InputStream;

/** Opens an asset path as an InputStream (kind 1: stream). */
public final class k_2 extends StreamAssetPathFetcher implements e_2<InputStream> {
    public final int kind;

    public k_2(AssetManager assets, String path, int kind) {
        super(assets, path);
        this.kind = kind;
    }
}
