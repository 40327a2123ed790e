package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/** The share dialog's window; when it closes (DismissListener) it tells the drawer through DrawListener. */
public final class ListDialog extends Dialog {
    public final DrawListener listener;

    public ListDialog(Context context, DrawListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.listener = listener;
    }

    public void onDismissed() {
        if (listener != null) {
            listener.onDone();
        }
    }
}
