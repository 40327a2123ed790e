package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The view binding of the home screen's number-drawer dialog (layout main_draw_dialog).
 */
public final class MainDrawDialogBinding {
    public final ConstraintLayout root;
    /** "Cancelar": back to the options the dialog opened with. */
    public final Button cancelButton;
    /** Close icon. */
    public final ImageButton closeButton;
    /** "Empezar": opens the drawer. */
    public final Button acceptButton;
    /** Row holding the exclusion count; shown only in with-repetition mode. */
    public final LinearLayout countRow;
    /** Exclusion count: numbers drawn this many times leave the draw. */
    public final EditText countInput;
    /** Switches between with and without repetition. */
    public final Button modeButton;

    public MainDrawDialogBinding(ConstraintLayout root, Button cancelButton, ImageButton closeButton, Button acceptButton,
              LinearLayout countRow, EditText countInput, Button modeButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.acceptButton = acceptButton;
        this.countRow = countRow;
        this.countInput = countInput;
        this.modeButton = modeButton;
    }
}
