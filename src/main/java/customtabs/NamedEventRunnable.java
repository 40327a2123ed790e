/*
 * Carries a named browser event and its stub so it can run later as a Runnable; run uses kind to
 * pick the callback method.
 */
package customtabs;

import android.os.Bundle;

/** Delivers a named browser event to the stub's callback: kind 0 extraCallback, 1 onPostMessage. */
public final class NamedEventRunnable implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final String name;
    public final Bundle extras;
    public final int kind;

    public NamedEventRunnable(CustomTabsCallbackStub stub, String name, Bundle extras, int kind) {
        this.stub = stub;
        this.name = name;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 0 goes to extraCallback; every other kind, not just 1, goes to onPostMessage.
        if (kind == 0) {
            stub.callback.extraCallback(name, extras);
        } else {
            stub.callback.onPostMessage(name, extras);
        }
    }
}
