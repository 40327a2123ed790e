package com.google.android.gms.internal.ads;

/** Supplies the ad configuration of a banner request. */
public interface nw {
    banner.AdRequestConfig a_6();
}
