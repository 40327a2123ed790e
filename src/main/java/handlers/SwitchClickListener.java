package handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import bindings.ViewSlotsBinding;

import sorteo.bing.cerberus.Planillas.Planillas;

/**
 * A switch of Planillas' settings dialog. Kinds 2/3/4 (MP/BRU/UALA) save "hidden" = !checked and
 * show or hide the account's alias row and its row on the sheet. Kinds 0/1 (first/second prize)
 * save PREMIOS (0 both shown, 1 none, 2 only the first) and show or hide the prize rows.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final Planillas activity;
    public final SharedPreferences.Editor editor;
    public final int kind;

    public SwitchClickListener(Planillas activity, SharedPreferences.Editor editor, int kind) {
        this.activity = activity;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        ViewSlotsBinding dialog = activity.dialogBinding;
        boolean checked = ((Switch) v).isChecked();
        switch (kind) {
            case 2:
                toggleAccount("MP", checked, (LinearLayout) dialog.b, activity.mainBinding.mpLayout);
                break;
            case 3:
                toggleAccount("BRU", checked, (LinearLayout) dialog.a, activity.mainBinding.bruLayout);
                break;
            case 4:
                toggleAccount("UALA", checked, (LinearLayout) dialog.c, activity.mainBinding.ualaLayout);
                break;
            default:
                Switch first = (Switch) dialog.m;
                Switch second = (Switch) dialog.n;
                // The second prize only exists with a first one: turning the first off turns both
                // off, turning the second on turns the first on.
                if (kind == 0 && !checked) {
                    second.setChecked(false);
                } else if (kind == 1 && checked) {
                    first.setChecked(true);
                }
                int premios = !first.isChecked() ? 1 : (second.isChecked() ? 0 : 2);
                editor.putInt("PREMIOS", premios).apply();
                activity.mainBinding.prizeLayout.setVisibility(premios == 1 ? View.GONE : View.VISIBLE);
                activity.mainBinding.secondPrizeLayout.setVisibility(premios == 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private void toggleAccount(String key, boolean checked, LinearLayout aliasRow, LinearLayout sheetRow) {
        editor.putBoolean(key, !checked).apply();
        int visibility = checked ? View.VISIBLE : View.GONE;
        aliasRow.setVisibility(visibility);
        sheetRow.setVisibility(visibility);
    }
}
