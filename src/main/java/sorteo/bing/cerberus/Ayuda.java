/*
 * Help screen. It applies the theme that matches the "BORDE" color saved in the "AJUSTE" store,
 * then shows the text passed in the "mensaje_ayuda" intent extra and wires a close button. Leaving
 * it with back plays the help exit animations.
 */
package sorteo.bing.cerberus;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import listener.CloseClickListener;

import prefs.PreferenceStore;

import base.BaseActivity;

public class Ayuda extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        PreferenceStore preferences = new PreferenceStore(this, "AJUSTE");
        // The default color is not one of the case labels, so when no color is saved the default
        // theme is used.
        int color = ((SharedPreferences) preferences.preferences).getInt("BORDE", 2131034906);
        // Pick the theme matching the saved border color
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
        // Must come before setContentView: views inflated afterwards take this theme, and views
        // inflated earlier keep the old one.
        setTheme(theme);

        setContentView(2131492893);
        // Callers must use this same key. MainActivity's help button sends its text under
        // "mensaje_ayuda".
        final String message = getIntent().getStringExtra("mensaje_ayuda");
        TextView textView = findViewById(R.id.textView_ayuda);
        textView.setText(message);
        ImageButton salir = findViewById(R.id.buttonReservado);
        salir.setOnClickListener(new CloseClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        // Called after finish so the help animations apply to the closing transition.
        overridePendingTransition(R.anim.help_enter, R.anim.help_exit);
    }
}
