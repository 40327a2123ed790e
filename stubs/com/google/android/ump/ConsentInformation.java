// Stand-in for Google's UMP consent SDK com.google.android.ump.ConsentInformation (not served here).
package com.google.android.ump;

import android.app.Activity;

/** The user's consent state; here no consent is required, so ads may always be requested. */
public interface ConsentInformation {
    boolean canRequestAds();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
