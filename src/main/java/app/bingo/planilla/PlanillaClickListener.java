/*
 * Handles the clicks of the planilla screen of Bolillero_Planilla and reads and writes that
 * activity's fields (binding, dialogs, preference stores, selectedIndex) directly. The build kind
 * reads the row and column counts saved in optionPrefs and stops if either is 0. It then updates
 * an ad counter in adPrefs and fills the RecyclerViews for the layout picked by selectedIndex.
 * Last, it dismisses the size dialog and swaps the input area for a reset button wired to the
 * reset kind. The options kind assigns optionPrefs and optionsDialog, and the build, reset and
 * close kinds then use them without null checks.
 */
package app.bingo.planilla;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import adapters.GridAdapter;
import adapters.NumberAdapter;
import databinding.PlanillaDialogBinding;
import media.MediaHelper;
import app.headers.SimpleNumberAdapter;
import prefs.PreferenceStore;

import androidx.viewbinding.ViewBindings;

import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla;
import sorteo.bing.cerberus.R;

    /**
     * Kinds: 0 clears the sheet, 1 closes the size dialog, 2 builds the sheet, 3 resets
     * options, 4 opens the options dialog, and the rest close the options dialog.
     */
    public final class PlanillaClickListener
            implements View.OnClickListener {
        public final int kind;
    	public final Bolillero_Planilla planilla;
	    public PlanillaClickListener(Bolillero_Planilla planilla, int kind) {
	    	this.kind = kind;
    		this.planilla = planilla;
    	}
        @Override
        public void onClick(View view) {
        	Bolillero_Planilla p = planilla;
        	switch (kind) {
        		case 0: {
		            p.resetState();
		            p.setupHistoryList();
		            p.applyBallImage();
		            // setChecked fires the toggle's change listener when the state actually
		            // changes, so any listener on gridToggle runs at this point.
		            p.binding.gridToggle.setChecked(true);
		            p.setupInputMode();
		            return;
        		}
        		case 1: {
		            p.numberDialog.dismiss();
		            return;
        		}
        		case 3: {
		            // The size dialog reopens before the stored choices are cleared. apply() writes in
		            // the background.
		            p.createNumberDialog();
		            ((SharedPreferences)(p.optionPrefs.preferences))
		                    .edit()
		                    .clear()
		                    .apply();
		            return;
		        }
        		case 2: {
			        // Si las opciones no se fijaron...
			        int filas = ((SharedPreferences)(p.optionPrefs.preferences))
			                .getInt(
			                        "POS_PART",
			                        0);
			        int columnas = ((SharedPreferences)(p.optionPrefs.preferences))
			                .getInt(
			                        "POS_LINEA",
			                        0);
			        // A key that was never stored reads as 0, so 0 stands for not chosen. filas
			        // comes from POS_PART and columnas from POS_LINEA. Each failed check shows its
			        // own message and returns before anything is built or dismissed.
			        if (filas ==
			                0 && 
			                columnas == 0) {
			            Bolillero_Planilla.showSnackbar(view, p.getString(R.string.error_choose_both));
			            return;
			        }
			    
			        if (filas == 0) {
			            Bolillero_Planilla.showSnackbar(view, p.getString(R.string.error_choose_parts));
			            return;
			        }
			    
			        if (columnas == 0) {
			            Bolillero_Planilla.showSnackbar(view, p.getString(R.string.error_choose_lines));
			            return;
			        }
			        // Both reads fall back to 0 and false when the keys are absent, and a count
			        // other than 1 leaves both keys as they are.
			        int cantidadPlanillas =
			                ((SharedPreferences)
			                        (p.adPrefs.preferences))
			                        .getInt(
			                                "ANUNCIO_PLANILLA",
			                                0);
			        boolean anuncioVip =
			                ((SharedPreferences)
			                        (p.adPrefs.preferences))
			                        .getBoolean(
			                                "ANUNCIO_VIP",
			                                false);
			    
			        // With a count of 1 the first build sets the flag, and the next one, with the
			        // flag already set, resets the count to 0 and clears the flag.
			        if (cantidadPlanillas == 1 &&
			                anuncioVip) {
			            p.adPrefs.putInt(
			                    0,
			                    "ANUNCIO_PLANILLA");
			            p.adPrefs.putBoolean(
			                    "ANUNCIO_VIP",
			                    false);
			        } else if (cantidadPlanillas == 1)
			            p.adPrefs.putBoolean(
			                    "ANUNCIO_VIP",
			                    true);
			    
			        // A selectedIndex outside 1–4 builds nothing, but the dialog is still dismissed
			        // and the reset button shown.
			        switch (p.selectedIndex) {
			            case 3: {
			                // Builds through the activity's own loader with mode 1, passing
			                // columnas before filas. Case 4 makes the same call with mode 2.
			                p.loadPlanilla(columnas, filas, 1);
			                p.binding.titleText.
			                        setText(
			                                p.getString(
			                                        2131886427));
			                // planillaLoaded is set in each of the four building cases, so it
			                // stays unchanged when selectedIndex matches none of them.
			                p.planillaLoaded = true;
			                p.binding.gridToggle.setChecked(true);
			                p.binding.manualRadio.setVisibility(View.GONE);
			                break;
			            }
			            case 1: {
			                // There is one row label per row, 0 to filas-1, through NumberAdapter
			                // mode 1. The number grid below gets columnas spans, so the flat list
			                // wraps into filas rows.
			                p.binding.verticalRowList.setVisibility(View.VISIBLE);
			                p.binding.verticalRowList.setLayoutManager(
			                                new LinearLayoutManager(p, LinearLayoutManager.VERTICAL, false));
			                p.binding.verticalRowList.setHasFixedSize(true);
			    
			                ArrayList<String> listFilas =
			                        new ArrayList<>();
			                for (int i = 0; i < filas; i++) {
			                    String NUM = String.valueOf(i);
			                    listFilas.add(NUM);
			                }
			    
			                NumberAdapter adapterFilas =
			                        new NumberAdapter(
			                                p, 
			                                listFilas,
			                                1);
			                p.binding.verticalRowList.setAdapter(adapterFilas);
			                p.binding.verticalGrid.setVisibility(View.VISIBLE);
			                p.binding.verticalGrid.setLayoutManager(
			                        new GridLayoutManager(p,
			                                columnas));
			                p.binding.verticalGrid.setHasFixedSize(true);
			                p.binding.verticalGrid.setNestedScrollingEnabled(false);
			    
			                ArrayList<String> num_carton =
			                        new ArrayList<>();
			                // visible stays the same length as num_carton, because every path
			                // through the loop below adds one "v" per cell.
			                ArrayList<String> visible =
			                        new ArrayList<>();
			                // Example with filas 3 and columnas 4: the loop yields 1 4 7 10, 2 5 8
			                // 11, 3 6 9 12. The 4-span grid lays these out as three rows, so each
			                // column holds consecutive numbers.
			                int cant_numeros = columnas * filas;
			                int num = 1;
			                int actual = 1;
			                int contador = 0;
			                int inicio = 1;
			    
			                // Numbers run down the columns: each row starts one above the previous row
			                for (int i = 0; i < cant_numeros; i++) {
			                    // The first cell is fixed at 1 and the last at the total count,
			                    // and both are added without touching actual or contador.
			                    if (i == 0 ||
			                            i == cant_numeros - 1) {
			                        num_carton.add(
			                                String.valueOf(
			                                        i + 1));
			                        visible.add("v");
			                        continue;
			                    }
			                    // A row start sits at every multiple of columnas. num counts the
			                    // row starts reached so far, and inicio keeps the previous row's
			                    // first value, which gives 2 and then 3 in the example.
			                    if (i == columnas * num) {
			                        actual = inicio + 1;
			                        num_carton.add(
			                                String.valueOf(
			                                        actual));
			                        visible.add("v");
			                        num = num + 1;
			                        inicio = actual;
			                        continue;
			                    }
			                    // Inside a row each cell is filas above its left neighbour. After
			                    // columnas-1 such steps contador returns to 0, and the next cell
			                    // is a row start, which takes its value from inicio rather than
			                    // actual.
			                    actual += filas;
			                    num_carton.add(
			                            String.valueOf(
			                                    actual));
			                    visible.add("v");
			                    contador = contador + 1;
			                    if (contador == columnas - 1) {
			                        actual = 1;
			                        contador = 0;
			                    }
			                }
			    
			                // The switch state is read once here and handed to the adapter as a
			                // plain boolean.
			                boolean invertir =
			                        p.binding.planillaSwitch.isChecked();
			                // The adapter is kept in p.verticalAdapter as well as set on the grid,
			                // so the activity can reach it after this click.
			                MediaHelper adapterCarton = p.verticalAdapter = new
			                        MediaHelper(
			                                p, 
			                                invertir, num_carton, visible);
			                p.binding.verticalGrid.setAdapter(adapterCarton);
			                p.binding.primaryScroll.setVisibility(View.VISIBLE);
			                p.binding.titleText.setText(p.getString(2131886202));
			                p.planillaLoaded = true;
			                // This layout flips the control settings of the other cases:
			                // manualRadio is checked, while gridToggle is unchecked and hidden
			                // along with its label.
			                p.binding.manualRadio.setChecked(true);
			                p.binding.gridToggle.setChecked(false);
			                p.binding.gridToggle.setVisibility(View.GONE);
			                p.binding.gridToggleLabel.setVisibility(View.GONE);
			                break;
			            }
			            case 2: {
			                p.binding.rowList.setLayoutManager(
			                                new LinearLayoutManager(p, LinearLayoutManager.VERTICAL, false));
			                p.binding.rowList.setHasFixedSize(true);
			    
			                ArrayList<String> listFilas =
			                        new ArrayList<>();
			                for (int i = 0; i < filas; i++) {
			                    listFilas.add(String.valueOf(i));
			                }
			                // These are the same row labels as the vertical layout, but through
			                // NumberAdapter mode 0.
			                NumberAdapter adapterFilas =
			                        new NumberAdapter(
			                                p,
			                                listFilas,
			                                0);
			                p.binding.rowList.setAdapter(adapterFilas);
			                p.binding.cellGrid.setLayoutManager(
			                        new GridLayoutManager(p,
			                                columnas));
			                p.binding.cellGrid.setHasFixedSize(true);
			                p.binding.cellGrid.setNestedScrollingEnabled(false);
			    
			                int cant_numeros = columnas * filas;
			                ArrayList<String> num_carton =
			                        new ArrayList<>();
			                ArrayList<String> visible =
			                        new ArrayList<>();
			                ArrayList<NumberPair> posiciones =
			                        new ArrayList<>();
			                // Cell text here is zero-based, 0 to cant_numeros-1, unlike the
			                // vertical layout, which starts at 1.
			                for (int i = 0; i < cant_numeros; i++) {
			                    num_carton.add(String.valueOf(i));
			                    visible.add("v");
			                }
			                // Tag each cell with the row it belongs to
			                int fila = 1;
			                int contador = 0;
			                // Example with filas 2 and columnas 3: the pairs are (1,0) (1,1) (1,2)
			                // (2,3) (2,4) (2,5). The row number is 1-based and the cell index is
			                // 0-based.
			                for (int i = 0; i < cant_numeros; i++) {
			                    if (fila <= filas) {
			                        posiciones.add(new NumberPair(
			                                String.valueOf(fila),
			                                String.valueOf(i)));
			                        if (++contador == columnas) {
			                            fila++;
			                            contador = 0;
			                        }
			                    }
			                }
			    
			                boolean invertir =
			                        p.binding.planillaSwitch.isChecked();
			                // Stored in p.gridHelper as well as being set on cellGrid.
			                GridAdapter adapterCarton = p.gridHelper = new
			                        GridAdapter(
			                                p,
			                                num_carton,
			                                columnas,
			                                invertir,
			                                visible,
			                                posiciones);
			                p.binding.cellGrid.setAdapter(adapterCarton);
			                // columnList gets columnas entries and the same span count as
			                // cellGrid, so its single row lines up with the cell columns.
			                p.binding.columnList.setLayoutManager(
			                        new GridLayoutManager(p,
			                                columnas));
			                p.binding.columnList.setHasFixedSize(true);
			                p.binding.columnList.setNestedScrollingEnabled(false);
			    
			                ArrayList<String> listColumnas =
			                        new ArrayList<>();
			                for (int i = 0; i < columnas; i++) {
			                    listColumnas.add(String.valueOf(i));
			                }
			                SimpleNumberAdapter adapterColumnas =
			                        new SimpleNumberAdapter(listColumnas);
			                p.binding.columnList.setAdapter(adapterColumnas);
			                p.binding.secondaryScroll.setVisibility(View.VISIBLE);
			                p.binding.titleText.setText(p.getString(2131886167));
			                p.planillaLoaded = true;
			                p.binding.gridToggle.setChecked(true);
			                p.binding.manualRadio.setVisibility(View.GONE);
			                break;
			            }
			            case 4: {
			                p.loadPlanilla(columnas, filas, 2);
			                p.binding.titleText.setText(p.getString(2131886114));
			                p.planillaLoaded = true;
			                p.binding.gridToggle.setChecked(true);
			                p.binding.manualRadio.setVisibility(View.GONE);
			                break;
			            }
			        }
			    
			    
			    
			        // Runs for every selectedIndex. The reset button is rewired to kind 3.
			        p.numberDialog.dismiss();
			        // The size entry area is hidden once a build passes the checks, even if
			        // selectedIndex built nothing.
			        p.binding.inputContainer.setVisibility(View.GONE);
			        p.binding.resetButton.setVisibility(View.VISIBLE);
			        // setOnClickListener replaces the previous listener, so repeated builds leave
			        // only one reset handler.
			        p.binding.resetButton.setOnClickListener(
			                new PlanillaClickListener(p, 3));
			        return;
		        }
        		case 4: {
			        // A new store replaces any earlier one on each open. Kinds 2 and 3 read and
			        // clear through this field.
			        p.optionPrefs = new PreferenceStore(p, "OPCIONES_PLANILLAS");
			        // A fresh Dialog is made on every open and kept on the activity, so the close
			        // branch can dismiss it.
			        Dialog dialogo = new Dialog(p);
			        p.optionsDialog = dialogo;
			        p.optionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			    
			        View root = LayoutInflater.from(p).inflate(2131492911, null, false);
			        // A view missing from the layout ends in the exception below
			        int id = 2131296434;
			        missing: {
			            ImageButton button0 = (ImageButton) ViewBindings.findChildViewById(root, id);
			            if (button0 == null) break missing;
			            id = 2131296682;
			            // This view must exist, but it is not kept or passed to the binding.
			            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break missing;
			            id = 2131296728;
			            ImageButton button1 = (ImageButton) ViewBindings.findChildViewById(root, id);
			            if (button1 == null) break missing;
			            id = 2131296729;
			            ImageButton button2 = (ImageButton) ViewBindings.findChildViewById(root, id);
			            if (button2 == null) break missing;
			            id = 2131296730;
			            ImageButton button3 = (ImageButton) ViewBindings.findChildViewById(root, id);
			            if (button3 == null) break missing;
			            id = 2131296731;
			            ImageButton button4 = (ImageButton) ViewBindings.findChildViewById(root, id);
			            if (button4 == null) break missing;
			            id = 2131296997;
			            TextView label0 = (TextView) ViewBindings.findChildViewById(root, id);
			            if (label0 == null) break missing;
			            id = 2131297000;
			            TextView label1 = (TextView) ViewBindings.findChildViewById(root, id);
			            if (label1 == null) break missing;
			            id = 2131297001;
			            TextView label2 = (TextView) ViewBindings.findChildViewById(root, id);
			            if (label2 == null) break missing;
			            id = 2131297005;
			            TextView label3 = (TextView) ViewBindings.findChildViewById(root, id);
			            if (label3 == null) break missing;
			    
			            // The root must be a ConstraintLayout, or the cast throws
			            // ClassCastException.
			            ConstraintLayout drawer = (ConstraintLayout) root;
			            p.optionsBinding = new PlanillaDialogBinding(drawer, button0, button1, button2, button3,
			                    button4, label0, label1, label2, label3);
			            p.optionsDialog.setContentView(drawer);
			            // A transparent window background leaves only the layout's own drawing
			            // visible.
			            p.optionsDialog.getWindow().setBackgroundDrawable(
			                    new ColorDrawable(Color.TRANSPARENT));
			    
			    
			            p.optionsDialog.setCancelable(true);
			    
			            Window dialogWindow = p.optionsDialog.getWindow();
			    
			            // The dialog is anchored to the bottom-right corner and sized to its
			            // content.
			            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
			            dialogWindow.setLayout(
			                    LinearLayout.LayoutParams.WRAP_CONTENT,
			                    LinearLayout.LayoutParams.WRAP_CONTENT);
			    
			            // The window animations are applied when the dialog shows, through
			            // WindowAnimationListener kind 0.
			            p.optionsDialog.setOnShowListener(new WindowAnimationListener(dialogWindow, 0));
			    
			            ((ImageButton) p.optionsBinding.closeButton).setOnClickListener(
			                    new PlanillaClickListener(p, 5));
			    
					    ((SharedPreferences)(p.optionPrefs.preferences))
			                    .edit()
			                    .clear()
			                    .apply();
			            // The stored choices are cleared before the options are wired and again
			            // right after show. The dialog therefore opens with nothing chosen, and a
			            // build click fails its checks until new counts are stored.
			            p.setupOption(1,
			                    (ImageButton) p.optionsBinding.firstOptionButton,
			                    (TextView) p.optionsBinding.firstOptionLabel);
			            p.setupOption(2,
			                    (ImageButton) p.optionsBinding.secondOptionButton,
			                    (TextView) p.optionsBinding.secondOptionLabel);
			            p.setupOption(3,
			                    (ImageButton) p.optionsBinding.thirdOptionButton,
			                    (TextView) p.optionsBinding.thirdOptionLabel);
			            p.setupOption(4,
			                    (ImageButton) p.optionsBinding.fourthOptionButton,
			                    (TextView) p.optionsBinding.fourthOptionLabel);
			            p.optionsDialog.show();
			            ((SharedPreferences)(p.optionPrefs.preferences))
			                    .edit()
			                    .clear()
			                    .apply();
			            return;
			        }
			        // Reached only by a break out of the labelled block. getResourceName turns the
			        // failing id into its resource name.
			        throw new NullPointerException(
			                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        		}
        		default: {
		            // optionsDialog must already have been created by kind 4.
		            p.optionsDialog.dismiss();
		            return;
        		}
        	}
        }
    }
