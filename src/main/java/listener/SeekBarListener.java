/*
 * Each bar has its own listener; on every progress change, from the user or from setProgress alike
 * since fromUser is ignored, it rewrites its own label, then compares both bars' current positions
 * with their saved ones. Apply stays enabled only while at least one bar differs, so moving one
 * bar back does not disable Apply while the other still differs.
 */
package listener;

import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import sorteo.bing.cerberus.Main.ajuste.AjustePrincipal;
import sorteo.bing.cerberus.R;

/**
 * Voice bar of the settings screen, which 0 tone, 1 speed: shows "n/100" and enables Apply while
 * either bar differs from its saved position (AJUSTE "POS_TONO" / "POS_VELOCIDAD"; the starts
 * given stand in for positions never saved).
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AjustePrincipal activity;
    public final int ownStart;
    public final int otherStart;
    public final int which;

    public SeekBarListener(AjustePrincipal activity, int ownStart, int otherStart, int which) {
        this.activity = activity;
        this.ownStart = ownStart;
        this.otherStart = otherStart;
        this.which = which;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView label = (TextView) (which == 0 ? activity.binding.e : activity.binding.f);
        label.setText(progress + "/100");
        SeekBar other = (SeekBar) (which == 0 ? activity.binding.o : activity.binding.n);
        SharedPreferences saved = (SharedPreferences) activity.prefs.preferences;
        // Example: saved tone 50 and speed 60; moving tone to 55 enables Apply, and moving it back
        // to 50 disables it unless speed is off 60.
        int ownSaved = saved.getInt(which == 0 ? "POS_TONO" : "POS_VELOCIDAD", ownStart);
        int otherSaved = saved.getInt(which == 0 ? "POS_VELOCIDAD" : "POS_TONO", otherStart);
        Button apply = (Button) activity.binding.d;
        boolean changed = progress != ownSaved || other.getProgress() != otherSaved;
        // The label resets only when Apply turns from disabled to enabled, so a label set while it
        // is already enabled is kept.
        if (changed && !apply.isEnabled()) {
            apply.setText(R.string.ajuste_apply);
        }
        apply.setEnabled(changed);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
