package i;

import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

/** The activity's window callback as a toolbar action bar holds it: every call goes to the wrapped one. */
public class w_2 extends WindowCallbackWrapper {
    public w_2(Window.Callback wrapped) {
        super(wrapped);
    }
}
