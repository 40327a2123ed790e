/*
 * Packs one of four bundle-carrying browser events into a Runnable so the forwarding can run
 * later; kind picks which CustomTabsCallback method run calls, and only the layout event uses the
 * five ints.
 */
package customtabs;

import android.os.Bundle;

/**
 * Delivers a bundle-only browser event to the stub's callback: kind 0 unminimized, 1 warmup
 * completed, 2 activity layout (the five ints), 3 minimized.
 */
public final class CallbackEventRunnable implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final Bundle extras;
    public final int kind;
    public final int left, top, right, bottom, state;

    public CallbackEventRunnable(CustomTabsCallbackStub stub, Bundle extras, int kind) {
        this.stub = stub;
        this.extras = extras;
        this.kind = kind;
        // Non-layout events zero the five ints so every final field is assigned; run ignores them
        // for these kinds.
        left = top = right = bottom = state = 0;
    }

    public CallbackEventRunnable(CustomTabsCallbackStub stub, int left, int top, int right, int bottom, int state, Bundle extras) {
        this.stub = stub;
        this.extras = extras;
        this.kind = 2;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.state = state;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                stub.callback.onUnminimized(extras);
                break;
            case 1:
                stub.callback.onWarmupCompleted(extras);
                break;
            case 2:
                stub.callback.onActivityLayout(left, top, right, bottom, state, extras);
                break;
            // Any kind other than 0 to 2 lands here, e.g. kind 7 also calls onMinimized.
            default:
                stub.callback.onMinimized(extras);
        }
    }
}
