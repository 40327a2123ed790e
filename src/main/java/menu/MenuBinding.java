package menu;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of the vertical screen's range dialog (layout vertical_range_dialog, 0x7f0c0038).
 */
public final class MenuBinding {
    public final LinearLayout root;
    public final ImageButton closeButton;
    /** With repetition: the thread picks each number. */
    public final RadioButton defaultRadio;
    public final EditText minInput;
    public final EditText limitInput;
    public final EditText maxInput;
    public final AppCompatButton confirmButton;
    /** Holds the mode choice; hidden when a vertical sheet forces the range mode. */
    public final ConstraintLayout rangeLayout;
    /** Without repetition: numbers come from the min..max pool. */
    public final RadioButton rangeRadio;
    public final SwitchMaterial limitSwitch;

    public MenuBinding(LinearLayout root, ImageButton closeButton, RadioButton defaultRadio, EditText minInput,
            EditText limitInput, EditText maxInput, AppCompatButton confirmButton, ConstraintLayout rangeLayout,
            RadioButton rangeRadio, SwitchMaterial limitSwitch) {
        this.root = root;
        this.closeButton = closeButton;
        this.defaultRadio = defaultRadio;
        this.minInput = minInput;
        this.limitInput = limitInput;
        this.maxInput = maxInput;
        this.confirmButton = confirmButton;
        this.rangeLayout = rangeLayout;
        this.rangeRadio = rangeRadio;
        this.limitSwitch = limitSwitch;
    }
}
