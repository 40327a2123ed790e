package activity.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import activity.contract.ResultContract;

/**
 * The app's result contract, by kind; kind 1 picks content (androidx GetContent): the input is the
 * MIME type ("image/*" when null), the result the picked Uri or null when cancelled.
 */
public final class GetContent extends ResultContract {
    public final int kind;

    public GetContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input == null ? "image/*" : (String) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
    }
}
