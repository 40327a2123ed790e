/*
 * Makes the back key save settings, drop duplicate words and close the settings dialog, acting
 * only when the key is released.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyListener implements DialogInterface.OnKeyListener{
    public final SettingsDialog owner;

    public KeyListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        SettingsDialog settingsDialog = this.owner;
        // Throws NullPointerException here if owner is null.
        settingsDialog.getClass();
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            settingsDialog.savePreferences();
            settingsDialog.removeDuplicates();
            settingsDialog.dialog.dismiss();
            // Returning true consumes the release, so the dialog does no further back handling of
            // its own.
            return true;
        }else {
            // true si queremos consumir el evento
            return false;
        }
    }
}
