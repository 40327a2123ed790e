/*
 * When the settings dialog is cancelled, stores changed settings and then removes duplicate words,
 * the same two steps KeyListener runs when back is released.
 */
package app.dialog2;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener{
    public final SettingsDialog owner;

    public CancelListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        SettingsDialog settingsDialog = this.owner;
        settingsDialog.savePreferences();
        settingsDialog.removeDuplicates();
    }
}
