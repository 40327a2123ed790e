/*
 * Adapts the java.util.Random that a subclass returns from rng() to the RandomBase methods.
 */
package app.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomBase {
    @Override
    public final int nextBits(int bitCount) {
        // Parsed as (nextInt >>> (32 - bitCount)) & ((-bitCount) >> 31). This keeps the top
        // bitCount bits. For bitCount 0 the mask is 0, so the result is 0 instead of the full int
        // that a shift by 32 would give.
        return rng().nextInt() >>> 32 - bitCount & -bitCount >> 31;
    }

    @Override
    public final int nextInt() {
        return rng().nextInt();
    }

    @Override
    public final int nextPositiveInt() {
        // Uniform in [0, 2147418112).
        return rng().nextInt(2147418112);
    }

    @Override
    public final long nextLong() {
        return rng().nextLong();
    }

    public abstract Random rng();

}
