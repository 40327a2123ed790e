package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import com.google.android.material.resources.MaterialAttributes;

import java.nio.ByteBuffer;

/** Static helpers the app uses from several libraries (not Glide's own). */
public final class c_2 {
    private c_2() {
    }

    /** The file behind uri mapped into memory, or null when it cannot be opened. */
    public static ByteBuffer m(Context context, Uri uri) {
        return TypefaceCompatUtil.mmap(context, null, uri);
    }

    /** The theme's boolean attribute attr, or defaultValue when the theme does not set it. */
    public static boolean o(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
