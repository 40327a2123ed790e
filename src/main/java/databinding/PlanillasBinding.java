/*
 * Keeps the views of the sheet screen: its buttons, the build prompt, the containers the field
 * comments assign to each sheet type, and several labelled layouts. The constructor only stores
 * the 28 views it receives, in parameter order, without any lookup or null check.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the sheet screen (Planillas, layout 0x7f0c0022).
 */
public final class PlanillasBinding {
    public final ConstraintLayout root;
    public final ImageButton btnConfiguracionPlani;
    public final ImageButton helpButton;
    /** Hidden until a sheet is built; then it reopens the size dialog. */
    public final ImageButton secondaryButton;
    public final ImageButton cancelButton;
    public final Button permisButton;
    /** The "tap to build" prompt, hidden once a sheet is built. */
    public final ConstraintLayout promptLayout;
    /**
     * bruLayout, mpLayout and ualaLayout each have a matching TextView further down (bruAlias,
     * mpAlias, ualaAlias); the constructor takes the layouts and the texts in separate groups, so
     * keep each pair's order the same.
     */
    public final LinearLayout bruLayout;
    /** Sheet of type 1: topList (row labels) and topGrid. */
    public final NestedScrollView topScroll;
    /** Sheet of type 2: mainList (row labels) and mainGrid. */
    public final NestedScrollView mainScroll;
    public final LinearLayout mpLayout;
    public final FrameLayout optionsFrame;
    /** Sheets of types 3 and 4: bottomGrid. */
    public final ConstraintLayout bottomLayout;
    public final LinearLayout ualaLayout;
    public final TextView blinkText;
    public final ImageButton blinkButton;
    /**
     * prizeLayout and secondPrizeLayout are adjacent LinearLayouts of the same type, easy to swap
     * in a call.
     */
    public final LinearLayout prizeLayout;
    public final LinearLayout secondPrizeLayout;
    /**
     * Five RecyclerViews in a row; topList and mainList pair with topGrid and mainGrid as the
     * scroll view comments describe, while bottomGrid stands alone.
     */
    public final RecyclerView topList;
    public final RecyclerView topGrid;
    public final RecyclerView mainList;
    public final RecyclerView mainGrid;
    public final RecyclerView bottomGrid;
    public final TextView bruAlias;
    public final TextView mpAlias;
    public final TextView ualaAlias;
    /** The sheet's title field (0x7f090328). */
    public final EditText titleText;
    /**
     * bottomView is a plain View; only View methods apply to it without a cast.
     */
    public final View bottomView;

    /**
     * Parameters run in field order; several runs share a type, such as the five RecyclerViews and
     * three alias TextViews, so a misplaced argument compiles and fails only at run time, if ever.
     */
    public PlanillasBinding(ConstraintLayout root, ImageButton btnConfiguracionPlani, ImageButton helpButton,
            ImageButton secondaryButton, ImageButton cancelButton, Button permisButton,
            ConstraintLayout promptLayout, LinearLayout bruLayout, NestedScrollView topScroll,
            NestedScrollView mainScroll, LinearLayout mpLayout, FrameLayout optionsFrame,
            ConstraintLayout bottomLayout, LinearLayout ualaLayout, TextView blinkText, ImageButton blinkButton,
            LinearLayout prizeLayout, LinearLayout secondPrizeLayout, RecyclerView topList, RecyclerView topGrid,
            RecyclerView mainList, RecyclerView mainGrid, RecyclerView bottomGrid, TextView bruAlias,
            TextView mpAlias, TextView ualaAlias, EditText titleText, View bottomView) {
        this.root = root;
        this.btnConfiguracionPlani = btnConfiguracionPlani;
        this.helpButton = helpButton;
        this.secondaryButton = secondaryButton;
        this.cancelButton = cancelButton;
        this.permisButton = permisButton;
        this.promptLayout = promptLayout;
        this.bruLayout = bruLayout;
        this.topScroll = topScroll;
        this.mainScroll = mainScroll;
        this.mpLayout = mpLayout;
        this.optionsFrame = optionsFrame;
        this.bottomLayout = bottomLayout;
        this.ualaLayout = ualaLayout;
        this.blinkText = blinkText;
        this.blinkButton = blinkButton;
        this.prizeLayout = prizeLayout;
        this.secondPrizeLayout = secondPrizeLayout;
        this.topList = topList;
        this.topGrid = topGrid;
        this.mainList = mainList;
        this.mainGrid = mainGrid;
        this.bottomGrid = bottomGrid;
        this.bruAlias = bruAlias;
        this.mpAlias = mpAlias;
        this.ualaAlias = ualaAlias;
        this.titleText = titleText;
        this.bottomView = bottomView;
    }
}
