package handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import sorteo.bing.cerberus.Planillas.Planillas;
import sorteo.bing.cerberus.R;

/**
 * Alias field of Planillas' settings dialog: an edit makes the save button usable again (with its
 * "Guardar" label) while the field is not blank.
 */
public final class AliasTextWatcher implements TextWatcher {
    public final Planillas activity;
    public final Button saveButton;

    public AliasTextWatcher(Planillas activity, Button saveButton) {
        this.activity = activity;
        this.saveButton = saveButton;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        saveButton.setText(activity.getString(R.string.planillas_alias_save));
        saveButton.setEnabled(s.toString().trim().length() > 0);
    }
}
