// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (not served here).
package com.google.android.gms.ads;

/** One ad request, made from a Builder. */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    /** Builds a request; the app adds nothing to it. */
    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
