package handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import app.dialog2.PlanillasDialog;

import databinding.PlanillasBinding;

import prefs.PreferenceStore;

import sorteo.bing.cerberus.Planillas.Planillas;
import sorteo.bing.cerberus.R;

/**
 * Click on Planillas' options frame (kind 0): clears the stored size choices and opens the size
 * dialog for the screen's sheet type, with Planillas' own views as the sheet's host.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Planillas activity;
    /** OPCIONES_PLANILLAS: POS_PART / POS_LINEA of the size dialog. */
    public final PreferenceStore options;

    public OptionClickListener(int kind, Planillas activity, PreferenceStore options) {
        this.kind = kind;
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final void onClick(View v) {
        // Choices left from an earlier visit (or another sheet screen) would pass validation with
        // nothing highlighted.
        ((SharedPreferences) options.preferences).edit().clear().apply();
        PlanillasBinding b = activity.mainBinding;
        new PlanillasDialog(activity, activity.dialogOption, b.promptLayout, b.secondaryButton,
                b.topScroll, b.topGrid, b.topList, b.mainScroll, b.mainGrid, b.mainList,
                b.bottomGrid, b.bottomLayout, b.titleText,
                (Button) activity.findViewById(R.id.planillas_build_button));
    }
}
