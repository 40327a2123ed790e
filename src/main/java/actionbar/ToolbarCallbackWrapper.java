package actionbar;

import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

/** The activity's window callback as a toolbar action bar holds it: every call goes to the wrapped one. */
public class ToolbarCallbackWrapper extends WindowCallbackWrapper {
    public ToolbarCallbackWrapper(Window.Callback wrapped) {
        super(wrapped);
    }
}
