// Stand-in for Google's UMP consent SDK com.google.android.ump.ConsentRequestParameters (not served here).
package com.google.android.ump;

/** Parameters of a consent update; the app sets none. */
public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
