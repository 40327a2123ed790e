/*
 * Handles the three buttons of a PlanillasDialog, using that dialog's views and preference stores.
 * Mode 0 closes the dialog. Mode 1 validates the saved part and line counts, updates the ad flags,
 * builds the grid and list that match the dialog's type in views passed to the dialog's
 * constructor, closes the dialog and installs a mode 2 listener on the close button. Mode 2, and
 * any other value, opens a fresh PlanillasDialog over the same views and then clears the saved
 * choices, so the next confirmation starts from zero counts.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.google.android.material.snackbar.Snackbar;

import prefs.PreferenceStore;

import adapters.GridAdapter;
import adapters.NumberAdapter;

import media.MediaHelper;
import sorteo.bing.cerberus.R;

public final class PlanillaClickListener implements View.OnClickListener {
    /**
     * 0 closes, 1 confirms and any other value resets; PlanillasDialog creates modes 0 and 1, and
     * mode 1 creates mode 2.
     */
    public final int mode;
    public final PlanillasDialog planillaDialog;

    public PlanillaClickListener(PlanillasDialog planillasDialog, int mode) {
        this.mode = mode;
        this.planillaDialog = planillasDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Only closes the dialog; saved preferences and the passed-in views stay as they
                // are.
                this.planillaDialog.dialog.dismiss();
                break;
            case 1:
                PreferenceStore planillaPrefs = this.planillaDialog.planillaPrefs;
                // Both counts default to 0, which is read as no choice made yet.
                int parts = ((SharedPreferences) planillaPrefs.preferences).getInt("POS_PART", 0),
                        lines = ((SharedPreferences) planillaPrefs.preferences).getInt("POS_LINEA", 0);
                Context context = this.planillaDialog.context;

                // Both-missing is tested first so the message names both counts instead of only
                // the parts; any error leaves the dialog open and the preferences untouched.
                if (parts == 0 && lines == 0) {
                    // Duration 0 is Snackbar.LENGTH_LONG, and the bar is anchored to the clicked
                    // view.
                    Snackbar snackbar = Snackbar.make(v, context.getString(R.string.error_choose_both), 0);
                    snackbar.setAction("Action", null);
                    snackbar.show();
                } else if (parts == 0) {
                    Snackbar snackbar = Snackbar.make(v, context.getString(R.string.error_choose_parts), 0);
                    snackbar.setAction("Action", null);
                    snackbar.show();
                } else if (lines == 0) {
                    Snackbar snackbar = Snackbar.make(v, context.getString(R.string.error_choose_lines), 0);
                    snackbar.setAction("Action", null);
                    snackbar.show();
                } else {
                    PreferenceStore adPrefs = this.planillaDialog.adPrefs;

                    int adPlanilla = ((SharedPreferences) adPrefs.preferences).getInt("ANUNCIO_PLANILLA", 0);
                    boolean adVip = ((SharedPreferences) adPrefs.preferences).getBoolean("ANUNCIO_VIP", false);

                    // Worked flags: with PLANILLA 1 and VIP true, the result is PLANILLA 0 and VIP
                    // false. With PLANILLA 1 and VIP false, only VIP becomes true.
                    if (adPlanilla == 1 && adVip) {
                        // putInt takes the value before the key.
                        adPrefs.putInt(0, "ANUNCIO_PLANILLA");
                        adPrefs.putBoolean("ANUNCIO_VIP", false);
                    } else if (adPlanilla == 1) {
                        adPrefs.putBoolean("ANUNCIO_VIP", true);
                    }

                    TextView inputField = this.planillaDialog.inputField;
                    int planillaType = this.planillaDialog.planillaType;

                    // Types other than 1 to 4 build nothing here but still reach the dismiss and
                    // the button swap below.
                    switch (planillaType) {
                        case 1:
                            // Type 1 fills listTop with labels 0 to parts-1 and gridTop with lines
                            // columns.
                            RecyclerView listTop = this.planillaDialog.listTop;

                            listTop.setVisibility(View.VISIBLE);
                            listTop.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                            listTop.setHasFixedSize(true);

                            ArrayList<String> nums = new ArrayList<>();
                            for (int i = 0; i < parts; i++) {
                                nums.add(String.valueOf(i));
                            }

                            NumberAdapter numberAdapter = new NumberAdapter(
                                    context, nums, 1);
                            listTop.setAdapter(numberAdapter);

                            RecyclerView grid = this.planillaDialog.gridTop;

                            grid.setVisibility(View.VISIBLE);
                            // A span count of lines gives each grid row lines cells, so the parts
                            // * lines cells form parts rows.
                            grid.setLayoutManager(new GridLayoutManager(context, lines));
                            grid.setHasFixedSize(true);
                            grid.setNestedScrollingEnabled(false);

                            ArrayList<String> numsValues = new ArrayList<>();
                            ArrayList<String> valValues = new ArrayList<>();

                            // currentline counts rows started, column counts cells placed in the
                            // current row after its first, and lineStart holds the first number of
                            // the current row.
                            int size = lines * parts,
                                    currentline = 1,
                                    nLinea = 1,
                                    column = 0,
                                    lineStart = 1;

                            // Computes the number shown in each grid cell, line by line.
                            for (int i = 0; i < size; i++) {
                                if (i == 0 || i == size - 1) {
                                    numsValues.add(String.valueOf(i + 1));
                                    valValues.add("v");
                                } else {
                                    // An index that is a multiple of lines is the first cell of a
                                    // new row, whose number is one more than the previous row's
                                    // first.
                                    if (i == (lines) * currentline) {
                                        nLinea = lineStart + 1;
                                        numsValues.add(String.valueOf(nLinea));
                                        valValues.add("v");
                                        currentline++;
                                        lineStart = nLinea;
                                    } else {
                                        nLinea += parts;
                                        numsValues.add(String.valueOf(nLinea));
                                        valValues.add("v");
                                        column++;
                                        // After the last non-first cell of a row the counters
                                        // reset; nLinea is then overwritten when the next row
                                        // starts.
                                        if (column == lines - 1) {
                                            nLinea = 1;
                                            column = 0;
                                        }
                                    }
                                }

                                MediaHelper mediaHelper = new MediaHelper(context, numsValues, valValues);
                                grid.setAdapter(mediaHelper);
                            }

                            NestedScrollView scrollTop = this.planillaDialog.scrollTop;

                            scrollTop.setVisibility(View.VISIBLE);
                            inputField.setText(context.getString(2131886202));
                            break;

                        case 2:
                            // Type 2 labels listMain with 0 to parts-1 and fills gridMain in
                            // reading order with 0 to parts*lines-1, unlike the column-wise
                            // numbering of type 1.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            RecyclerView listMain = this.planillaDialog.listMain;

                            listMain.setLayoutManager(layoutManager);
                            listMain.setHasFixedSize(true);

                            ArrayList<String> partList = new ArrayList<>();
                            for (int i = 0; i < parts; i++) {
                                partList.add(String.valueOf(i));
                            }

                            NumberAdapter adapter = new NumberAdapter(context, partList, 0);
                            listMain.setAdapter(adapter);

                            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, lines);
                            RecyclerView gridMain = this.planillaDialog.gridMain;

                            gridMain.setLayoutManager(gridLayoutManager);
                            gridMain.setHasFixedSize(true);
                            gridMain.setNestedScrollingEnabled(false);

                            int partLine = parts * lines;

                            ArrayList<String> partNumberList = new ArrayList<>();
                            ArrayList<String> partValuesList = new ArrayList<>();

                            // Every cell starts with the value "v", as in type 1 and in
                            // populateGrid.
                            for (int i = 0; i < partLine; i++) {
                                partNumberList.add(String.valueOf(i));
                                partValuesList.add("v");
                            }

                            GridAdapter gridAdapter = new GridAdapter();
                            gridAdapter.context = context;
                            gridAdapter.numbers = partNumberList;
                            gridAdapter.columns = lines;
                            gridAdapter.mode = 1;
                            gridAdapter.values = partValuesList;
                            gridMain.setAdapter(gridAdapter);

                            NestedScrollView scrollBottom = this.planillaDialog.scrollBottom;
                            scrollBottom.setVisibility(View.VISIBLE);

                            inputField.setText(context.getString(2131886167));
                            break;

                        case 3:
                        case 4:
                            // Types 3 and 4 share one grid built by populateGrid, with lines as
                            // columns and parts as rows; the third argument is 1 for type 3 and 2
                            // for type 4.
                            int size3 = planillaType == 3 ? 1 : 2;
                            this.planillaDialog.populateGrid(lines, parts, size3);
                            String text17 = planillaType == 3 ? context.getString(2131886427) : context.getString(2131886114);
                            inputField.setText(text17);
                    }

                    // The dialog closes only after valid input, and only then are the passed-in
                    // container and confirm button hidden and the close button shown.
                    Dialog dialog = this.planillaDialog.dialog;
                    dialog.dismiss();

                    this.planillaDialog.layoutContainer.setVisibility(View.GONE);
                    this.planillaDialog.confirmButton.setVisibility(View.GONE);
                    this.planillaDialog.closeButton.setVisibility(View.VISIBLE);
                    // Replaces any earlier listener on the close button with a reset listener
                    // bound to this same dialog.
                    this.planillaDialog.closeButton.setOnClickListener(new PlanillaClickListener(this.planillaDialog, 2));
                }
                break;

            default:
                Context context3 = this.planillaDialog.context;
                int planillaType = this.planillaDialog.planillaType;
                EditText inputField = this.planillaDialog.inputField;
                Button confirmButton = this.planillaDialog.confirmButton;
                ConstraintLayout layoutContainer = this.planillaDialog.layoutContainer;
                ImageButton closeButton = this.planillaDialog.closeButton;
                NestedScrollView scrollTop = this.planillaDialog.scrollTop;
                RecyclerView gridTop = this.planillaDialog.gridTop;
                RecyclerView rvLeft = this.planillaDialog.listTop;
                NestedScrollView scrollBottom = this.planillaDialog.scrollBottom;
                RecyclerView gvRight = this.planillaDialog.gridMain;
                RecyclerView rvRight = this.planillaDialog.listMain;
                RecyclerView gridBottom = this.planillaDialog.gridBottom;
                ConstraintLayout bottomLayout = this.planillaDialog.bottomLayout;
                // The new instance is not stored; its constructor shows the dialog, and the
                // listeners it installs hold the reference.
                new PlanillasDialog(

                        context3,
                        planillaType,
                        layoutContainer,
                        closeButton,
                        scrollTop,
                        gridTop,
                        rvLeft,
                        scrollBottom,
                        gvRight,
                        rvRight,
                        gridBottom,
                        bottomLayout,
                        inputField,
                        confirmButton
                );

                // Cleared after the new dialog is built, so POS_PART and POS_LINEA read 0 on the
                // next confirm unless they are saved again.
                PreferenceStore planillaPrefs2 = this.planillaDialog.planillaPrefs;
                ((SharedPreferences) planillaPrefs2.preferences).edit().clear().apply();
                break;
        }
    }
}
