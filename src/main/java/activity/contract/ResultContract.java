/*
 * Abstract pair of conversions, input to an Intent and a result code plus Intent back to a result;
 * subclasses may replace the null immediate result.
 */
package activity.contract;

import android.content.Context;
import android.content.Intent;

import result.ImmediateResult;

public abstract class ResultContract {
    public abstract Intent createIntent(Context context, Object input);
    public abstract Object parseResult(int resultCode, Intent intent);
    public ImmediateResult getSynchronousResult(Context context, Object input) {
        return null;
    }
}
