package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;

import com.google.android.material.textfield.TextInputLayout;

/** The dropdown arrow of an exposed-menu text field, checked while its popup shows (RunnableDispatcher case 28). */
public class DropdownIconDelegate {
    public final TextInputLayout textInputLayout;
    public final AutoCompleteTextView autoComplete;
    /** Whether the popup was showing when last checked. */
    public boolean popupShown;

    public DropdownIconDelegate(TextInputLayout textInputLayout, AutoCompleteTextView autoComplete) {
        this.textInputLayout = textInputLayout;
        this.autoComplete = autoComplete;
    }

    /** Turns the arrow to its checked (popup open) or unchecked state. */
    public void setEndIconChecked(boolean checked) {
        View icon = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        if (icon instanceof Checkable) {
            ((Checkable) icon).setChecked(checked);
        }
    }
}
