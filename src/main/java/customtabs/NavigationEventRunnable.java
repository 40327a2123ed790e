package customtabs;

import android.os.Bundle;

/** Delivers an int-and-bundle browser event to the stub's callback; kind 7 is a navigation event. */
public final class NavigationEventRunnable implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int value;
    public final Bundle extras;
    public final int kind;

    public NavigationEventRunnable(CustomTabsCallbackStub stub, int value, Bundle extras, int kind) {
        this.stub = stub;
        this.value = value;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        stub.callback.onNavigationEvent(value, extras);
    }
}
