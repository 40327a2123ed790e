package com.bumptech.glide.load.data;

/** A fetcher of the data behind one model (Glide's DataFetcher). */
public interface e_2<T> extends DataFetcher<T> {
}
