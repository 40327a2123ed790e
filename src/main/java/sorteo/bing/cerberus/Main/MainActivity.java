/*
 * Main menu screen. onCreate themes the activity from the saved "BORDE" color. It inflates the
 * layout and checks, in a fixed order, that every required child view exists, throwing with the
 * first missing one. It then builds a MainBinding, routes all eight buttons to this activity's
 * onClick, and bumps a visit count in the "CALIFICAR" store at most once per calendar day.
 * onResume maps the color again and recreates the activity when the result differs from
 * appliedTheme. onClick dispatches on the clicked view's id: it opens other activities or dialogs,
 * builds a bottom print dialog whose three buttons share one MainDrawDialogBinding, or offers an
 * email chooser.
 */
package sorteo.bing.cerberus.Main;

import bindings.MainBinding;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.MainDrawDialogBinding;
import com.sanojpunchihewa.glowbutton.GlowButton;

import androidx.viewbinding.ViewBindings;

import app.bingo.planilla.WindowAnimationListener;

import app.dialog2.DismissClickListener;
import app.dialog2.MenuClickListener;

import symbols.DialogHolder;

import prefs.PreferenceStore;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import printing.PrintDialogListener;

import sorteo.bing.cerberus.Ayuda;
import sorteo.bing.cerberus.R;
import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla;
import sorteo.bing.cerberus.Main.ajuste.AjustePrincipal;
import sorteo.bing.cerberus.SorteoPalabras.SorteosPalabras;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned only after every required view is found. It stays null if onCreate throws.
     */
    public MainBinding binding;
    public boolean flag;
    /**
     * Reset to 0 each time the print dialog is built, before its PrintDialogListeners, which
     * receive this activity, are attached.
     */
    public int counter;
    /** Theme set in onCreate; onResume rebuilds the screen when the saved border asks for another. */
    public int appliedTheme;
    /** Read by DismissClickListener type 2 (the drawer dialog's close button). */
    public static final int initial = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getSharedPreferences("AJUSTE", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The default is not a case label, so with no saved color the default branch theme
        // applies.
        int color = preferences.getInt("BORDE", 2131034906);
        // Pick the theme matching the saved border color
        int theme;
        // This color-to-theme mapping is repeated in onResume and in Ayuda. If onResume maps a
        // color differently from this one, its comparison with appliedTheme never matches and
        // every resume recreates the activity.
        switch (color) {
            case 2131034139: theme = 2131952167; break;
            case 2131034142: theme = 2131952190; break;
            case 2131034143: theme = 2131952191; break;
            case 2131034887: theme = 2131952277; break;
            case 2131034888: theme = 2131952278; break;
            case 2131034949: theme = 2131952279; break;
            case 2131034950: theme = 2131952280; break;
            default: theme = 2131952192; break;
        }
        // Set before the layout is inflated so that the views pick up the theme.
        setTheme(theme);
        // Remembered so onResume can tell whether the saved color now maps to a different theme.
        appliedTheme = theme;

        // Inflated without a parent. setContentView attaches it later, and only after every lookup
        // below succeeds.
        View root = getLayoutInflater().inflate(2131492897, null, false);
        // Every required view must exist, otherwise the missing one is reported
        int missingId = 2131296342;
        ImageButton settingsButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.btn_configuracion_plani);
        if (settingsButton != null) {
            missingId = 2131296361;
            TextView helpButton = (TextView) ViewBindings.findChildViewById(root, R.id.help_button);
            if (helpButton != null) {
                missingId = 2131296444;
                ImageButton optionsButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.main_menu_button);
                if (optionsButton != null) {
                    missingId = 2131296677;
                    // The logo is only checked for presence. It is not passed to the binding.
                    if (ViewBindings.findChildViewById(root, R.id.main_logo) != null) {
                        missingId = 2131296799;
                        GlowButton printButton = (GlowButton) ViewBindings.findChildViewById(root, R.id.main_drawer_button);
                        if (printButton != null) {
                            missingId = 2131296800;
                            GlowButton symbolsButton = (GlowButton) ViewBindings.findChildViewById(root, R.id.main_sheets_button);
                            if (symbolsButton != null) {
                                missingId = 2131296801;
                                GlowButton planillaButton = (GlowButton) ViewBindings.findChildViewById(root, R.id.main_planilla_button);
                                if (planillaButton != null) {
                                    missingId = 2131296802;
                                    GlowButton wordsButton = (GlowButton) ViewBindings.findChildViewById(root, R.id.main_words_button);
                                    if (wordsButton != null) {
                                        missingId = 2131296966;
                                        ImageButton mailButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.main_mail_button);
                                        if (mailButton != null) {
                                            missingId = 2131297064;
                                            // The title input, the tenth and last lookup, is also
                                            // only checked for presence.
                                            if (ViewBindings.findChildViewById(root, R.id.title_input) != null) {
                                                // Built from the root and the eight buttons once all
                                                // ten lookups have succeeded.
                                                binding = new MainBinding((ConstraintLayout) root, settingsButton,
                                                        helpButton, optionsButton, printButton, symbolsButton,
                                                        planillaButton, wordsButton, mailButton);
                                                // Each of the eight buttons is then given this
                                                // activity as its click listener, so all their taps
                                                // go through onClick.
                                                setContentView((ConstraintLayout) root);
                                                SharedPreferences calificar = getSharedPreferences("CALIFICAR", MODE_PRIVATE);
                                                int limite = calificar.getInt("LIMITE", 5);
                                                ((TextView) binding.helpButton).setOnClickListener(this);
                                                ((GlowButton) binding.printButton).setOnClickListener(this);
                                                ((GlowButton) binding.symbolsButton).setOnClickListener(this);
                                                ((GlowButton) binding.planillaButton).setOnClickListener(this);
                                                ((GlowButton) binding.wordsButton).setOnClickListener(this);
                                                ((ImageButton) binding.settingsButton).setOnClickListener(this);
                                                ((ImageButton) binding.optionsButton).setOnClickListener(this);
                                                ((ImageButton) binding.mailButton).setOnClickListener(this);
                                                // Count one visit per day
                                                Calendar currentCalendar = Calendar.getInstance();
                                                // Uses a day/month/year pattern in the default time
                                                // zone, so the string changes once per calendar day.
                                                // Example: with COUNT 3 and DIA saved yesterday, the
                                                // first launch today stores COUNT 4 and today's DIA.
                                                // Later launches today find DIA equal and leave
                                                // COUNT at 4.
                                                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                                String fecha = format.format(currentCalendar.getTime());
                                                if (!calificar.getString("DIA", "").equals(fecha)) {
                                                    int stored = calificar.getInt("COUNT", 0) + 1;
                                                    // Two separate editors each call apply. apply
                                                    // updates the in-memory values at once, so reads in
                                                    // this process see both values before they reach
                                                    // disk.
                                                    editor = calificar.edit();
                                                    editor.putInt("COUNT", stored);
                                                    editor.apply();
                                                    editor = calificar.edit();
                                                    editor.putString("DIA", fecha);
                                                    editor.apply();
                                                }
                                                // Returns on success so the throw below runs only
                                                // when a lookup failed.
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
        // getResourceName turns missingId into its resource name, so the message names the first
        // view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any RuntimeException from reading the preference or recreating is only logged, and the
        // screen stays as it is.
        try {
            // Read again on each resume, so a border color changed elsewhere applies when this
            // screen returns.
            PreferenceStore preferences = new PreferenceStore(this, "AJUSTE");
            int color = ((SharedPreferences) preferences.preferences).getInt("BORDE", 2131034906);
            int theme;
            switch (color) {
                case 2131034139: theme = 2131952167; break;
                case 2131034142: theme = 2131952190; break;
                case 2131034143: theme = 2131952191; break;
                case 2131034887: theme = 2131952277; break;
                case 2131034888: theme = 2131952278; break;
                case 2131034949: theme = 2131952279; break;
                case 2131034950: theme = 2131952280; break;
                default: theme = 2131952192; break;
            }
            setTheme(theme);
            // setTheme does not restyle views already inflated.
            if (theme != appliedTheme) recreate();
        } catch (RuntimeException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked view's id with fixed ids. Any id not matched leaves the switch with
        // no action.
        int id = v.getId(); {
            switch (id) {
                case 2131296801:
                    startActivity(new Intent(this, Bolillero_Planilla.class));
                    break;
                case 2131296802:
                    startActivity(new Intent(this, SorteosPalabras.class));
                    break;
                case 2131296444:
                    // No reference to the created MenuClickListener is kept.
                    new MenuClickListener(this);
                    break;
                case 2131296361:
                    Intent i = new Intent(this, Ayuda.class);
                    // Sent under the key that Ayuda reads.
                    i.putExtra("mensaje_ayuda", getString(2131886290));
                    startActivity(i);
                    // Applies the help enter and exit animations to this opening transition. Ayuda
                    // uses the same pair when it closes.
                    overridePendingTransition(R.anim.help_enter, R.anim.help_exit);
                    break;
                case 2131296342:
                    startActivity(new Intent(this, AjustePrincipal.class));
                    break;
                case 2131296800:
                    // Only constructed with this activity; no reference to the DialogHolder is
                    // kept.
                    new DialogHolder(this);
                    break;
                case 2131296799:
                    // A new dialog and layout are built on every click, and no reference is kept
                    // after it is shown.
                    Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    View view = LayoutInflater.from(this).inflate(2131492912, null, false);
                    // Works like onCreate: viewId holds the id reported for the next lookup. The
                    // predict layout, textView3 and textView5 are only checked for presence, not
                    // bound.
                    int viewId = R.id.button_cancelar;
                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.button_cancelar);
                    if (button != null) {
                        viewId = R.id.button_salir;
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.button_salir);
                        if (imageButton != null) {
                            viewId = R.id.button_terminar;
                            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.button_terminar);
                            if (button2 != null) {
                                viewId = R.id.layoutOpcionImprimir;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutOpcionImprimir);
                                if (linearLayout != null) {
                                    viewId = R.id.layoutOpcionPredecir;
                                    if (ViewBindings.findChildViewById(view, R.id.layoutOpcionPredecir) != null) {
                                        viewId = R.id.textCantidad_letras;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.textCantidad_letras);
                                        if (editText != null) {
                                            viewId = R.id.textFecha;
                                                    Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.textFecha);
                                                    if (button3 != null) {
                                                        viewId = R.id.textView3;
                                                        if (ViewBindings.findChildViewById(view, R.id.textView3) != null) {
                                                            viewId = R.id.textView5;
                                                            if (ViewBindings.findChildViewById(view, R.id.textView5) != null) {
                                                                // The root and six views go into the binding, which
                                                                // all three PrintDialogListeners share.
                                                                MainDrawDialogBinding dialog_binding = new MainDrawDialogBinding((ConstraintLayout) view, button, imageButton, button2, linearLayout, editText, button3);
                                                                dialog.setContentView((ConstraintLayout) view);
                                                                // A transparent window background leaves only the
                                                                // layout's own drawables visible around the content.
                                                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                dialog.setCancelable(true);
                                                                Window window = dialog.getWindow();
                                                                // Gravity at the bottom with full width and wrapped
                                                                // height shows the dialog as a sheet along the
                                                                // bottom edge.
                                                                window.setGravity(Gravity.BOTTOM);
                                                                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                                                // Runs when the dialog is shown. It receives the
                                                                // window and the constant 9 as they are.
                                                                dialog.setOnShowListener(new WindowAnimationListener(window, 9));

                                                                // Reset before the listeners are attached, so each
                                                                // opening of the dialog starts the count from zero.
                                                                counter = 0;

                                                                // The three buttons share the same binding. The last
                                                                // argument, 0, 1 or 2, tells PrintDialogListener
                                                                // which button it serves.
                                                                button2.setOnClickListener(new PrintDialogListener(this, dialog_binding, 0));

                                                                button3.setOnClickListener(new PrintDialogListener(this, dialog_binding, 1));

                                                                button.setOnClickListener(new PrintDialogListener(this, dialog_binding, 2));

                                                                // The close button dismisses this dialog through
                                                                // DismissClickListener, using its type 2.
                                                                imageButton.setOnClickListener(new DismissClickListener(dialog, 2));
                                                                dialog.show();
                                                                // Reached only when all nine lookups succeed, so it
                                                                // skips the throw below.
                                                                break;
                                                            }
                                                        }
                                                    }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Thrown from inside the click handler. Nothing here catches it, so a missing
                    // dialog view ends the app.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                case 2131296966:
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type limits the chooser to apps that handle email.
                    intent.setType("message/rfc822");
                    // EXTRA_EMAIL expects an array of addresses, not a single string.
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"soporte@developer.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(2131886133));
                    try {
                        // If no activity can take the chooser intent, ActivityNotFoundException is
                        // caught and a short toast is shown instead.
                        startActivity(Intent.createChooser(intent, getString(2131886133)));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(this, "No hay aplicaciones de correo instaladas.", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
