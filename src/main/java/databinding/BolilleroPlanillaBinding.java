/*
 * Bundles the views of the Bolillero_Planilla screen: the setup panel with range, quantity and
 * mode inputs, the scroll views and grids that hold each sheet type, the history list and the
 * switches. The constructor stores the views it is passed and then finds one more itself, the
 * sequential radio's label, under root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import sorteo.bing.cerberus.R;

/**
 * View binding of Bolillero_Planilla's layout (0x7f0c001f): the views in id order.
 */
public final class BolilleroPlanillaBinding {
    /**
     * Root of the screen; gridToggleLabel is searched for among the views below it.
     */
    public final LinearLayout root;
    /** Blinking prompt inside the options frame. */
    public final TextView infoText;
    public final ImageButton helpButton;
    public final ImageButton ballButton;
    /** Reopens the size dialog once a board is built. */
    public final ImageButton resetButton;
    public final ImageButton exitButton;
    /** Sequential (with repetition) radio. */
    public final RadioButton gridToggle;
    public final EditText rangeStartInput;
    /**
     * The quantity field sits between range start and range end in both the field and the
     * parameter order, so match arguments by name, not by position.
     */
    public final EditText quantityInput;
    public final EditText rangeEndInput;
    /** Blinking icon inside the options frame. */
    public final ImageButton closeButton;
    /** Holds the vertical numbered sheet (type 1). */
    public final NestedScrollView primaryScroll;
    /** Holds the horizontal sheet (type 2). */
    public final NestedScrollView secondaryScroll;
    public final FrameLayout optionsFrame;
    /** Holds the card grid (types 3 and 4). */
    public final ConstraintLayout gridContainer;
    /** The setup panel: options frame and title field. */
    public final ConstraintLayout inputContainer;
    public final TextView blinkText;
    public final TextView numberText;
    public final ImageButton verticalButton;
    /**
     * Six RecyclerView fields in a row share one type, so the compiler cannot catch two of them
     * swapped in the constructor call.
     */
    public final RecyclerView verticalRowList;
    public final RecyclerView verticalGrid;
    public final RecyclerView rowList;
    public final RecyclerView cellGrid;
    public final RecyclerView columnList;
    public final RecyclerView gridList;
    public final RecyclerView historyList;
    public final Button newGameButton;
    /** Manual (without repetition) radio. */
    public final RadioButton manualRadio;
    /**
     * The three Switch fields, planillaSwitch, limitSwitch and announceSwitch, are likewise
     * interchangeable by type.
     */
    public final Switch planillaSwitch;
    public final Switch limitSwitch;
    public final Switch announceSwitch;
    /** Title of the sheet. */
    public final EditText titleText;
    /**
     * shareCard and bannerView end the parameter list; bannerView is a plain View, so only View
     * methods apply to it without a cast.
     */
    public final CardView shareCard;
    public final View bannerView;
    /** Label of the sequential radio (label_1), looked up from root. */
    public final TextView gridToggleLabel;

    /**
     * Takes 34 views in field order; none is checked for null, and gridToggleLabel is the only
     * field that is not passed in.
     */
    public BolilleroPlanillaBinding(LinearLayout root, TextView infoText, ImageButton helpButton,
            ImageButton ballButton, ImageButton resetButton, ImageButton exitButton,
            RadioButton gridToggle, EditText rangeStartInput, EditText quantityInput,
            EditText rangeEndInput, ImageButton closeButton, NestedScrollView primaryScroll,
            NestedScrollView secondaryScroll, FrameLayout optionsFrame,
            ConstraintLayout gridContainer, ConstraintLayout inputContainer, TextView blinkText,
            TextView numberText, ImageButton verticalButton, RecyclerView verticalRowList,
            RecyclerView verticalGrid, RecyclerView rowList, RecyclerView cellGrid,
            RecyclerView columnList, RecyclerView gridList, RecyclerView historyList,
            Button newGameButton, RadioButton manualRadio, Switch planillaSwitch,
            Switch limitSwitch, Switch announceSwitch, EditText titleText, CardView shareCard,
            View bannerView) {
        this.root = root;
        this.infoText = infoText;
        this.helpButton = helpButton;
        this.ballButton = ballButton;
        this.resetButton = resetButton;
        this.exitButton = exitButton;
        this.gridToggle = gridToggle;
        this.rangeStartInput = rangeStartInput;
        this.quantityInput = quantityInput;
        this.rangeEndInput = rangeEndInput;
        this.closeButton = closeButton;
        this.primaryScroll = primaryScroll;
        this.secondaryScroll = secondaryScroll;
        this.optionsFrame = optionsFrame;
        this.gridContainer = gridContainer;
        this.inputContainer = inputContainer;
        this.blinkText = blinkText;
        this.numberText = numberText;
        this.verticalButton = verticalButton;
        this.verticalRowList = verticalRowList;
        this.verticalGrid = verticalGrid;
        this.rowList = rowList;
        this.cellGrid = cellGrid;
        this.columnList = columnList;
        this.gridList = gridList;
        this.historyList = historyList;
        this.newGameButton = newGameButton;
        this.manualRadio = manualRadio;
        this.planillaSwitch = planillaSwitch;
        this.limitSwitch = limitSwitch;
        this.announceSwitch = announceSwitch;
        this.titleText = titleText;
        this.shareCard = shareCard;
        this.bannerView = bannerView;
        // Unlike the other fields this one is found, not passed: ViewBindings searches the
        // children of root and their descendants, not root itself, and returns null when label_1
        // is absent, which nothing here checks, so callers must allow a null label.
        this.gridToggleLabel = ViewBindings.findChildViewById(root, R.id.label_1);
    }
}
