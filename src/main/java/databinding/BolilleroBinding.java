/*
 * Holds the views of the Bolillero screen as final fields, so code reaches each one directly
 * instead of searching the tree. The constructor only stores what it receives; it neither inflates
 * nor checks for null, so the caller must find each view first and pass them in parameter order.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of Bolillero's layout (activity_bolillero); Bolillero looks them up and builds it. */
public final class BolilleroBinding {
    public final ConstraintLayout rootView;
    public final ImageButton helpButton;
    public final FrameLayout adContainer;
    public final ImageButton drawButton;
    public final ImageButton closeButton;
    public final TextView countText;
    public final EditText minInput;
    public final EditText maxInput;
    public final ImageView backgroundImage;
    public final ConstraintLayout backgroundLayout;
    public final LinearLayout keyboardArea;
    public final EditText repsInput;
    public final TextView hintText;
    public final TextView resultText;
    public final RecyclerView historyList;
    public final Button resetButton;
    public final ImageButton volumeButton;
    public final Switch repsSwitch;
    public final TextView totalLabel;
    public final TextView modeTitle;
    public final CardView shareCard;
    /**
     * bottomView is typed as a plain View, so callers can use only View methods on it without a
     * cast.
     */
    public final View bottomView;

    /**
     * The parameters follow the field order, and many share a type (three EditTexts, five
     * TextViews, four ImageButtons), so a swapped pair of arguments still compiles; keep call
     * sites in the same order.
     */
    public BolilleroBinding(ConstraintLayout rootView, ImageButton helpButton, FrameLayout adContainer,
                            ImageButton drawButton, ImageButton closeButton, TextView countText,
                            EditText minInput, EditText maxInput, ImageView backgroundImage,
                            ConstraintLayout backgroundLayout, LinearLayout keyboardArea,
                            EditText repsInput, TextView hintText, TextView resultText,
                            RecyclerView historyList, Button resetButton, ImageButton volumeButton,
                            Switch repsSwitch, TextView totalLabel, TextView modeTitle,
                            CardView shareCard, View bottomView) {
        // Each assignment copies a reference; the views stay in the layout tree, and the binding
        // keeps them reachable for as long as it lives.
        this.rootView = rootView;
        this.helpButton = helpButton;
        this.adContainer = adContainer;
        this.drawButton = drawButton;
        this.closeButton = closeButton;
        this.countText = countText;
        this.minInput = minInput;
        this.maxInput = maxInput;
        this.backgroundImage = backgroundImage;
        this.backgroundLayout = backgroundLayout;
        this.keyboardArea = keyboardArea;
        this.repsInput = repsInput;
        this.hintText = hintText;
        this.resultText = resultText;
        this.historyList = historyList;
        this.resetButton = resetButton;
        this.volumeButton = volumeButton;
        this.repsSwitch = repsSwitch;
        this.totalLabel = totalLabel;
        this.modeTitle = modeTitle;
        this.shareCard = shareCard;
        this.bottomView = bottomView;
    }
}
