package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * System service lookup used by Planillas to create its notification channel.
 */
public final class kF {
    private kF() {
    }

    /** The system NotificationManager (cast by the caller). */
    public static Object l(Context context) {
        return context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
