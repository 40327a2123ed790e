package m1;

import com.bumptech.glide.load.model.ModelCache;

/** A cache of built models, keeping at most size of them (least recently used go first). */
public final class o_2 extends ModelCache {
    public final int kind;

    public o_2(int kind, long size) {
        super(size);
        this.kind = kind;
    }
}
