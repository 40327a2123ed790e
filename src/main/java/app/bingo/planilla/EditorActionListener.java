/*
 * Hides the soft keyboard and clears focus from one text field when the user presses Done, with
 * the screen chosen by kind: 0 uses titleText on Bolillero_Planilla, 1 uses numberInput on
 * Bolillero_Planilla_Vertical, and any other value uses titleText on Planillas. Returning true
 * reports the action as handled, and any other action id returns false so the default editor
 * handling goes ahead.
 */
package app.bingo.planilla;

import base.BaseActivity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla;
import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla_Vertical;
import sorteo.bing.cerberus.Planillas.Planillas;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
	public final BaseActivity target;
    public EditorActionListener(BaseActivity target, int kind) {
    	this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView v, int id, KeyEvent event) {
    	switch (kind) {
    		case 0: {
	            // The cast runs before the action id is checked, so a target of the wrong type
	            // throws ClassCastException even for non-Done actions, and the same holds in every
	            // branch.
	            Bolillero_Planilla p = (Bolillero_Planilla) target;
	            if (id != EditorInfo.IME_ACTION_DONE) {
	                return false;
	            }
	            InputMethodManager imm = (InputMethodManager)
	                    p.getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(p.binding.titleText
	                            .getWindowToken(),
	                    0);
	            p.binding.titleText.clearFocus();
	            return true;
    		}
    		case 1: {
	            Bolillero_Planilla_Vertical p = (Bolillero_Planilla_Vertical) target;
	            if (id != EditorInfo.IME_ACTION_DONE) {
	                return false;
	            }
	            final InputMethodManager imm = (InputMethodManager)
	                    p.getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(p.binding.numberInput
	                            .getWindowToken(),
	                    0);
	            p.binding.numberInput.clearFocus();
	            return true;
        	}
        	default: {
	            Planillas a = (Planillas) target;
	            // The outcome matches the other two branches, but one boolean serves as both the
	            // guard and the return value.
	            final boolean isDone = id == EditorInfo.IME_ACTION_DONE;
	            if (isDone) {
	                final View view = a.mainBinding.titleText;
	                InputMethodManager imm = (InputMethodManager)
	                        a.getSystemService(Context.INPUT_METHOD_SERVICE);
	                imm.hideSoftInputFromWindow(view.getWindowToken(),
	                        0);
	                a.mainBinding.titleText.clearFocus();
	            }
	            return isDone;
	        }
    	}
    }
}
