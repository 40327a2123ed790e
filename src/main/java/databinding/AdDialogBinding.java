/*
 * Groups the root and three buttons of the rewarded-ad dialog; the constructor only stores the
 * views it is given and looks nothing up.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the rewarded-ad dialog (layout reward_dialog, 0x7f0c002e). */
public final class AdDialogBinding {
    public final ConstraintLayout root;
    public final Button watchAdButton;
    public final ImageButton closeButton;
    public final Button cancelButton;

    /**
     * No argument is checked, so a null view shows up only when a caller uses it.
     */
    public AdDialogBinding(ConstraintLayout root, Button watchAdButton, ImageButton closeButton, Button cancelButton) {
        this.root = root;
        this.watchAdButton = watchAdButton;
        this.closeButton = closeButton;
        this.cancelButton = cancelButton;
    }
}
