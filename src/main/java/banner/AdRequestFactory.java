package banner;

import android.os.Bundle;

import banner.AdRequestConfig;

/** Builds ad requests for a context. */
public class AdRequestFactory {
    public final Object context;

    public AdRequestFactory(Object context) {
        this.context = context;
    }

    /** A request of format for context; its W.d() gives the configuration (AdRequestConfig). The other arguments are unused. */
    public Request newRequest(Object context, Object size, String format, Object listener, Object adUnit, int flags,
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
