/*
 * Base for the random sources. Subclasses supply raw bits, ints and longs, and nextLongRange
 * builds uniform values in [from, until) on top of them. INSTANCE and DEFAULT are both created
 * during class initialization, DEFAULT from PlatformSupport.
 */
package app.random;

import platform.PlatformSupport;

public abstract class RandomBase {
    public static final DefaultRandom INSTANCE = new DefaultRandom();
    public static final RandomBase DEFAULT = PlatformSupport.INSTANCE.defaultRandom();

    public abstract int nextBits(int bitCount);

    public  abstract int nextInt();

    public  abstract int nextPositiveInt();

    public  abstract long nextLong();

    public long nextLongRange(long from, long until) {
        long value;
        // An empty or inverted range, e.g. [5, 5), is rejected before any draw.
        if (until <= from) {
            Long boxedFrom = from;
            Long boxedUntil = until;
            throw new IllegalArgumentException(("Random range is empty: [" + boxedFrom + ", " + boxedUntil + ").").toString());
        } else {
            long rangeSize = until - from;
            long offset;
            // until - from is non-positive only when the true size exceeds Long.MAX_VALUE, e.g.
            // from = Long.MIN_VALUE, until = 0.
            if (rangeSize > 0L) {
                // Power-of-two range sizes are served directly from random bits
                if ((-rangeSize & rangeSize) == rangeSize) {
                    int lowBits = (int)rangeSize;
                    int highBits = (int)(rangeSize >>> 32);
                    int bitCount;
                    int bits;
                    if (lowBits != 0) {
                        // The size fits in the low word. For 8, numberOfLeadingZeros(8) = 28, so
                        // bitCount = 3 and offset lands in [0, 8).
                        bitCount = 31 - Integer.numberOfLeadingZeros(lowBits);
                        bits = this.nextBits(bitCount);
                        offset = (long)bits & 4294967295L;
                    } else if (highBits == 1) {
                        // The size is exactly 2^32, so a whole int read as unsigned covers it.
                        bits = this.nextInt();
                        offset = (long)bits & 4294967295L;
                    } else {
                        // The size is 2^(32+k): k random high bits plus a full unsigned low int.
                        // For 2^40, highBits = 256 and bitCount = 8.
                        bitCount = 31 - Integer.numberOfLeadingZeros(highBits);
                        bits = this.nextBits(bitCount);
                        offset = ((long)bits << 32) + ((long)this.nextInt() & 4294967295L);
                    }
                } else {
                    long candidate;
                    do {
                        // The shift drops the sign bit, so candidate lies in [0, 2^63).
                        candidate = this.nextLong() >>> 1;
                        // The loop rejects a candidate when candidate - offset + rangeSize - 1
                        // overflows, meaning it lies in the last partial block of rangeSize
                        // values; keeping it would favour small offsets.
                        offset = candidate % rangeSize;
                    } while(candidate - offset + (rangeSize - 1L) < 0L);
                }
            } else {
                // The range size overflowed, so draw until a value falls inside the range
                do {
                    // Each draw lands inside with probability above one half, since the range
                    // covers more than half of all longs.
                    value = this.nextLong();
                } while(from > value || value >= until);

                return value;
            }

            return from + offset;
        }
    }
}
