/*
 * Builds the sheet-type picker from its layout and keeps its views: inflate finds each required
 * id, failing on the first missing one, then casts the found views into the constructor's typed
 * slots.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import sorteo.bing.cerberus.R;

/**
 * View binding of the sheet-type picker (layout 0x7f0c002f): a close button and four types, each
 * with an image button and a label.
 */
public final class PlanillaDialogBinding {
    public final ConstraintLayout root;
    public final ImageButton closeButton;
    public final ImageButton firstOptionButton;
    public final ImageButton secondOptionButton;
    public final ImageButton thirdOptionButton;
    public final ImageButton fourthOptionButton;
    public final TextView firstOptionLabel;
    public final TextView secondOptionLabel;
    public final TextView thirdOptionLabel;
    public final TextView fourthOptionLabel;

    /**
     * Takes views already found and checked; the constructor itself does no lookup and no null
     * check.
     */
    public PlanillaDialogBinding(ConstraintLayout root, ImageButton closeButton,
            ImageButton firstOptionButton, ImageButton secondOptionButton,
            ImageButton thirdOptionButton, ImageButton fourthOptionButton,
            TextView firstOptionLabel, TextView secondOptionLabel, TextView thirdOptionLabel,
            TextView fourthOptionLabel) {
        this.root = root;
        this.closeButton = closeButton;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.thirdOptionButton = thirdOptionButton;
        this.fourthOptionButton = fourthOptionButton;
        this.firstOptionLabel = firstOptionLabel;
        this.secondOptionLabel = secondOptionLabel;
        this.thirdOptionLabel = thirdOptionLabel;
        this.fourthOptionLabel = fourthOptionLabel;
    }

    /** Inflates the picker layout; a missing view throws, naming it. */
    public static PlanillaDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated tree stands alone; the caller
        // decides where root goes.
        View root = inflater.inflate(R.layout.planilla_type_dialog, null, false);
        // Ten ids but nine kept views: planilla_draw_type_row at index 1 must exist yet is
        // dropped, so the buttons come from indexes 2 to 5 and the labels from 6 to 9.
        int[] ids = {R.id.cancel_button, R.id.planilla_draw_type_row, R.id.planilla_draw_type_1_button,
                R.id.planilla_draw_type_2_button, R.id.planilla_draw_type_3_button,
                R.id.planilla_draw_type_4_button, R.id.planilla_draw_type_1_label,
                R.id.planilla_draw_type_2_label, R.id.planilla_draw_type_3_label,
                R.id.planilla_draw_type_4_label};
        // Reuses the size dialog binding's lookup, which throws a NullPointerException naming the
        // first id it cannot find.
        View[] views = PlanillasSizeDialogBinding.requireViews(root, ids);
        // Each cast assumes the layout's view types; a view of another type at one of these ids,
        // or a root that is not a ConstraintLayout, throws ClassCastException here.
        return new PlanillaDialogBinding((ConstraintLayout) root, (ImageButton) views[0],
                (ImageButton) views[2], (ImageButton) views[3], (ImageButton) views[4],
                (ImageButton) views[5], (TextView) views[6], (TextView) views[7],
                (TextView) views[8], (TextView) views[9]);
    }
}
