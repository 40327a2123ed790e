package com.google.android.gms.internal.ads;

/** Supplies the ad configuration of a banner request. */
public interface nw {
    B3.o_2 a_6();
}
