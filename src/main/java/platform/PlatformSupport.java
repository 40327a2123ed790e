package platform;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.random.AbstractRandom;
import app.random.RandomBase;

/** What the platform supplies to the random classes: the default generator. */
public final class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    /** A generator drawing from the current thread's ThreadLocalRandom. */
    public RandomBase defaultRandom() {
        return new ThreadRandom();
    }

    static final class ThreadRandom extends AbstractRandom {
        @Override
        public Random rng() {
            return ThreadLocalRandom.current();
        }
    }
}
