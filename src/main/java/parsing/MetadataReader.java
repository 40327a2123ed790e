package parsing;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Finds the emoji metadata list inside an OpenType font's 'meta' table. */
public final class MetadataReader {
    private static final int META_TABLE = 0x6D657461; // "meta"
    private static final int EMJI_TAG = 0x456D6A69; // "Emji"
    private static final int EMJI_TAG_OLD = 0x656D6A69; // "emji"

    private MetadataReader() {
    }

    /** The metadata list as a little-endian buffer positioned at its start; throws when the font has none. */
    public static ByteBuffer read(ByteBuffer font) throws IOException {
        ByteBuffer in = font.duplicate();
        in.order(ByteOrder.BIG_ENDIAN);
        in.position(in.position() + 4); // sfnt version
        int tableCount = in.getShort() & 0xFFFF;
        if (tableCount > 100) throw new IOException("Cannot read metadata.");
        in.position(in.position() + 6); // search range, entry selector, range shift
        long metaOffset = -1;
        for (int i = 0; i < tableCount; i++) {
            int tag = in.getInt();
            in.getInt(); // checksum
            long offset = in.getInt() & 0xFFFFFFFFL;
            in.getInt(); // length
            if (tag == META_TABLE) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1) {
            in.position((int) metaOffset + 12); // version, flags, reserved
            long mapCount = in.getInt() & 0xFFFFFFFFL;
            for (long i = 0; i < mapCount; i++) {
                int tag = in.getInt();
                long dataOffset = in.getInt() & 0xFFFFFFFFL;
                in.getInt(); // data length
                if (tag == EMJI_TAG || tag == EMJI_TAG_OLD) {
                    ByteBuffer list = font.duplicate();
                    list.position((int) (metaOffset + dataOffset));
                    return list.order(ByteOrder.LITTLE_ENDIAN);
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
