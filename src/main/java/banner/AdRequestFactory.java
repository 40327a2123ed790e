package banner;

import android.os.Bundle;

import banner.AdRequestConfig;

/** Builds ad requests for a context (z). */
public class AdRequestFactory {
    public final Object z;

    public AdRequestFactory(Object context) {
        this.z = context;
    }

    /** A request of format for context; its W.d() gives the configuration (banner.AdRequestConfig). The other arguments are unused. */
    public Request W3(Object context, Object size, String format, Object listener, Object adUnit, int flags,
            Object options, Bundle extras, Object info) {
        return new Request(new AdRequestConfig(context, format, extras));
    }

    /** A built request. */
    public static final class Request {
        public final Config W;

        Request(AdRequestConfig config) {
            this.W = new Config(config);
        }
    }

    /** The configuration of a built request. */
    public static final class Config {
        private final AdRequestConfig config;

        Config(AdRequestConfig config) {
            this.config = config;
        }

        public Object d() {
            return config;
        }
    }
}
