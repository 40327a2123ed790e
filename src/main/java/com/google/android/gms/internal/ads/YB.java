package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Row inflation for the list adapters. */
public final class YB {
    private YB() {
    }

    /** Inflates layout with the parent's context into root, attached or not. */
    public static View f(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
