package inappmessaging;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import inappmessaging.InAppMessage;

/** Shows in-app messages over an activity: the message shown (G), its callbacks (H) and its view. */
public class FirebaseInAppMessagingDisplay {
    public InAppMessage G;
    public FirebaseInAppMessagingDisplayCallbacks H;
    public View view;

    /** Takes the shown message's view off the activity's window. */
    public void c(Activity activity) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
