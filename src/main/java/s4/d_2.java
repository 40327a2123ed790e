package s4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import A4.r_2;
import E4.h_2;

/** Shows in-app messages over an activity: the message shown (G), its callbacks (H) and its view. */
public class d_2 {
    public h_2 G;
    public r_2 H;
    public View view;

    /** Takes the shown message's view off the activity's window. */
    public void c(Activity activity) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
