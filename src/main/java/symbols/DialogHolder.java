/*
 * Builds, wires and shows a dialog with four numbered sheet-type rows and a close control, all
 * inside the constructor, so a caller only constructs it with the home activity. The row listeners
 * receive this holder, which gives them the activity and the dialog.
 */
package symbols;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import app.dialog2.DismissClickListener;
import app.list.ItemClickListener;
import sorteo.bing.cerberus.Main.MainActivity;
import sorteo.bing.cerberus.R;

/**
 * The home screen's dialog of the four sheet types. Building it shows it. Each row's icon
 * (ItemClickListener kind 5) and label (kind 6) open Planillas with "opcionDialog" = the type,
 * 1 to 4.
 */
public final class DialogHolder {
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogHolder(MainActivity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the root's own layout params are ignored and the size
        // comes from setContentView and the window layout below.
        View root = LayoutInflater.from(activity).inflate(R.layout.main_sheet_types_dialog, null, false);
        // The two arrays are parallel: index i holds the icon and the label of type i + 1, so both
        // must keep the same length and order.
        int[] buttons = {R.id.main_type_1_button, R.id.main_type_2_button, R.id.main_type_3_button, R.id.main_type_4_button};
        int[] labels = {R.id.main_type_1_text, R.id.main_type_2_text, R.id.main_type_3_text, R.id.main_type_4_text};
        for (int i = 0; i < buttons.length; i++) {
            ImageButton button = root.findViewById(buttons[i]);
            button.setOnClickListener(new ItemClickListener(this, button, i + 1, 5));
            TextView label = root.findViewById(labels[i]);
            label.setOnClickListener(new ItemClickListener(this, label, i + 1, 6));
        }
        root.findViewById(R.id.main_type_close).setOnClickListener(new DismissClickListener(dialog, 1));
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back also closes the dialog, besides the close control.
        dialog.setCancelable(true);
        dialog.show();
    }
}
