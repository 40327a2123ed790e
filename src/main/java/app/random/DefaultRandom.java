/*
 * A stateless front that forwards every call to RandomBase.DEFAULT, the generator supplied by
 * PlatformSupport. RandomBase.INSTANCE holds the shared instance.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandom extends RandomBase implements Serializable {

    @Override
    public final int nextBits(int bitCount) {
        // DEFAULT is read on each call rather than held in a field, so the object carries no state
        // of its own.
        return RandomBase.DEFAULT.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return RandomBase.DEFAULT.nextInt();
    }

    @Override
    public final int nextPositiveInt() {
        return RandomBase.DEFAULT.nextPositiveInt();
    }

    @Override
    public final long nextLong() {
        return RandomBase.DEFAULT.nextLong();
    }

    @Override
    public final long nextLongRange(long from, long until) {
        return RandomBase.DEFAULT.nextLongRange(from, until);
    }
}
