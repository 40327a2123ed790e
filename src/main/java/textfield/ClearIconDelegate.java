package textfield;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/** The clear-text end icon of a text field, faded in when there is text (RunnableDispatcher case 27). */
public class ClearIconDelegate {
    public final TextInputLayout textInputLayout;

    public ClearIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /** Fades the icon in (show) or out. */
    public void animateIcon(boolean show) {
        View icon = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        if (show) {
            textInputLayout.setEndIconVisible(true);
            icon.setAlpha(0f);
            icon.animate().alpha(1f).setDuration(100);
        } else {
            icon.animate().alpha(0f).setDuration(100)
                    .withEndAction(() -> textInputLayout.setEndIconVisible(false));
        }
    }
}
