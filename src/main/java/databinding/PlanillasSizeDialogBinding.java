package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import sorteo.bing.cerberus.R;

/**
 * View binding of the sheet-size dialog: a title, the parts list, the lines list, accept and close.
 * It inflates the same layout as PlanillasDialog (0x7f0c0032).
 */
public final class PlanillasSizeDialogBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    /** Parts 2..20 (OptionsAdapter). */
    public final RecyclerView optionsList;
    /** Lines (PlanillaAdapter). */
    public final RecyclerView planillaList;
    public final Button acceptButton;
    public final ImageButton closeButton;

    public PlanillasSizeDialogBinding(ConstraintLayout root, TextView titleText, RecyclerView optionsList,
            RecyclerView planillaList, Button acceptButton, ImageButton closeButton) {
        this.root = root;
        this.titleText = titleText;
        this.optionsList = optionsList;
        this.planillaList = planillaList;
        this.acceptButton = acceptButton;
        this.closeButton = closeButton;
    }

    /** Inflates the size dialog's layout; a missing view throws, naming it. */
    public static PlanillasSizeDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.planillas_size_dialog, null, false);
        int[] ids = {R.id.planilla_text_view, R.id.planilla_container_options,
                R.id.planilla_container_ad, R.id.planilla_confirm_btn, R.id.planilla_close_btn};
        View[] views = requireViews(root, ids);
        return new PlanillasSizeDialogBinding((ConstraintLayout) root, (TextView) views[0],
                (RecyclerView) views[1], (RecyclerView) views[2], (Button) views[3],
                (ImageButton) views[4]);
    }

    /** The views with these ids inside root, in order; a missing one throws, naming it. */
    public static View[] requireViews(View root, int[] ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return views;
    }
}
