/*
 * Handles clicks on the vertical planilla screen, with kind choosing the action. Kind 0 builds and
 * shows the bottom card-options dialog, and 1 checks the min and max range and fills the summary.
 * Kinds 2 and 3 close the number and range dialogs, 4 builds the board, and every other kind
 * closes the card dialog. Kind 0 creates the prefsStore and dialog that kind 4 and the default
 * branch read. Kind 4 takes the part and line counts from that store and lays out one of four
 * boards, chosen by activity.rangeMode.
 */
package app.bingo.planilla;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.headers.SimpleNumberAdapter;
import databinding.PlanillaDialogBinding;
import adapters.GridAdapter;
import adapters.NumberAdapter;
import prefs.PreferenceStore;
import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla_Vertical;
import sorteo.bing.cerberus.R;
import media.MediaHelper;

public final class PlanillaVerticalClickListener implements View.OnClickListener {
    /**
     * Selects the action taken on each click. The value 5 is given to the card dialog's close
     * button, which lands in default.
     */
    public final int kind;
    public final Bolillero_Planilla_Vertical vertical;

    public PlanillaVerticalClickListener(Bolillero_Planilla_Vertical activity, int kind) {
        this.kind = kind;
        this.vertical = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Builds a fresh dialog, binding and store on every click, overwriting the ones the
            // activity held before.
            case 0: {
                int maxCards = Bolillero_Planilla_Vertical.MAX_CARDS;
                Bolillero_Planilla_Vertical activity = this.vertical;
                activity.getClass();
                activity.prefsStore = new PreferenceStore(activity, "OPCIONES_PLANILLAS");
                activity.dialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                // setContentView below.
                activity.dialog.requestWindowFeature(1);
                activity.planillaBinding = PlanillaDialogBinding.inflate(LayoutInflater.from(activity));
                activity.dialog.setContentView(activity.planillaBinding.root);
                // Color 0 is fully transparent, so only the inflated layout's own background is
                // drawn.
                activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                activity.dialog.setCancelable(true);
                Window window = activity.dialog.getWindow();
                // Gravity 80 is Gravity.BOTTOM. Layout -1 by -2 is MATCH_PARENT wide and
                // WRAP_CONTENT high, which gives a full-width sheet at the bottom of the screen.
                window.setGravity(80);
                window.setLayout(-1, -2);
                activity.dialog.setOnShowListener(new WindowAnimationListener(window, 3));
                // Kind 5 matches no case, so it falls to default, which dismisses this dialog.
                activity.planillaBinding.closeButton.setOnClickListener(new PlanillaVerticalClickListener(activity, 5));
                ((SharedPreferences) activity.prefsStore.preferences).edit().clear().apply();
                PlanillaDialogBinding firstBinding = activity.planillaBinding;
                // The four option button and label pairs are bound with indexes 1 to 4, one index
                // per pair.
                activity.bindCardListeners(1, firstBinding.firstOptionButton, firstBinding.firstOptionLabel);
                PlanillaDialogBinding secondBinding = activity.planillaBinding;
                activity.bindCardListeners(2, secondBinding.secondOptionButton, secondBinding.secondOptionLabel);
                PlanillaDialogBinding thirdBinding = activity.planillaBinding;
                activity.bindCardListeners(3, thirdBinding.thirdOptionButton, thirdBinding.thirdOptionLabel);
                PlanillaDialogBinding fourthBinding = activity.planillaBinding;
                activity.bindCardListeners(4, fourthBinding.fourthOptionButton, fourthBinding.fourthOptionLabel);
                activity.dialog.show();
                ((SharedPreferences) activity.prefsStore.preferences).edit().clear().apply();
                return;
            }
            // Confirms the range form. The number dialog closes only when every check passes;
            // otherwise a snackbar gives the reason and the form stays open.
            case 1: {
                Bolillero_Planilla_Vertical activity = this.vertical;
                String minText = activity.menuBinding.minInput.getText().toString();
                String maxText = activity.menuBinding.maxInput.getText().toString();
                // Checks run in order: both fields filled, min below max, max below 1000. For
                // example, 1 and 90 pass, 5 and 5 fail the second check, and 1 and 1000 fail the
                // third. A number too long for an int is refused as not a number.
                try {
                    if (minText.isEmpty() || maxText.isEmpty()) {
                        Bolillero_Planilla_Vertical.showSnackbar(view, activity.getString(2131886292));
                        return;
                    } else if (Integer.parseInt(minText) >= Integer.parseInt(maxText)) {
                        Bolillero_Planilla_Vertical.showSnackbar(view, activity.getString(2131886302));
                        return;
                    } else if (Integer.parseInt(maxText) >= 1000) {
                        Bolillero_Planilla_Vertical.showSnackbar(view, activity.getString(2131886301));
                        return;
                    } else {
                        activity.numberDialog.dismiss();
                        activity.binding.summaryText.setText(activity.getString(R.string.vertical_summary_title));
                        // If neither radio is checked, infoText1 keeps its previous text.
                        if (activity.menuBinding.defaultRadio.isChecked()) {
                            activity.binding.infoText1.setText(activity.getString(R.string.mode_with_repetition));
                        } else if (activity.menuBinding.rangeRadio.isChecked()) {
                            activity.binding.infoText1.setText(activity.getString(R.string.mode_without_repetition));
                        }
                        // Shows the text as typed rather than the parsed value, so 007 stays 007.
                        activity.binding.infoText2.setText(minText);
                        activity.binding.infoText3.setText(maxText);
                        // setupFormListeners hides the summary rows until a range is confirmed.
                        activity.binding.firstRow.setVisibility(0);
                        // The limit row is only made visible here. With the switch off it stays hidden,
                        // since turning the switch off and resetBoard both hide it.
                        if (activity.menuBinding.limitSwitch.isChecked()) {
                            activity.binding.secondRow.setVisibility(0);
                            // The limit is copied as typed, with no parsing or range check.
                            activity.binding.infoText4.setText(activity.menuBinding.limitInput.getText().toString());
                            return;
                        }
                        return;
                    }
                } catch (NumberFormatException e) {
                    Bolillero_Planilla_Vertical.showSnackbar(view, activity.getString(R.string.error_not_a_number));
                    return;
                }
            }
            // Close buttons for the number and range dialogs. They dismiss without reading or
            // saving any field.
            case 2:
                this.vertical.numberDialog.dismiss();
                return;
            case 3:
                this.vertical.rangeDialog.dismiss();
                return;
            // Builds the board once both counts are chosen. Each count defaults to 0 when nothing
            // has been stored under its key.
            case 4: {
                Bolillero_Planilla_Vertical activity = this.vertical;
                int partCount = ((SharedPreferences) activity.prefsStore.preferences).getInt("POS_PART", 0);
                int lineCount = ((SharedPreferences) activity.prefsStore.preferences).getInt("POS_LINEA", 0);
                // A missing part count and line count together, a missing part count alone and a
                // missing line count alone each get their own message, checked in that order.
                if (partCount == 0 && lineCount == 0) {
                    Bolillero_Planilla_Vertical.showSnackbar(view, activity.getString(2131886295));
                    return;
                } else if (partCount == 0) {
                    Bolillero_Planilla_Vertical.showSnackbar(view, activity.getString(2131886294));
                    return;
                } else if (lineCount == 0) {
                    Bolillero_Planilla_Vertical.showSnackbar(view, activity.getString(2131886306));
                    return;
                } else {
                    // Ad counters live in adStore, a separate store from the card options.
                    int adCount = ((SharedPreferences) activity.adStore.preferences).getInt("ANUNCIO_PLANILLA", 0);
                    boolean vip = ((SharedPreferences) activity.adStore.preferences).getBoolean("ANUNCIO_VIP", false);
                    // Trace: a counter of 1 with VIP false sets VIP true, and the next pass with
                    // the counter still 1 and VIP true resets the counter to 0 and VIP to false.
                    // Any counter other than 1 changes nothing here. putInt takes the value before
                    // the key.
                    if (adCount == 1 && vip) {
                        activity.adStore.putInt(0, "ANUNCIO_PLANILLA");
                        activity.adStore.putBoolean("ANUNCIO_VIP", false);
                    } else if (adCount == 1) {
                        activity.adStore.putBoolean("ANUNCIO_VIP", true);
                    }
                    // rangeMode selects one of four layouts. Any other value builds no board but
                    // still runs the closing steps after the chain.
                    int mode = activity.rangeMode;
                    if (mode == 1) {
                        activity.binding.verticalList.setVisibility(0);
                        LinearLayoutManager listManager = new LinearLayoutManager(activity, 1, false);
                        activity.binding.verticalList.setLayoutManager(listManager);
                        activity.binding.verticalList.setHasFixedSize(true);
                        // Row labels count from 0, so 3 parts give 0, 1 and 2, while the grid
                        // numbers below start at 1.
                        ArrayList rowLabels = new ArrayList();
                        for (int i = 0; i < partCount; i++) {
                            rowLabels.add(String.valueOf(i));
                        }
                        NumberAdapter rowAdapter = new NumberAdapter(activity, rowLabels, 1);
                        activity.binding.verticalList.setAdapter(rowAdapter);
                        activity.binding.verticalGrid.setVisibility(0);
                        // lineCount is the grid's column count, so each grid row holds lineCount
                        // cells and there are partCount rows.
                        GridLayoutManager gridManager = new GridLayoutManager(activity, lineCount);
                        activity.binding.verticalGrid.setLayoutManager(gridManager);
                        activity.binding.verticalGrid.setHasFixedSize(true);
                        activity.binding.verticalGrid.setNestedScrollingEnabled(false);
                        int cellCount = lineCount * partCount;
                        ArrayList cellNumbers = new ArrayList();
                        ArrayList cellStates = new ArrayList();
                        int row = 1;
                        int column = 0;
                        int number = 1;
                        int rowStart = 1;
                        // Numbers the cells column by column: cells of one row step by the number of parts
                        for (int i = 0; i < cellCount; i++) {
                            // The first and last cells take their number straight from the index,
                            // so with 3 parts and 4 lines the last cell is 12.
                            if (i == 0 || i == cellCount - 1) {
                                cellNumbers.add(String.valueOf(i + 1));
                                cellStates.add("v");
                            } else if (i == lineCount * row) {
                                number = rowStart + 1;
                                cellNumbers.add(String.valueOf(number));
                                cellStates.add("v");
                                row++;
                                rowStart = number;
                            } else {
                                // Each step along a row adds partCount, so 3 parts and 4 lines
                                // give the rows 1 4 7 10, 2 5 8 11 and 3 6 9 12.
                                number += partCount;
                                cellNumbers.add(String.valueOf(number));
                                cellStates.add("v");
                                column++;
                                // A row has lineCount-1 such steps. Resetting number here loses
                                // nothing, because the next row's first cell recomputes it from
                                // rowStart.
                                if (column == lineCount - 1) {
                                    column = 0;
                                    number = 1;
                                }
                            }
                        }
                        MediaHelper mediaHelper = new MediaHelper(activity, activity.binding.modeSwitch.isChecked(), cellNumbers, cellStates);
                        activity.mediaHelper = mediaHelper;
                        activity.binding.verticalGrid.setAdapter(mediaHelper);
                        activity.binding.firstScroll.setVisibility(0);
                        activity.binding.numberInput.setText(activity.getString(R.string.title_type_1));
                        // This marks setup as done, then locks the type to the second radio and
                        // hides the first radio and the range panel.
                        activity.configured = true;
                        activity.menuBinding.rangeRadio.setChecked(true);
                        activity.menuBinding.defaultRadio.setChecked(false);
                        activity.menuBinding.defaultRadio.setVisibility(8);
                        activity.menuBinding.rangeLayout.setVisibility(8);
                    } else if (mode == 2) {
                        LinearLayoutManager listManager = new LinearLayoutManager(activity, 1, false);
                        activity.binding.numberList.setLayoutManager(listManager);
                        activity.binding.numberList.setHasFixedSize(true);
                        ArrayList rowLabels = new ArrayList();
                        for (int i = 0; i < partCount; i++) {
                            rowLabels.add(String.valueOf(i));
                        }
                        // Unlike mode 1, mode 2 fills numberList and numberGrid and shows
                        // secondScroll, and the row adapter gets 0 instead of 1 as its last
                        // argument.
                        NumberAdapter rowAdapter = new NumberAdapter(activity, rowLabels, 0);
                        activity.binding.numberList.setAdapter(rowAdapter);
                        GridLayoutManager gridManager = new GridLayoutManager(activity, lineCount);
                        activity.binding.numberGrid.setLayoutManager(gridManager);
                        activity.binding.numberGrid.setHasFixedSize(true);
                        activity.binding.numberGrid.setNestedScrollingEnabled(false);
                        int cellCount = lineCount * partCount;
                        ArrayList cellLabels = new ArrayList();
                        ArrayList cellStates = new ArrayList();
                        ArrayList pairs = new ArrayList();
                        int part = 1;
                        int inPart = 0;
                        for (int i = 0; i < cellCount; i++) {
                            // Cell labels are plain indexes from 0, so 3 parts of 4 lines give 0
                            // to 11.
                            cellLabels.add(String.valueOf(i));
                            cellStates.add("v");
                        }
                        int header = 0;
                        // Pairs each part number with the cell indexes of its row
                        for (int i = 0; i < cellCount; i++) {
                            if (part <= partCount) {
                                // The part goes in as the row and the cell index as the column.
                                // With 3 parts of 4 lines, indexes 0 to 3 pair with part 1, 4 to 7
                                // with part 2 and 8 to 11 with part 3.
                                pairs.add(new NumberPair(String.valueOf(part), String.valueOf(i)));
                                inPart++;
                                if (inPart == lineCount) {
                                    part++;
                                    inPart = 0;
                                }
                            }
                        }
                        GridAdapter gridAdapter = new GridAdapter(activity, cellLabels, lineCount, activity.binding.modeSwitch.isChecked(), cellStates, pairs);
                        activity.gridAdapter = gridAdapter;
                        activity.binding.numberGrid.setAdapter(gridAdapter);
                        // The header grid uses the same column count as numberGrid, so each header
                        // sits over one column.
                        GridLayoutManager headerManager = new GridLayoutManager(activity, lineCount);
                        activity.binding.columnHeaderGrid.setLayoutManager(headerManager);
                        activity.binding.columnHeaderGrid.setHasFixedSize(true);
                        activity.binding.columnHeaderGrid.setNestedScrollingEnabled(false);
                        ArrayList headerLabels = new ArrayList();
                        // Adds one header per column, labelled from 0, so 4 lines give 0, 1, 2 and
                        // 3.
                        while (header < lineCount) {
                            headerLabels.add(String.valueOf(header));
                            header++;
                        }
                        SimpleNumberAdapter simpleNumberAdapter = new SimpleNumberAdapter(headerLabels);
                        activity.binding.columnHeaderGrid.setAdapter(simpleNumberAdapter);
                        activity.binding.secondScroll.setVisibility(0);
                        activity.binding.numberInput.setText(activity.getString(R.string.title_type_2));
                        activity.configured = true;
                        // Modes 2 to 4 lock the type the other way from mode 1: defaultRadio is
                        // checked and rangeRadio hidden, with rangeLayout left as it is.
                        activity.menuBinding.defaultRadio.setChecked(true);
                        activity.menuBinding.rangeRadio.setVisibility(8);
                    } else if (mode == 3) {
                        // Modes 3 and 4 pass lines before parts and differ only in the last
                        // argument and the title.
                        activity.setupCardGrid(lineCount, partCount, 1);
                        activity.binding.numberInput.setText(activity.getString(R.string.title_type_3));
                        activity.configured = true;
                        activity.menuBinding.defaultRadio.setChecked(true);
                        activity.menuBinding.rangeRadio.setVisibility(8);
                    } else if (mode == 4) {
                        activity.setupCardGrid(lineCount, partCount, 2);
                        activity.binding.numberInput.setText(activity.getString(R.string.title_type_4));
                        activity.configured = true;
                        activity.menuBinding.defaultRadio.setChecked(true);
                        activity.menuBinding.rangeRadio.setVisibility(8);
                    }
                    // These steps run for every mode value: they close the range dialog, hide the
                    // input area and show the options button.
                    activity.rangeDialog.dismiss();
                    activity.binding.inputContainer.setVisibility(8);
                    activity.binding.optionsButton.setVisibility(0);
                    // The activity itself handles clicks on the options button.
                    activity.binding.optionsButton.setOnClickListener(activity);
                    return;
                }
            }
            default:
                // Reached by kind 5 from the card dialog's close button and by any other kind not
                // matched above.
                this.vertical.dialog.dismiss();
                return;
        }
    }
}
