package u4;

import android.util.Log;

/** The in-app message display's log. */
public final class d_2 {
    public static final String TAG = "FIAM.Display";

    private d_2() {
    }

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.i(TAG, message);
    }
}
