package messaging;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

/** An intent handed to a service, completed when its work is done or its time is up. */
public class IntentRequest {
    public final Intent intent;
    public final CompletableFuture<Void> completion = new CompletableFuture<>();

    public IntentRequest(Intent intent) {
        this.intent = intent;
    }
}
