/*
 * Keeps one button's enabled state in step with an input field. Kind 0 drives the confirm button
 * of a Bolillero_Planilla_Vertical menu, and any other kind drives the generate button of a
 * SorteosPalabras screen. The before and after callbacks both re-read the text on each edit.
 */
package app.bingo.planilla;

import base.BaseActivity;
import android.text.Editable;
import android.text.TextWatcher;

import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla_Vertical;
import sorteo.bing.cerberus.SorteoPalabras.SorteosPalabras;

public final class EnableButtonTextWatcher implements TextWatcher {
    /**
     * Chooses the cast applied to target: 0 needs a Bolillero_Planilla_Vertical and anything else
     * a SorteosPalabras, or the callbacks throw ClassCastException.
     */
    public final int kind;
    public final BaseActivity target;

    public EnableButtonTextWatcher(BaseActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    private final void onTextChangedNoOp(int start, int before, int count, CharSequence text) {
    }

    private final void beforeTextChangedNoOp(int start, int count, int after, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Kind 0 enables the confirm button when the min field and this field are both non-empty,
        // and disables it when this field is emptied.
        switch (this.kind) {
            case 0: {
                Bolillero_Planilla_Vertical activity = (Bolillero_Planilla_Vertical) this.target;
                // With min empty and this field filled, neither branch runs, so the button keeps
                // whatever state it had.
                if (!activity.menuBinding.minInput.getText().toString().equals("") && !editable.toString().equals("")) {
                    activity.menuBinding.confirmButton.setEnabled(true);
                    return;
                }
                if (editable.toString().equals("")) {
                    activity.menuBinding.confirmButton.setEnabled(false);
                }
                return;
            }
            default:
                ((SorteosPalabras) this.target).binding.generateButton.setEnabled(!editable.toString().isEmpty());
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                ((Bolillero_Planilla_Vertical) this.target).menuBinding.confirmButton.setEnabled(!text.toString().equals(""));
                return;
            default:
                ((SorteosPalabras) this.target).binding.generateButton.setEnabled(!text.toString().isEmpty());
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int currentKind = this.kind;
    }
}
