package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.InputStream;

/** Opens a content/file/resource Uri as an InputStream through a ContentResolver (kind 1: stream). */
public final class a_2 extends StreamLocalUriFetcher implements e_2<InputStream> {
    public final int kind;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        super(resolver, uri);
        this.kind = kind;
    }
}
