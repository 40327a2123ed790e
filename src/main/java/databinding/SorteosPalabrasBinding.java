/*
 * Holds the 15 views of the word-draw screen so SorteosPalabras can use them by field; the
 * constructor stores each argument as given, with no lookup and no null check.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the word-draw screen (layout 0x7f0c0023), looked up by SorteosPalabras. */
public final class SorteosPalabrasBinding {
    /**
     * root and rootLayout are separate ConstraintLayout fields; either may be passed for the other
     * without a compile error, so match them by name.
     */
    public final ConstraintLayout root;
    public final Button generateButton;
    public final FrameLayout adFrame;
    public final CardView inputCard;
    public final FrameLayout backFrame;
    public final ImageButton exitButton;
    /**
     * drawButton is an AppCompatButton while generateButton and settingsButton are plain Buttons;
     * an AppCompatButton still fits a Button parameter, so the types alone do not guard their
     * order.
     */
    public final AppCompatButton drawButton;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout resultsLayout;
    public final LinearLayout optionsLayout;
    public final Button settingsButton;
    public final EditText wordsInput;
    public final RecyclerView wordsList;
    public final TextView countText;
    /**
     * lineView is a plain View, so only View methods apply to it without a cast.
     */
    public final View lineView;

    public SorteosPalabrasBinding(ConstraintLayout root, Button generateButton, FrameLayout adFrame,
            CardView inputCard, FrameLayout backFrame, ImageButton exitButton, AppCompatButton drawButton,
            ConstraintLayout rootLayout, ConstraintLayout resultsLayout, LinearLayout optionsLayout,
            Button settingsButton, EditText wordsInput, RecyclerView wordsList, TextView countText,
            View lineView) {
        this.root = root;
        this.generateButton = generateButton;
        this.adFrame = adFrame;
        this.inputCard = inputCard;
        this.backFrame = backFrame;
        this.exitButton = exitButton;
        this.drawButton = drawButton;
        this.rootLayout = rootLayout;
        this.resultsLayout = resultsLayout;
        this.optionsLayout = optionsLayout;
        this.settingsButton = settingsButton;
        this.wordsInput = wordsInput;
        this.wordsList = wordsList;
        this.countText = countText;
        this.lineView = lineView;
    }
}
