package app.settings;

import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** Views of the word-draw settings sheet (layout 0x7f0c0035), looked up by SettingsDialog. */
public final class SettingsBinding {
    public final ConstraintLayout root;
    /** Opens the help screen (0x7f090069). */
    public final ImageButton infoButton;
    /** Saves and closes (0x7f0900b2). */
    public final ImageButton actionButton;
    /** Countdown seconds, 3 to 10 (0x7f0900d6). */
    public final EditText countdownInput;
    /** Number of winners, 1 or more (0x7f09012b). */
    public final EditText winnersInput;
    /** Automatic draw (0x7f0902c9). */
    public final SwitchMaterial automaticSwitch;
    /** Remove duplicate words (0x7f0902cb). */
    public final SwitchMaterial duplicatesSwitch;
    /** Automatic list: all winners at once (0x7f0902cd). */
    public final SwitchMaterial autoListSwitch;

    public SettingsBinding(ConstraintLayout root, ImageButton infoButton, ImageButton actionButton,
            EditText countdownInput, EditText winnersInput, SwitchMaterial automaticSwitch,
            SwitchMaterial duplicatesSwitch, SwitchMaterial autoListSwitch) {
        this.root = root;
        this.infoButton = infoButton;
        this.actionButton = actionButton;
        this.countdownInput = countdownInput;
        this.winnersInput = winnersInput;
        this.automaticSwitch = automaticSwitch;
        this.duplicatesSwitch = duplicatesSwitch;
        this.autoListSwitch = autoListSwitch;
    }
}
