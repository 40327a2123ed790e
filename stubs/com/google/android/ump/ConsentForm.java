// Stand-in for Google's UMP consent SDK com.google.android.ump.ConsentForm (not served here): only its dismiss callback.
package com.google.android.ump;

/** A consent form; none is ever needed here. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
