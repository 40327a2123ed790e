package emojiload;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

/** An emoji font ready for use: its typeface and its emoji metadata. */
public class MetadataRepo {
    public final Typeface typeface;
    /** The font's emoji metadata list (a little-endian FlatBuffer). */
    public final ByteBuffer metadata;

    public MetadataRepo(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
