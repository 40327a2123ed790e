package com.google.android.gms.internal.ads;

import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Two unrelated holders under one name: the view binding of the home screen's number-drawer
 * dialog (layout main_draw_dialog), and an emoji font with its metadata (RunnableDispatcher).
 * Each constructor fills its own fields; the others stay null.
 */
public final class ad {
    public final ConstraintLayout root;
    /** "Cancelar": back to the options the dialog opened with. */
    public final Button cancelButton;
    /** Close icon. */
    public final ImageButton closeButton;
    /** "Empezar": opens the drawer. */
    public final Button acceptButton;
    /** Row holding the exclusion count; shown only in with-repetition mode. */
    public final LinearLayout countRow;
    /** Exclusion count: numbers drawn this many times leave the draw. */
    public final EditText countInput;
    /** Switches between with and without repetition. */
    public final Button modeButton;

    public final Typeface typeface;
    public final Object metadata;

    public ad(ConstraintLayout root, Button cancelButton, ImageButton closeButton, Button acceptButton,
              LinearLayout countRow, EditText countInput, Button modeButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.acceptButton = acceptButton;
        this.countRow = countRow;
        this.countInput = countInput;
        this.modeButton = modeButton;
        this.typeface = null;
        this.metadata = null;
    }

    public ad(Typeface typeface, Object metadata) {
        this.root = null;
        this.cancelButton = null;
        this.closeButton = null;
        this.acceptButton = null;
        this.countRow = null;
        this.countInput = null;
        this.modeButton = null;
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
