/*
 * Commits an alias from Planillas' settings dialog on a click: it trims the field, writes the text
 * under key in the private preference file, copies it to the sheet's alias label, then disables
 * and relabels the save button. AliasTextWatcher shares saveButton and re-enables it on the next
 * non-blank edit.
 */
package handlers;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import sorteo.bing.cerberus.Planillas.Planillas;
import sorteo.bing.cerberus.R;

/**
 * Save button of an alias in Planillas' settings dialog: stores the alias in prefFile/key, shows
 * it on the sheet, and marks the button as saved.
 */
public final class AliasSaveListener implements View.OnClickListener {
    public final Planillas activity;
    public final EditText input;
    public final Button saveButton;
    public final String prefFile;
    public final String key;
    public final TextView alias;

    public AliasSaveListener(Planillas activity, EditText input, Button saveButton, String prefFile,
            String key, TextView alias) {
        this.activity = activity;
        this.input = input;
        this.saveButton = saveButton;
        this.prefFile = prefFile;
        this.key = key;
        this.alias = alias;
    }

    @Override
    public final void onClick(View v) {
        String text = input.getText().toString().trim();
        // apply() writes in the background and does not report failure, so the label below updates
        // without waiting for the disk.
        activity.getSharedPreferences(prefFile, Context.MODE_PRIVATE).edit().putString(key, text).apply();
        alias.setText(text);
        saveButton.setEnabled(false);
        saveButton.setText(activity.getString(R.string.planillas_alias_saved));
    }
}
