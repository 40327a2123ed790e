package i2;

import android.os.Bundle;

import B3.o_2;

/** Builds ad requests for a context (z). */
public class i_2 {
    public final Object z;

    public i_2(Object context) {
        this.z = context;
    }

    /** A request of format for context; its W.d() gives the configuration (B3.o_2). The other arguments are unused. */
    public Request W3(Object context, Object size, String format, Object listener, Object adUnit, int flags,
            Object options, Bundle extras, Object info) {
        return new Request(new o_2(context, format, extras));
    }

    /** A built request. */
    public static final class Request {
        public final Config W;

        Request(o_2 config) {
            this.W = new Config(config);
        }
    }

    /** The configuration of a built request. */
    public static final class Config {
        private final o_2 config;

        Config(o_2 config) {
            this.config = config;
        }

        public Object d() {
            return config;
        }
    }
}
