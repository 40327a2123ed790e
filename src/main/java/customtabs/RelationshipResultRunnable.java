/*
 * Holds the four arguments of a relationship validation result with the stub that receives them,
 * and passes them on unchanged when run.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;

/** Delivers a relationship validation result to the stub's callback. */
public final class RelationshipResultRunnable implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int relation;
    public final Uri origin;
    public final boolean result;
    public final Bundle extras;

    public RelationshipResultRunnable(CustomTabsCallbackStub stub, int relation, Uri origin, boolean result, Bundle extras) {
        this.stub = stub;
        this.relation = relation;
        this.origin = origin;
        this.result = result;
        this.extras = extras;
    }

    @Override
    public void run() {
        // The stub's callback field is read when run executes, not at construction, so it must be
        // set by then.
        stub.callback.onRelationshipValidationResult(relation, origin, result, extras);
    }
}
