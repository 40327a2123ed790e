package listener;

import android.app.Activity;
import android.view.View;

import app.dialog2.SettingsDialog;
import sorteo.bing.cerberus.R;

/**
 * The app's close-button listener, chosen by kind: 1 closes the help screen with its transition,
 * 2 saves and closes the word-draw settings dialog (as back does there), 4 closes the crop screen.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public CloseClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                Activity help = (Activity) owner;
                help.finish();
                // Same pair as Ayuda.onBackPressed and MainActivity's opening.
                help.overridePendingTransition(R.anim.help_enter, R.anim.help_exit);
                return;
            }
            case 2: {
                SettingsDialog settings = (SettingsDialog) owner;
                settings.savePreferences();
                settings.removeDuplicates();
                settings.dialog.dismiss();
                return;
            }
            default:
                ((Activity) owner).finish();
        }
    }
}
