/*
 * Sends display messages to Logcat under the single tag FIAM.Display, at debug or info level.
 */
package inappmessaging;

import android.util.Log;

/** The in-app message display's log. */
public final class Logging {
    public static final String TAG = "FIAM.Display";

    private Logging() {
    }

    public static void logd(String message) {
        Log.d(TAG, message);
    }

    public static void logi(String message) {
        Log.i(TAG, message);
    }
}
