package customtabs;

import android.os.Bundle;

/** Delivers a bundle event to a callback stub; kind 24 is the browser's message channel being ready. */
public final class MessageChannelReadyRunnable implements Runnable {
    public final int kind;
    public final CustomTabsCallbackStub stub;
    public final Bundle extras;
    public final boolean flag;

    public MessageChannelReadyRunnable(int kind, CustomTabsCallbackStub stub, Bundle extras, boolean flag) {
        this.kind = kind;
        this.stub = stub;
        this.extras = extras;
        this.flag = flag;
    }

    @Override
    public void run() {
        stub.callback.onMessageChannelReady(extras);
    }
}
