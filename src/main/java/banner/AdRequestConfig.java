package banner;

import android.os.Bundle;

/** The configuration of an ad request: its context, format (e.g. "BANNER") and extras. */
public class AdRequestConfig {
    public final Object context;
    public final String format;
    public final Bundle extras;

    public AdRequestConfig(Object context, String format, Bundle extras) {
        this.context = context;
        this.format = format;
        this.extras = extras;
    }
}
