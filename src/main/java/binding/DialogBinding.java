package binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of a five-view dialog: the size dialog of PlanillasDialog (kind 23) and the menu of
 * MenuClickListener (kind 22). Callers cast the views in the order they passed them.
 */
public final class DialogBinding {
    public final ViewGroup root;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final int kind;

    public DialogBinding(ViewGroup root, View secondView, View thirdView, View fourthView, View fifthView,
            View sixthView, int kind) {
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.kind = kind;
    }
}
