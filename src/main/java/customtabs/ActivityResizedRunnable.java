/*
 * Captures one resize event's values at construction so the forwarding can run later; run passes
 * height before width, in the callback's own order.
 */
package customtabs;

import android.os.Bundle;

/** Delivers the browser's activity-resized event (height, width) to the stub's callback. */
public final class ActivityResizedRunnable implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int height;
    public final int width;
    public final Bundle extras;

    public ActivityResizedRunnable(CustomTabsCallbackStub stub, int height, int width, Bundle extras) {
        this.stub = stub;
        this.height = height;
        this.width = width;
        this.extras = extras;
    }

    @Override
    public void run() {
        // stub.callback is read when run executes, not when the runnable is built.
        stub.callback.onActivityResized(height, width, extras);
    }
}
