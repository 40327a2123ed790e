/*
 * Builds and shows a bottom-anchored settings dialog for a word draw as soon as it is constructed,
 * loading five stored settings into two number inputs and three switches. The values read at open
 * are kept in final fields, and savePreferences writes back only entries that differ from them and
 * pass range checks. Cancelling or releasing back runs savePreferences and then removeDuplicates,
 * which rewrites the shared word list, its adapter and the count view. onClick opens the help
 * screen and, after a click, keeps the automatic and auto-list switches from both being on.
 */
package app.dialog2;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import adapter.WordAdapter;
import app.bingo.planilla.WindowAnimationListener;
import prefs.PreferenceStore;
import app.settings.SettingsBinding;
import listener.CloseClickListener;
import androidx.viewbinding.ViewBindings;
import sorteo.bing.cerberus.Ayuda;
import sorteo.bing.cerberus.SorteoPalabras.SorteosPalabras;
import sorteo.bing.cerberus.R;

public final class SettingsDialog implements View.OnClickListener {
    public final SorteosPalabras activity;
    public final PreferenceStore prefs;
    /**
     * Shared word list, edited in place by removeDuplicates; its elements must be Strings, since
     * they are copied into a String array there.
     */
    public final ArrayList words;
    public final WordAdapter adapter;
    /**
     * Shows the word count; removeDuplicates writes the new size here.
     */
    public final TextView countView;
    public final Dialog dialog;
    public final SettingsBinding binding;

    /**
     * Snapshots of the stored values at the moment the dialog opened; savePreferences compares
     * against these, not against whatever is stored later.
     */
    public final int winnersCount, countdownSeconds;
    public final boolean duplicates, automatic, autoList;

    /**
     * Needs a live activity for the dialog and the inflater; prefs must hold a SharedPreferences,
     * since its preferences field is cast to one.
     */
    public SettingsDialog(SorteosPalabras activity, PreferenceStore prefs, ArrayList words, WordAdapter adapter, TextView textView) {
        this.activity = activity;
        this.prefs = prefs;
        this.words = words;
        this.adapter = adapter;
        this.countView = textView;

        // The dialog is created, filled and shown entirely inside the constructor; there is no
        // separate show call.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent; setContentView attaches it further down.
        View inflate = LayoutInflater.from(activity).inflate(2131492917, null, false);
        // i always holds the resource ID set just before the lookup being tested, so when a lookup
        // returns null the exception at the end names that view's resource.
        int i = 2131296270;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.sorteo_settings_card);
        if (cardView != null) {
            i = 2131296361;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.help_button);
            if (imageButton != null) {
                i = 2131296404;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, R.id.card_first);
                if (cardView2 != null) {
                    i = 2131296405;
                    CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate, R.id.card_second);
                    if (cardView3 != null) {
                        i = 2131296409;
                        CardView cardView4 = (CardView) ViewBindings.findChildViewById(inflate, R.id.sorteo_title_card);
                        if (cardView4 != null) {
                            i = 2131296410;
                            CardView cardView5 = (CardView) ViewBindings.findChildViewById(inflate, R.id.sorteo_mode_card);
                            if (cardView5 != null) {
                                i = 2131296434;
                                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.cancel_button);
                                if (imageButton2 != null) {
                                    i = 2131296470;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.sorteo_countdown_input);
                                    if (editText != null) {
                                        i = 2131296555;
                                        EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.sorteo_winners_input);
                                        if (editText2 != null) {
                                            i = 2131296969;
                                            SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.sorteo_automatic_switch);
                                            if (switchMaterial != null) {
                                                i = 2131296971;
                                                SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.sorteo_duplicates_switch);
                                                if (switchMaterial2 != null) {
                                                    i = 2131296973;
                                                    SwitchMaterial switchMaterial3 = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.sorteo_auto_list_switch);
                                                    if (switchMaterial3 != null) {
                                                        i = 2131297025;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.sorteo_settings_title);
                                                        if (textView2 != null) {
                                                            i = 2131297036;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.sorteo_countdown_label);
                                                            if (textView3 != null) {
                                                                i = 2131297040;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.sorteo_winners_label);
                                                                if (textView4 != null) {
                                                                    i = 2131297043;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.label_8);
                                                                    if (textView5 != null) {
                                                                        i = 2131297045;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.label_9);
                                                                        if (textView6 != null) {
                                                                            // Every looked-up view was found. The card and label
                                                                            // views are only checked for presence; only the
                                                                            // buttons, inputs and switches go into the binding.
                                                                            // The layout root must be a ConstraintLayout or this
                                                                            // cast throws ClassCastException.
                                                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                                                            this.binding = new SettingsBinding(root, imageButton, imageButton2, editText, editText2, switchMaterial, switchMaterial2, switchMaterial3);
                                                                            dialog.setContentView(root);
                                                                            // A transparent window background leaves only the
                                                                            // inflated layout visible.
                                                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                            // Being cancelable lets the dialog be cancelled,
                                                                            // which reaches CancelListener and so saves before
                                                                            // closing.
                                                                            dialog.setCancelable(true);

                                                                            final Window window = dialog.getWindow();
                                                                            // Pinned to the bottom edge at full screen width,
                                                                            // with height following the content.
                                                                            window.setGravity(Gravity.BOTTOM);
                                                                            window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                                                                            dialog.setOnShowListener(new WindowAnimationListener(window, 6));

                                                                            // Defaults when nothing is stored: 1 winner, 3
                                                                            // seconds, duplicates switch off, automatic on,
                                                                            // auto-list off.
                                                                            winnersCount = ((SharedPreferences) prefs.preferences).getInt("GANADORES_S", 1);
                                                                            countdownSeconds = ((SharedPreferences) prefs.preferences).getInt("CUENTAREGRES", 3);
                                                                            duplicates = ((SharedPreferences) prefs.preferences).getBoolean("DUPLICADOS_S", false);
                                                                            automatic = ((SharedPreferences) prefs.preferences).getBoolean("AUTOMATICO_S", true);
                                                                            autoList = ((SharedPreferences) prefs.preferences).getBoolean("LISTAUTOM", false);

                                                                            ((EditText) binding.winnersInput).setText(String.valueOf(winnersCount));
                                                                            ((EditText) binding.countdownInput).setText(String.valueOf(countdownSeconds));
                                                                            ((SwitchMaterial) binding.duplicatesSwitch).setChecked(duplicates);
                                                                            ((SwitchMaterial) binding.automaticSwitch).setChecked(automatic);
                                                                            ((SwitchMaterial) binding.autoListSwitch).setChecked(autoList);
                                                                            ((SwitchMaterial) binding.autoListSwitch).setOnClickListener(SettingsDialog.this);
                                                                            ((SwitchMaterial) binding.automaticSwitch).setOnClickListener(SettingsDialog.this);
                                                                            ((ImageButton) binding.infoButton).setOnClickListener(SettingsDialog.this);
                                                                            binding.actionButton.setOnClickListener(new CloseClickListener(SettingsDialog.this, 2));
                                                                            // Cancel and back release both save first and
                                                                            // deduplicate second; removeDuplicates reads the
                                                                            // duplicates switch directly, so this order does not
                                                                            // change its outcome.
                                                                            dialog.setOnCancelListener(new CancelListener(this));
                                                                            dialog.setOnKeyListener(new KeyListener(this));

                                                                            dialog.show();
                                                                            // Returning here is the only way past the throw
                                                                            // below.
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the looked-up views is absent; the message carries the resource
        // name for ID i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onClick(View view) {
        // The automatic and auto-list switches exclude each other
        switch (view.getId()) {
            // This case starts Ayuda with a help message read from a string resource, passed under
            // the extra key mensaje_ayuda.
            case 2131296361:
                Intent intent = new Intent(activity, Ayuda.class);
                intent.putExtra("mensaje_ayuda", activity.getString(2131886291));
                activity.startActivity(intent);
                return;
            // Turning automatic on while auto-list is on switches auto-list off; turning automatic
            // off changes nothing. setChecked from code raises no click, so this never bounces
            // back into the auto-list case.
            case 2131296969:
                if (((SwitchMaterial) binding.automaticSwitch).isChecked() && ((SwitchMaterial) binding.autoListSwitch).isChecked())
                    ((SwitchMaterial) binding.autoListSwitch).setChecked(false);
                return;
            // Mirror of the case above for the auto-list switch; it has no return and simply ends
            // the switch, and clicks from any other view do nothing.
            case 2131296973:
                if (((SwitchMaterial) binding.autoListSwitch).isChecked() && ((SwitchMaterial) binding.automaticSwitch).isChecked())
                    ((SwitchMaterial) binding.automaticSwitch).setChecked(false);
        }
    }

    /**
     * Runs only when the list has words and the duplicates switch is currently on. LinkedHashSet
     * keeps the first copy of each word in its original order and compares with String.equals, so
     * case matters: [Ana, Luis, Ana, ana] becomes [Ana, Luis, ana].
     */
    public final void removeDuplicates() {
        if (!words.isEmpty() && ((SwitchMaterial) binding.duplicatesSwitch).isChecked()){
            final String[] values = new LinkedHashSet<String>(words).toArray(new String[0]);
            // Equal lengths mean nothing was removed, so the list, adapter and count stay
            // untouched; otherwise the list is refilled in place, so every holder of this same
            // ArrayList sees the result. In the example, size 4 becomes 3 and the count view shows
            // 3.
            if (values.length != words.size()) {
                words.clear();
                Collections.addAll(words, values);
                adapter.refresh();
                String valor = String.valueOf(words.size());
                countView.setText(valor);
            }
        }
    }

    /**
     * Writes each setting only if it changed from the snapshot taken at open and, for the numbers,
     * if it parses and is in range; a failing value is skipped silently and the stored one stays.
     */
    public final void savePreferences() {
        String s1 = ((EditText) binding.winnersInput).getText().toString();
        // Winners must be at least 1. The check compares text, so "01" counts as a change and is
        // stored as 1. A number too long for an int is out of range too.
        try {
            if (!s1.isEmpty() && !s1.equals(String.valueOf(winnersCount)) && Integer.parseInt(s1) >= 1) {
                // PreferenceStore.putInt takes the value first and the key second, unlike
                // putBoolean below.
                prefs.putInt(Integer.parseInt(s1), "GANADORES_S");
            }
        } catch (NumberFormatException e) {
        }

        // The countdown must parse to a whole number from 3 to 10. With a snapshot of 3, "7" is
        // stored, while "2", "11" and "abc" leave 3 in place, and "3" is skipped as unchanged.
        String s = ((EditText) binding.countdownInput).getText().toString();
        try {
            if (!s.isEmpty() && !s.equals(String.valueOf(countdownSeconds)) && Integer.parseInt(s) >= 3 && Integer.parseInt(s) <= 10) {
                prefs.putInt(Integer.parseInt(s), "CUENTAREGRES");
            }
        } catch (NumberFormatException e) {
        }

        // Switches are compared with their opening state, so toggling one on and back off before
        // closing writes nothing.
        if (((SwitchMaterial) binding.duplicatesSwitch).isChecked() != duplicates)
            prefs.putBoolean("DUPLICADOS_S", binding.duplicatesSwitch.isChecked());

        if (((SwitchMaterial) binding.automaticSwitch).isChecked() != automatic)
            prefs.putBoolean("AUTOMATICO_S", binding.automaticSwitch.isChecked());

        if (((SwitchMaterial) binding.autoListSwitch).isChecked() != autoList)
            prefs.putBoolean("LISTAUTOM", binding.autoListSwitch.isChecked());
    }
}
