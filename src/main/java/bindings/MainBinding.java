/*
 * Holds the home screen's views from main_activity so the screen can wire its buttons without view
 * lookups; the constructor only stores what it is given.
 */
package bindings;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sanojpunchihewa.glowbutton.GlowButton;

/** View binding of the home screen (layout main_activity). */
public final class MainBinding {
    public final ConstraintLayout root;
    public final ImageButton settingsButton;
    /**
     * helpButton is typed as a TextView, so callers get text methods but no ImageButton ones.
     */
    public final TextView helpButton;
    public final ImageButton optionsButton;
    /**
     * These four are GlowButtons from the glow-button library, unlike the plain ImageButtons
     * around them.
     */
    public final GlowButton printButton;
    public final GlowButton symbolsButton;
    public final GlowButton planillaButton;
    public final GlowButton wordsButton;
    public final ImageButton mailButton;

    /**
     * Arguments are stored in the order passed; several share a type, so swapping two of them
     * still compiles but binds the wrong view.
     */
    public MainBinding(ConstraintLayout root, ImageButton settingsButton, TextView helpButton,
                       ImageButton optionsButton, GlowButton printButton, GlowButton symbolsButton,
                       GlowButton planillaButton, GlowButton wordsButton, ImageButton mailButton) {
        this.root = root;
        this.settingsButton = settingsButton;
        this.helpButton = helpButton;
        this.optionsButton = optionsButton;
        this.printButton = printButton;
        this.symbolsButton = symbolsButton;
        this.planillaButton = planillaButton;
        this.wordsButton = wordsButton;
        this.mailButton = mailButton;
    }
}
