/*
 * Holds the vertical board screen's views as final fields so screen code reaches them directly.
 * The constructor only stores its arguments, in the order the fields are declared, and does no
 * checks. Several views share a type (five sheet RecyclerViews plus two more, several ImageButtons
 * and TextViews), so a caller that swaps two arguments of the same type still compiles but wires
 * the wrong view.
 */
package layout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the vertical board screen (layout vertical_main, 0x7f0c0020).
 */
public final class MainLayoutBinding {
    public final LinearLayout root;
    public final TextView blinkText;
    /** Opens the range dialog. */
    public final Button menuButton;
    public final ImageButton helpButton;
    public final ImageButton ballButton;
    /** Reopens the size dialog once a board is built. */
    public final ImageButton optionsButton;
    public final ImageButton exitButton;
    /** Range summary: infoText1 mode, infoText2 min, infoText3 max, infoText4 limit. */
    public final TextView infoText1, infoText2, infoText3, infoText4;
    public final ImageButton blinkButton;
    /** Opens the card-type dialog. */
    public final FrameLayout inputFrame;
    /** Vertical numbered sheet (verticalList, verticalGrid). */
    public final NestedScrollView firstScroll;
    /** Horizontal sheet (columnHeaderGrid, numberList, numberGrid). */
    public final NestedScrollView secondScroll;
    /** Summary row of mode, min and max. */
    public final LinearLayout firstRow;
    /**
     * cardContainer and inputContainer are ConstraintLayouts, unlike the LinearLayout rows
     * declared around them.
     */
    public final ConstraintLayout cardContainer;
    /** Summary row of the limit. */
    public final LinearLayout secondRow;
    public final ConstraintLayout inputContainer;
    public final TextView tapHint;
    public final TextView numberText;
    /** Back to the horizontal screen. */
    public final ImageButton closeButton;
    /**
     * These five lists are declared together and passed in this same order to the constructor;
     * only their position tells them apart there.
     */
    public final RecyclerView verticalList, verticalGrid, numberList, numberGrid, columnHeaderGrid;
    /**
     * cardList and historyList come after columnHeaderGrid in the constructor too.
     */
    public final RecyclerView cardList;
    public final RecyclerView historyList;
    public final Button newGameButton;
    /** Summary title. */
    public final TextView summaryText;
    /**
     * These are plain android.widget.Switch views, unlike the SwitchMaterial used in the range
     * dialog's binding, so code handling both must not assume one switch class.
     */
    public final Switch modeSwitch;
    public final Switch announceSwitch;
    /** The board's title, filled with its type when a board is built. */
    public final EditText numberInput;
    public final CardView shareCard;
    /**
     * bottomView is typed only as View, so a caller needing more than View methods has to cast it.
     */
    public final View bottomView;

    /**
     * Parameters follow the field order exactly; with many same-typed views in a row, the
     * argument's position is the only thing that picks the field it lands in.
     */
    public MainLayoutBinding(LinearLayout root, TextView blinkText, Button menuButton, ImageButton helpButton,
            ImageButton ballButton, ImageButton optionsButton, ImageButton exitButton, TextView infoText1,
            TextView infoText2, TextView infoText3, TextView infoText4, ImageButton blinkButton, FrameLayout inputFrame,
            NestedScrollView firstScroll, NestedScrollView secondScroll, LinearLayout firstRow,
            ConstraintLayout cardContainer, LinearLayout secondRow, ConstraintLayout inputContainer, TextView tapHint,
            TextView numberText, ImageButton closeButton, RecyclerView verticalList, RecyclerView verticalGrid,
            RecyclerView numberList, RecyclerView numberGrid, RecyclerView columnHeaderGrid, RecyclerView cardList,
            RecyclerView historyList, Button newGameButton, TextView summaryText, Switch modeSwitch,
            Switch announceSwitch, EditText numberInput, CardView shareCard, View bottomView) {
        // Each field is assigned once here and is final, so a binding keeps pointing at the same
        // views for its whole life.
        this.root = root;
        this.blinkText = blinkText;
        this.menuButton = menuButton;
        this.helpButton = helpButton;
        this.ballButton = ballButton;
        this.optionsButton = optionsButton;
        this.exitButton = exitButton;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.blinkButton = blinkButton;
        this.inputFrame = inputFrame;
        this.firstScroll = firstScroll;
        this.secondScroll = secondScroll;
        this.firstRow = firstRow;
        this.cardContainer = cardContainer;
        this.secondRow = secondRow;
        this.inputContainer = inputContainer;
        this.tapHint = tapHint;
        this.numberText = numberText;
        this.closeButton = closeButton;
        this.verticalList = verticalList;
        this.verticalGrid = verticalGrid;
        this.numberList = numberList;
        this.numberGrid = numberGrid;
        this.columnHeaderGrid = columnHeaderGrid;
        this.cardList = cardList;
        this.historyList = historyList;
        this.newGameButton = newGameButton;
        this.summaryText = summaryText;
        this.modeSwitch = modeSwitch;
        this.announceSwitch = announceSwitch;
        this.numberInput = numberInput;
        this.shareCard = shareCard;
        this.bottomView = bottomView;
    }
}
