/*
 * Builds and shows a bottom-anchored dialog for choosing a planilla layout, and holds the
 * host-screen views that the confirm and reset steps later fill. The constructor stores those
 * views, opens two preference stores, inflates the dialog and checks seven required child views.
 * It then fills a horizontal list of options 2 to 20 and a second list whose range depends on the
 * type, wires the confirm and close buttons to PlanillaClickListener, and shows the dialog.
 * addItems feeds the second list, and populateGrid builds the bottom grid used by types 3 and 4.
 */
package app.dialog2;

import binding.DialogBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

import prefs.PreferenceStore;

import app.bingo.planilla.WindowAnimationListener;

import planilla.PlanillaAdapter;
import planilla.PlanillaItem;

import app.rewardad.OptionsAdapter;
import app.rewardad.OptionItem;

import grids.MultiGridAdapter;

import sorteo.bing.cerberus.R;

public final class PlanillasDialog {
    public final Context context;
    /**
     * Values 1 to 4 pick the item range here and the layout built on confirm; other values add no
     * items and build no layout.
     */
    public final int planillaType;
    /**
     * Store named ANUNCIO; its ANUNCIO_PLANILLA value seeds the options adapter and is toggled
     * together with ANUNCIO_VIP on confirm.
     */
    public final PreferenceStore adPrefs;
    public final DialogBinding binding;
    /**
     * Adapter of the fourthView list; addItems appends to it.
     */
    public final PlanillaAdapter adAdapter;
    /**
     * These passed-in views are filled, shown and hidden by PlanillaClickListener, which hands
     * them all to a new instance on reset.
     */
    public final EditText inputField;
    public final Button confirmButton;
    public final Dialog dialog;
    public final RecyclerView listMain;
    public final RecyclerView listTop;
    public final RecyclerView gridBottom;
    public final RecyclerView gridTop;
    public final RecyclerView gridMain;
    public final ImageButton closeButton;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout layoutContainer;
    /**
     * Store named OPCIONES_PLANILLAS; the confirm step reads POS_PART and POS_LINEA from it and
     * the reset step clears it.
     */
    public final PreferenceStore planillaPrefs;
    public final NestedScrollView scrollBottom;
    public final NestedScrollView scrollTop;

    public PlanillasDialog(
            Context context,
            int planillaType,
            ConstraintLayout layoutContainer,
            ImageButton closeButton,
            NestedScrollView scrollTop,
            RecyclerView gridTop,
            RecyclerView listTop,
            NestedScrollView scrollBottom,
            RecyclerView gridMain,
            RecyclerView listMain,
            RecyclerView gridBottom,
            ConstraintLayout bottomLayout,
            EditText inputField,
            Button confirmButton
    ) {

        this.context = context;
        this.planillaType = planillaType;
        this.layoutContainer = layoutContainer;
        this.closeButton = closeButton;
        this.scrollTop = scrollTop;
        this.gridTop = gridTop;
        this.listTop = listTop;
        this.scrollBottom = scrollBottom;
        this.gridMain = gridMain;
        this.listMain = listMain;
        this.gridBottom = gridBottom;
        this.bottomLayout = bottomLayout;
        this.inputField = inputField;
        this.confirmButton = confirmButton;

        this.planillaPrefs = new PreferenceStore(context, "OPCIONES_PLANILLAS");

        // Built once per instance; a reset creates a new instance rather than reshowing this one.
        this.dialog = new Dialog(context);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context)
                .inflate(2131492914, null, false);

        // Each lookup reassigns viewId first, so when one returns null the exception below names
        // that first missing view.
        int viewId = R.id.planilla_close_btn;
        ImageButton closeBtn = (ImageButton) ViewBindings.findChildViewById(root, viewId);
        if (closeBtn != null) {
            viewId = R.id.planilla_confirm_btn;
            Button confirmBtn = (Button) ViewBindings.findChildViewById(root, viewId);
            if (confirmBtn != null) {
                // planillas_center and planilla_text_view_center are only checked for presence;
                // they are not passed to the binding.
                viewId = R.id.planillas_center;
                LinearLayout planillasCenter = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
                if (planillasCenter != null) {
                    viewId = R.id.planilla_container_ad;
                    RecyclerView containerAd = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
                    if (containerAd != null) {
                        viewId = R.id.planilla_container_options;
                        RecyclerView containerOptions = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
                        if (containerOptions != null) {
                            viewId = R.id.planilla_text_view;
                            TextView planillaTextView = (TextView) ViewBindings.findChildViewById(root, viewId);
                            if (planillaTextView != null) {
                                viewId = R.id.planilla_text_view_center;
                                TextView planillaTextViewCenter = (TextView) ViewBindings.findChildViewById(root, viewId);
                                if (planillaTextViewCenter != null) {

                                    // The casts below treat secondView to sixthView as the close
                                    // button, confirm button, ad list, options list and text view,
                                    // in argument order.
                                    this.binding = new DialogBinding(((ConstraintLayout) root),
                                            closeBtn,
                                            confirmBtn,
                                            containerAd,
                                            containerOptions,
                                            planillaTextView, 23
                                    );

                                    this.dialog.setContentView(((ConstraintLayout) root));
                                    this.dialog.getWindow().
                                            setBackgroundDrawable(new ColorDrawable(0));

                                    this.dialog.setCancelable(true);
                                    Window window = this.dialog.getWindow();
                                    window.setGravity(Gravity.BOTTOM);
                                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width at
                                    // the bottom, with the height fitted to the content.
                                    window.setLayout(-1, -2);

                                    this.dialog.setOnShowListener(
                                            new WindowAnimationListener(window, 5));

                                    this.adPrefs = new PreferenceStore(context, "ANUNCIO");

                                    // Defaults to 0 when the key has never been written.
                                    int ad_planilla = ((SharedPreferences) this.adPrefs.preferences).
                                            getInt("ANUNCIO_PLANILLA", 0);
                                    ArrayList<String> itemList = new ArrayList<>();

                                    // Adds the 19 labels "2" to "20".
                                    for (int i = 2; i < 21; i++) {
                                        itemList.add(String.valueOf(i));
                                    }

                                    OptionsAdapter optionsAdapter = new OptionsAdapter(context, ad_planilla);

                                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                                    ((RecyclerView) binding.fifthView).
                                            setLayoutManager((layoutManager));
                                    ((RecyclerView) binding.fifthView).setHasFixedSize(true);

                                    ((RecyclerView) binding.fifthView).
                                            setAdapter(optionsAdapter);

                                    // Each label becomes an OptionItem appended to the adapter's
                                    // own list, with refresh called after every append.
                                    for (String item : itemList) {
                                        OptionItem option = new OptionItem(item);

                                        optionsAdapter.items.add(option);

                                        optionsAdapter.refresh();
                                    }

                                    this.adAdapter = new PlanillaAdapter(context);

                                    LinearLayoutManager adLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                                    ((RecyclerView) binding.fourthView).setLayoutManager(adLayoutManager);
                                    ((RecyclerView) binding.fourthView).setHasFixedSize(true);
                                    ((RecyclerView) binding.fourthView).setAdapter(adAdapter);

                                    // Types 1 and 2 get items 3 to 5. Types 3 and 4 get items 2 to
                                    // 6 and set the text view to a type-specific string, the same
                                    // one the confirm step later writes to inputField.
                                    switch (planillaType) {
                                        case 1:
                                        case 2:
                                            addItems(3, 5);
                                            break;
                                        case 3:
                                            ((TextView) binding.sixthView).setText(context.getString(2131886427));
                                            addItems(2, 6);
                                            break;
                                        case 4:
                                            ((TextView) binding.sixthView).setText(context.getString(2131886114));
                                            addItems(2, 6);
                                            break;
                                    }

                                    Button button = ((Button) binding.thirdView);
                                    PlanillaClickListener listener = new PlanillaClickListener(this, 1);
                                    button.setOnClickListener(listener);

                                    ImageButton imageButton = (ImageButton) binding.secondView;
                                    PlanillaClickListener listener2 = new PlanillaClickListener(this, 0);
                                    imageButton.setOnClickListener(listener2);

                                    dialog.show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Appends PlanillaItems labelled start to end inclusive; for example, addItems(3, 5) adds "3",
     * "4" and "5", and a start greater than end adds nothing. refresh follows each append.
     */
    public final void addItems(int start, int end) {
        for (int i = start; i <= end; i++) {
            PlanillaAdapter adapter = this.adAdapter;
            PlanillaItem item = new PlanillaItem(String.valueOf(i));

            adapter.items.add(item);

            adapter.refresh();
        }
    }

    /**
     * Shows bottomLayout and fills gridBottom with a MultiGridAdapter describing a rows-by-columns
     * table of "v" cells with row and column labels; view is stored as the adapter's type.
     */
    public final void populateGrid(int columns, int rows, int view) {
        this.bottomLayout.setVisibility(View.VISIBLE);

        // The span is fixed at 2 whatever the value of columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 2);

        this.gridBottom.setLayoutManager(layoutManager);
        this.gridBottom.setHasFixedSize(true);
        this.gridBottom.setNestedScrollingEnabled(false);

        ArrayList<String> rowNumbers = new ArrayList<>();

        ArrayList<ArrayList<String>> cellValues = new ArrayList<>();

        ArrayList<String> columnNumbers = new ArrayList<>();

        // With columns 3 and rows 2 this gives rowNumbers "0","1", columnNumbers "0","1","2" and
        // two lists of three "v".
        for (int row = 0; row < rows; row++) {
            rowNumbers.add(String.valueOf(row));

            ArrayList<String> rowValues = new ArrayList<>();

            for (int col = 0; col < columns; col++) {
                rowValues.add("v");

                // Column labels are collected only on the first row, so there are exactly columns
                // of them; with rows 0 the list stays empty.
                if (row == 0) {
                    columnNumbers.add(String.valueOf(col));
                }
            }

            cellValues.add(rowValues);
        }

        MultiGridAdapter gridAdapter = new MultiGridAdapter();
        gridAdapter.context = this.context;
        gridAdapter.rowNumbers = rowNumbers;
        gridAdapter.columns = columns;
        gridAdapter.type = view;
        // mode is 2 here, while the type 2 grid in PlanillaClickListener uses a GridAdapter with
        // mode 1.
        gridAdapter.mode = 2;
        gridAdapter.cells = cellValues;
        gridAdapter.columnNumbers = columnNumbers;
        this.gridBottom.setAdapter(gridAdapter);
    }
}
