package o;

import android.widget.PopupWindow;

import app.dialog2.ConfettiDialog;

/** Tells the popup's owner when its popup window is dismissed, so the next show builds a new one. */
public final class v_2 implements PopupWindow.OnDismissListener {
    public final ConfettiDialog owner;

    public v_2(ConfettiDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.onPopupDismissed();
    }
}
