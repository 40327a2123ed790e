/*
 * Runs a number-drawing screen. The user enters a minimum and a maximum, and each draw press
 * validates the inputs, then passes either a preselected value or none to a new
 * DrawAnimationThread; showDrawnNumber records the result in the on-screen history, the counters
 * and the announcement. The launching intent picks one of two modes: with repetition, where
 * numbers may repeat unless an exclusion count is set, and without repetition, where fillRange
 * builds a pool once and drawFromPool removes each value it picks. The game state (pool, history,
 * ordinal, drawnCount) is cleared by resetGame and advanced by the click handler and
 * showDrawnNumber. onCreate must finish first, because it builds the binding, applies the theme,
 * starts consent and ads, and calls resetGame, setupRecycler and refreshDisplay before any draw
 * can start.
 */
package sorteo.bing.cerberus.BOLILLERO;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;

import androidx.viewbinding.ViewBindings;

import prefs.PreferenceStore;

import app.list.AdsInitListener;
import app.list.DrawAnimationThread;
import app.list.HistoryItem;
import app.list.ItemAdapter;

import base.BaseActivity;

import app.dialog2.DrawListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import com.google.android.material.snackbar.Snackbar;

import sorteo.bing.cerberus.Ayuda;
import sorteo.bing.cerberus.R;

import app.dispatch.ConsentListener;

import share.ShareHelper;

import consent.ConsentManager;

import banner.BannerAd;

import databinding.BolilleroBinding;

/**
 * Handles every click itself through one switch on the view id, and receives the share flow's
 * completion through onDone.
 */
public class Bolillero extends BaseActivity implements View.OnClickListener, DrawListener {
    /**
     * Built by hand in onCreate from the inflated layout; every other method reads its views
     * through it, so none of them can run before onCreate has assigned it.
     */
    public BolilleroBinding binding;
    /**
     * Variable para evitar múltiples inicializaciones del SDK de anuncios.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Ad banner that may stay null; every use in the shown methods is guarded by a null check, so
     * code that adds a use must keep that guard.
     */
    public BannerAd ads;

    /**
     * Replaced by setupRecycler on each reset, so the history rows of the previous game go away
     * with the old adapter; showDrawnNumber appends rows to it and ShareHelper is given it.
     */
    public ItemAdapter adapter;
    /**
     * Wraps the "AJUSTE" preferences, from which refreshDisplay and onCreate read the speed, the
     * button image and the background image.
     */
    public PreferenceStore prefs;
    /**
     * Built from the context alone; showDrawnNumber announces through it, and it is released in
     * both onPause and onDestroy.
     */
    public PreferenceStore sound;
    /**
     * Draws shown since the last reset; showDrawnNumber uses it to show the count labels from the
     * first draw and the share card from the eighth.
     */
    public int drawnCount;
    public static final int NO_VALUE = 0;
    /**
     * When true, showDrawnNumber passes each result to sound.announce; the volume toggle flips it
     * and resetGame sets it back to true.
     */
    public boolean muted = true;
    /**
     * Seeded with the clock on every reset and reseeded by showDrawnNumber every 50 draws, with
     * reseedCounter tracking the distance to the next reseed.
     */
    public Random random;
    public int reseedCounter;
    /**
     * Position of the next draw, starting at 1; it labels history rows as "1º", "2º" and so on,
     * and onClick compares it with the user's repetition limit.
     */
    public int ordinal;
    /**
     * Raw list of the decimal strings still available to draw; entries are removed by value, so
     * they must stay Strings for remove to find them.
     */
    public ArrayList pool;
    /**
     * Keeps fillRange from refilling the pool after its first fill in a game; only resetGame sets
     * it back to false.
     */
    public volatile boolean poolFilled;
    /**
     * Set by DrawAnimationThread while the ball spins.
     */
    public volatile boolean drawing;
    /**
     * Intent extra that holds a repeat count as text; null turns exclusion off, and only when it
     * is non-null does showDrawnNumber record numbers in history.
     */
    public String exclusion;
    /**
     * Every number shown since the reset, as strings, kept only in exclusion mode;
     * findNumbersWithCount counts how often each value occurs in it.
     */
    public ArrayList history;
    /**
     * Animation speed that refreshDisplay reads (1500 when unset) and that startDraw passes to
     * each DrawAnimationThread.
     */
    public int speed;
    /**
     * Taken from the intent, true when the extra is absent; it selects which of the two draw
     * branches onClick runs, and it is passed to ShareHelper.
     */
    public boolean withRepetition;

    /**
     * Shows msg in a Snackbar attached to v with an "Action" label that has no click listener;
     * every input error in onClick is reported through it.
     */
    public static void showMessage(View v, String msg) {
        Snackbar snackbar = Snackbar.make(v, msg, 0);
        snackbar.setAction("Action", null);
        snackbar.show();
    }

    // Muestra de nuevo el contenedor del anuncio y lo reanuda.
    @Override
    public final void onDone() {
        if (ads != null) {
            ((FrameLayout) binding.adContainer).setVisibility(
                    View.VISIBLE);

            ads.resume();
        }
    }

    /**
     * The case labels are the same literal ids that onCreate searches for when it builds the
     * binding, so a case matches a view only while those ids agree.
     */
    @Override
    public void onClick(View v) {
        EditText reps, max_Data, min_Data;
        switch (v.getId()) {

            // Draw request. The draw button is disabled before a draw starts, and every rejecting
            // path turns it back on, so a new rejection path must re-enable it too or the user can
            // no longer press it.
            case 2131296379:

                reps = (EditText) binding.repsInput;
                max_Data = (EditText) binding.maxInput;
                min_Data = (EditText) binding.minInput;

                int es_min = -1111;
                int es_max = -1111;
                String exc_val;
                boolean activado = true;

                String tmp_min = min_Data.getText().toString();
                String tmp_max = max_Data.getText().toString();

                ((TextView) binding.
                        hintText).clearAnimation();
                ((TextView) binding.
                        hintText).
                        setVisibility(View.GONE);

                // Hides the soft keyboard of whichever view holds focus; when no view is focused
                // nothing is hidden.
                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // With repetition, no pool is built unless an exclusion count is set; without it,
                // the else branch draws from a pool that loses each value as it is drawn.
                if (withRepetition) {
                    int intVal_min;
                    int intVal_max;

                    if (!tmp_min.isEmpty() && !tmp_max.isEmpty()) {
                        // -1111 marca un valor que no es numérico
                        es_min = es_max = -1111;

                        try {
                            es_min = Integer.parseInt(tmp_min);
                            es_max = Integer.parseInt(tmp_max);

                        } catch (NumberFormatException e) {
                            es_min = -1111;
                        }

                        // Any parse failure ends here. For min "3" and max "x", the catch resets
                        // es_min to the marker and es_max still holds its starting marker, so both
                        // match; es_max is only assigned after es_min parses.
                        if (es_min == -1111 && es_max == -1111) {
                            showMessage(v, getString(2131886296));
                            ((ImageButton) binding.
                                    drawButton).
                                    setEnabled(true);
                        } else {
                            intVal_min = es_min;
                            intVal_max = es_max;

                            // Range rule shared by both modes: the minimum must be strictly below
                            // the maximum, and the maximum below 1000. For example, 5 to 5 or 1 to
                            // 1000 is rejected with a message.
                            if (intVal_min < intVal_max) {
                                if (intVal_max < 1000) {
                                    // Four cases follow from the exclusion extra and the
                                    // repetition switch: both set, exclusion only, limit only, or
                                    // neither (which draws with no preselected value).
                                    if ((exclusion != null) && ((Switch) binding.
                                            repsSwitch).
                                            isChecked()) {

                                        ((ImageButton) binding.
                                                drawButton).
                                                setEnabled(false);
                                        boolean saltar;

                                        String rep_texto = String.valueOf(reps.getText());

                                        // An empty limit field is rejected with its own message
                                        // before the exclusion text is looked at.
                                        if (!rep_texto.isEmpty()) {
                                            exc_val = exclusion;
                                            if (!exc_val.isEmpty()) {
                                                saltar = true;
                                            } else {
                                                showMessage(v, getString(2131886303));
                                                ((ImageButton) binding.
                                                        drawButton).
                                                        setEnabled(true);
                                                saltar = false;
                                            }

                                            // saltar is true only when the exclusion text is
                                            // non-empty; otherwise the message has already been
                                            // shown and the button re-enabled.
                                            if (saltar) {
                                                try {
                                                    // The limit and the exclusion count are parsed in
                                                    // one try, so a non-numeric value in either one
                                                    // shows the same message.
                                                    int max_rep = Integer.parseInt(rep_texto);
                                                    int ljotas = Integer.parseInt(exc_val);

                                                    // ordinal is the position of the next draw, so with
                                                    // a limit of 3 the draws at positions 1, 2 and 3
                                                    // pass, and the fourth press shows the limit
                                                    // message.
                                                    if (ordinal <= max_rep) {
                                                        // The exclusion text doubles as an occurrence count:
                                                        // numbers already shown exactly that many times are
                                                        // left out of this draw.
                                                        drawExcluding(ljotas, v, intVal_min, intVal_max);
                                                    } else {
                                                        String solo_max_reps = getString(2131886299) + " " + max_rep + " " + getString(2131886387);

                                                        showMessage(v, solo_max_reps);
                                                        ((ImageButton) binding.
                                                                drawButton).
                                                                setEnabled(true);
                                                    }
                                                } catch (NumberFormatException e) {
                                                    showMessage(v, getString(2131886296));
                                                    ((ImageButton) binding.
                                                            drawButton).
                                                            setEnabled(true);
                                                }
                                            }

                                        } else {
                                            showMessage(v, getString(2131886300));
                                            ((ImageButton) binding.
                                                    drawButton).
                                                    setEnabled(true);
                                        }

                                    } else if (exclusion != null) {

                                        ((ImageButton) binding.
                                                drawButton).
                                                setEnabled(false);
                                        boolean saltar;

                                        exc_val = exclusion;

                                        if (!exc_val.isEmpty()) {
                                            saltar = true;
                                        } else {
                                            showMessage(v, getString(2131886303));
                                            ((ImageButton) binding.
                                                    drawButton).
                                                    setEnabled(true);
                                            saltar = false;
                                        }

                                        if (saltar) {
                                            // Same exclusion draw as the branch above, without any
                                            // check on the number of draws.
                                            drawExcluding(Integer.parseInt(exc_val), v, intVal_min, intVal_max);
                                        }

                                    } else if (((Switch) binding.
                                            repsSwitch).
                                            isChecked()) {

                                        ((ImageButton) binding.
                                                drawButton).
                                                setEnabled(false);

                                        String rep_texto = String.valueOf(reps.getText());

                                        if (!rep_texto.isEmpty()) {
                                            try {
                                                int max_rep = Integer.parseInt(rep_texto);

                                                if (ordinal <= max_rep) {

                                                    // Passes 0 with the flag true, so no value is
                                                    // preselected; the pool paths instead pass their
                                                    // chosen value with the flag false.
                                                    startDraw(intVal_min, intVal_max, 0, true);

                                                } else {
                                                    String solo_max_reps = getString(2131886299) + " " + max_rep + " " + getString(2131886387);

                                                    showMessage(v, solo_max_reps);

                                                    ((ImageButton) binding.
                                                            drawButton).
                                                            setEnabled(true);
                                                }
                                            } catch (NumberFormatException e) {
                                                showMessage(v, getString(2131886296));
                                                ((ImageButton) binding.
                                                        drawButton).
                                                        setEnabled(true);
                                            }
                                        } else {
                                            showMessage(v, getString(2131886300));
                                            ((ImageButton) binding.
                                                    drawButton).
                                                    setEnabled(true);
                                        }

                                    } else {

                                        ((ImageButton) binding.
                                                drawButton).
                                                setEnabled(false);
                                        // Neither exclusion nor limit applies, so the draw starts
                                        // at once with no preselected value.
                                        startDraw(intVal_min, intVal_max, 0, true);

                                    }
                                } else {
                                    showMessage(v, getString(2131886301));
                                    ((ImageButton) binding.
                                            drawButton).
                                            setEnabled(true);
                                }
                            } else {
                                showMessage(v, getString(2131886302));
                                ((ImageButton) binding.
                                        drawButton).
                                        setEnabled(true);
                            }
                        }
                    } else {
                        showMessage(v, getString(2131886292));
                        ((ImageButton) binding.
                                drawButton).
                                setEnabled(true);
                    }


                } else {


                    // Read again for the no-repetition branch; these are the same fields read
                    // above.
                    tmp_min = min_Data.getText().toString();
                    tmp_max = max_Data.getText().toString();

                    if (!tmp_min.isEmpty() && !tmp_max.isEmpty()) {
                        es_min = es_max = -1111;
                        try {
                            es_min = Integer.parseInt(tmp_min);
                            es_max = Integer.parseInt(tmp_max);
                        } catch (NumberFormatException e) {
                            es_min = -1111;
                        }

                        if (es_min == -1111 && es_max == -1111) {
                            showMessage(v, getString(2131886296));
                            ((ImageButton) binding.
                                    drawButton).
                                    setEnabled(true);
                            activado = false;
                        }
                        if (activado) {
                            int int_Min = es_min;
                            int int_Max = es_max;

                            if (int_Min < int_Max) {
                                if (int_Max < 1000) {

                                    // Builds the pool only on the first valid press of a game and
                                    // locks the range inputs, so the pool keeps matching the range
                                    // it was built from until reset.
                                    fillRange(int_Min, int_Max);

                                    if (((Switch) binding.
                                            repsSwitch).
                                            isChecked()) {

                                        ((ImageButton) binding.
                                                drawButton).
                                                setEnabled(false);

                                        String rep_texto = String.valueOf(reps.getText());

                                        // An empty limit field is checked before the pool, so it
                                        // is reported even when the pool has values left.
                                        if (!rep_texto.isEmpty()) {

                                            // An empty pool means every value in the range has
                                            // already been drawn this game, so the message
                                            // replaces the draw.
                                            if (!pool.isEmpty()) {

                                                try {
                                                    int max_rep = Integer.parseInt(rep_texto);

                                                    // Same limit rule as in repetition mode: the draw
                                                    // runs while ordinal is at most the entered limit.
                                                    if (ordinal <= max_rep) {

                                                        drawFromPool(int_Min, int_Max);
                                                    } else {
                                                        String solo_max_reps = getString(2131886299) + " " + max_rep
                                                                + " " + getString(2131886387);

                                                        showMessage(v, solo_max_reps);
                                                        ((ImageButton) binding.
                                                                drawButton).
                                                                setEnabled(true);
                                                    }
                                                } catch (NumberFormatException e) {
                                                    showMessage(v, getString(2131886296));
                                                    ((ImageButton) binding.
                                                            drawButton).
                                                            setEnabled(true);
                                                }

                                            } else {
                                                showMessage(v, getString(2131886304));
                                                ((ImageButton) binding.
                                                        drawButton).
                                                        setEnabled(true);
                                            }

                                        } else {
                                            showMessage(v, getString(2131886300));
                                            ((ImageButton) binding.
                                                    drawButton).
                                                    setEnabled(true);
                                        }

                                    } else {
                                        // Without a limit, the only stop is an exhausted pool; the
                                        // button stays enabled in that case so reset remains the
                                        // way forward.
                                        if (!pool.isEmpty()) {
                                            ((ImageButton) binding.
                                                    drawButton).
                                                    setEnabled(false);

                                            drawFromPool(int_Min, int_Max);
                                        } else {
                                            ((ImageButton) binding.
                                                    drawButton).
                                                    setEnabled(true);
                                            showMessage(v, getString(2131886304));
                                        }
                                    }
                                } else {
                                    showMessage(v, getString(2131886301));
                                    ((ImageButton) binding.
                                            drawButton).
                                            setEnabled(true);
                                }
                            } else {
                                showMessage(v, getString(2131886302));
                                ((ImageButton) binding.
                                        drawButton).
                                        setEnabled(true);
                            }
                        }

                    } else {
                        showMessage(v, getString(2131886292));
                        ((ImageButton) binding.
                                drawButton).
                                setEnabled(true);
                    }
                }
                break;


            // Reset: resetGame clears the game state, setupRecycler attaches a new adapter, and
            // refreshDisplay reloads the image and speed preferences. It waits while a draw spins,
            // whose number belongs to the game it was drawn for.
            case 2131296881:
                if (drawing) break;
                resetGame();
                setupRecycler();
                refreshDisplay();
                break;

            case 2131297096:

                // The ad container is hidden and ads are paused before the share helper opens;
                // onDone shows and resumes them.
                if (ads != null) {
                    ((FrameLayout) binding.adContainer).setVisibility(
                            View.GONE);
                    ads.pause();
                }

                new ShareHelper(this, this.adapter, withRepetition, this);

                break;

            // Shows the limit input while the switch is checked. Unchecking hides the input and
            // clears its text, so an old limit is not read by the next draw.
            case 2131296972:

                if (((Switch) binding.
                        repsSwitch).
                        isChecked()) {
                    ((Switch) binding.
                            repsSwitch).
                            setText(getString(2131886450));
                    ((EditText) binding.
                            repsInput).
                            setVisibility(View.VISIBLE);
                } else {
                    ((Switch) binding.
                            repsSwitch).
                            setText(getString(2131886449));

                    ((EditText) binding.
                            repsInput).
                            setVisibility(View.GONE);

                    ((EditText) binding.
                            repsInput).
                            setText("");
                }
                break;

            // Opens Ayuda with a help text under the key "mensaje_ayuda", using custom enter and
            // exit animations.
            case 2131296361:

                Intent ayuda = new Intent(this, Ayuda.class);
                ayuda.putExtra("mensaje_ayuda", getString(2131886287));
                startActivity(ayuda);
                overridePendingTransition(R.anim.help_enter, R.anim.help_exit);

                break;

            // A tap on this area only hides the soft keyboard of the focused view.
            case 2131296651:

                view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                break;

            case 2131296434:
                finish();
                break;

            // Flips muted and swaps the icon; resetGame sets the same icon used here for muted
            // being true, so the icon and the flag stay in step after a reset.
            case 2131296938:

                if (this.muted) {
                    ((ImageButton) binding.
                            volumeButton).
                            setImageDrawable(getResources().getDrawable(2131165527));
                    this.muted = false;
                } else {
                    ((ImageButton) binding.
                            volumeButton).
                            setImageDrawable(getResources().getDrawable(2131165528));
                    this.muted = true;
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "AJUSTE" preferences hold the saved border colour. The theme must be set from it
        // before the layout is inflated, because views take their theme when they are created.
        SharedPreferences PreferenciaColor = getSharedPreferences("AJUSTE", Context.MODE_PRIVATE);
        PreferenciaColor.edit();

        // When nothing is saved, the default key matches none of the listed cases and the default
        // theme is used; each listed key maps to exactly one theme.
        int BORDE = PreferenciaColor.getInt("BORDE", 2131034906);

        // Tema según el color de borde guardado
        int tema;
        switch (BORDE) {
            case 2131034139:
                tema = 2131952167;
                break;
            case 2131034142:
                tema = 2131952190;
                break;
            case 2131034143:
                tema = 2131952191;
                break;
            case 2131034887:
                tema = 2131952277;
                break;
            case 2131034888:
                tema = 2131952278;
                break;
            case 2131034949:
                tema = 2131952279;
                break;
            case 2131034950:
                tema = 2131952280;
                break;
            default:
                tema = 2131952192;
                break;
        }
        setTheme(
                tema);

        View view = getLayoutInflater().inflate(2131492894, null, false);

        // Busca las vistas del layout; missingId queda con la primera que falte
        int missingId;
        // Labeled block: each lookup stores its id in missingId before searching, so a break
        // leaves the id of the first view not found, and reaching the end sets it to 0. Some views
        // are only checked for presence and are not kept in the binding.
        lookup:
        {
            missingId = 2131296361;
            ImageButton helpButton = (ImageButton) ViewBindings.findChildViewById(view, missingId);
            if (helpButton == null) break lookup;
            missingId = 2131296368;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
            if (adContainer == null) break lookup;
            missingId = 2131296379;
            ImageButton drawButton = (ImageButton) ViewBindings.findChildViewById(view, missingId);
            if (drawButton == null) break lookup;
            missingId = 2131296434;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, missingId);
            if (closeButton == null) break lookup;
            missingId = 2131296455;
            TextView countText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (countText == null) break lookup;
            missingId = 2131296458;
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131296485;
            EditText minInput = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (minInput == null) break lookup;
            missingId = 2131296570;
            EditText maxInput = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (maxInput == null) break lookup;
            missingId = 2131296592;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (backgroundImage == null) break lookup;
            // The inflated root itself is the ConstraintLayout; it is passed to the binding
            // constructor twice.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = 2131296651;
            LinearLayout keyboardArea = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (keyboardArea == null) break lookup;
            missingId = 2131296668;
            EditText repsInput = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (repsInput == null) break lookup;
            missingId = 2131296673;
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131296678;
            if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131296681;
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131296718;
            TextView hintText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (hintText == null) break lookup;
            missingId = 2131296740;
            TextView resultText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (resultText == null) break lookup;
            missingId = 2131296880;
            RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (historyList == null) break lookup;
            missingId = 2131296881;
            Button resetButton = (Button) ViewBindings.findChildViewById(view, missingId);
            if (resetButton == null) break lookup;
            missingId = 2131296938;
            ImageButton volumeButton = (ImageButton) ViewBindings.findChildViewById(view, missingId);
            if (volumeButton == null) break lookup;
            missingId = 2131296972;
            Switch repsSwitch = (Switch) ViewBindings.findChildViewById(view, missingId);
            if (repsSwitch == null) break lookup;
            missingId = 2131296998;
            TextView totalLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (totalLabel == null) break lookup;
            missingId = 2131297012;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131297031;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131297041;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131297065;
            TextView modeTitle = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (modeTitle == null) break lookup;
            missingId = 2131297096;
            CardView shareCard = (CardView) ViewBindings.findChildViewById(view, missingId);
            if (shareCard == null) break lookup;
            missingId = 2131297104;
            View bottomView = ViewBindings.findChildViewById(view, missingId);
            if (bottomView == null) break lookup;

            binding = new BolilleroBinding(rootLayout, helpButton, adContainer, drawButton,
                    closeButton, countText, minInput, maxInput, backgroundImage,
                    rootLayout, keyboardArea, repsInput, hintText, resultText,
                    historyList, resetButton, volumeButton, repsSwitch, totalLabel,
                    modeTitle, shareCard, bottomView);
            missingId = 0;
        }
        // A missing view means the layout and these ids disagree; it is reported here by resource
        // name instead of failing later with a bare null.
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        setContentView(view);

        // Consent gathering starts first. Ads are initialized here only if consent already allows
        // requests, and getAndSet lets only the first caller that sees false run
        // MobileAds.initialize.
        ConsentManager consentInformation = ConsentManager.getInstance(getApplicationContext());

        consentInformation.gatherConsent(
                this,
                new ConsentListener(19, this, consentInformation));

        if (consentInformation.consentInformation.canRequestAds()) {
            if (!adsInitialized.getAndSet(true)) {
                MobileAds.initialize(this, new AdsInitListener(this, 0));
            }
        }

        this.sound = new PreferenceStore(this);

        this.prefs = new PreferenceStore(this, "AJUSTE");

        this.withRepetition = getIntent().getBooleanExtra("CON Y SIN REP",
                true);

        // May be null, which turns exclusion off for the whole session; the value is read once
        // here and not changed afterwards.
        this.exclusion = getIntent().getStringExtra("SALEX");

        if (this.withRepetition) {
            ((TextView) binding.
                    modeTitle).
                    setText(getString(2131886199));
        } else {
            ((TextView) binding.
                    modeTitle).
                    setText(getString(2131886438));
        }

        ((LinearLayout) binding.
                keyboardArea).
                setOnClickListener(this);
        ((ImageButton) binding.
                closeButton).
                setOnClickListener(this);
        ((ImageButton) binding.
                helpButton).
                setOnClickListener(this);
        ((Switch) binding.
                repsSwitch).
                setOnClickListener(this);
        ((ImageButton) binding.
                volumeButton).
                setOnClickListener(this);
        ((CardView) binding.
                shareCard).
                setOnClickListener(this);
        ((Button) binding.
                resetButton).
                setOnClickListener(this);
        ((ImageButton) binding.
                drawButton).
                setOnClickListener(this);

        // Order matters: resetGame creates pool, history and random before any draw, setupRecycler
        // attaches the adapter that showDrawnNumber writes to, and refreshDisplay sets the speed
        // and the button image.
        resetGame();
        setupRecycler();
        refreshDisplay();

        // Fondo de la pantalla
        int fondoId = ((SharedPreferences) this.prefs.preferences).getInt("ID_IMAGEN_F", 2131034148);
        // The background follows the same rule as the button image: the saved URI is used only
        // when it is non-empty and the saved id is 0; otherwise the id is applied as a background
        // resource and the image view is hidden.
        String fondoUri = ((SharedPreferences) this.prefs.preferences).getString("URI_IMAGEN_F", "");

        com.bumptech.glide.RequestManager requests = Glide.with(this);
        // Clearing any earlier Glide request on the layout stops an older load from arriving after
        // the current choice is applied.
        requests.clear(binding.backgroundLayout);
        if (!fondoUri.isEmpty() && fondoId == 0) {
            ((ImageView) binding.backgroundImage).setVisibility(View.VISIBLE);
            com.bumptech.glide.RequestBuilder<?> request = Glide.
                    with(this).
                    load(Uri.parse(fondoUri)).
                    placeholder(R.drawable.background_thumbnail);
            request.centerCrop().into(binding.backgroundImage);
        } else {
            ((ImageView) binding.backgroundImage).setVisibility(View.GONE);
            ((ConstraintLayout) binding.backgroundLayout).setBackgroundResource(fondoId);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.ads != null) {
            this.ads.destroy();
        }

        // The sound store is released here as well as in onPause.
        this.sound.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.ads != null) {
            this.ads.pause();
        }
        this.sound.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the ad is resumed here; the sound store released in onPause is not rebuilt in this
        // method.
        if (this.ads != null) {
            this.ads.resume();
        }
    }


    /**
     * Adds every integer from min to max, inclusive, as a string: for 1 to 5 that gives "1" to
     * "5". Callers keep max below 1000, so max + 1 cannot overflow. A second call in the same game
     * does nothing, even with another range, and the range inputs are disabled to match.
     */
    public final void fillRange(int min, int max) {
        if (!poolFilled) {
            for (int i = min; i < max + 1; i++) {
                pool.add(String.valueOf(i));
            }
            poolFilled = true;
            ((EditText) binding.
                    minInput).
                    setEnabled(false);
            ((EditText) binding.
                    maxInput).
                    setEnabled(false);
        }
    }

    /**
     * Draws in repetition mode while leaving out numbers already shown exactly exc_val times. The
     * body runs only on API 24 and later, where the stream API used by findNumbersWithCount is
     * available.
     */
    public final void drawExcluding(int exc_val, View v, int intVal_min, int intVal_max) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List listFour = findNumbersWithCount(exc_val);

            // When no number has reached the count, nothing is excluded and the draw starts with
            // no preselected value, without filling the pool.
            if (listFour.isEmpty()) {

                startDraw(intVal_min, intVal_max, 0, true);

            } else {
                // The pool is built only once per game; removals below persist across presses, and
                // a value drawn here is not removed from the pool.
                fillRange(intVal_min, intVal_max);

                for (int i = 0; i < listFour.size(); i++) {
                    if (!pool.isEmpty()) {
                        // The list element is an Object, so this call is remove(Object): it
                        // deletes the matching string, not an index.
                        pool.remove(listFour.get(i));
                    }
                }

                // Example: range 1 to 10, count 2, history "7", "3", "7". Only "7" is removed, and
                // the value is picked from the nine that remain.
                if (!pool.isEmpty()) {
                    Random sn = new Random();
                    startDraw(intVal_min, intVal_max, Integer.parseInt((String) pool.get(sn.nextInt(pool.size()))), false);
                } else {

                    // Every value in the range is excluded, so no draw starts and the button is
                    // re-enabled.
                    showMessage(v, getString(2131886304));

                    ((ImageButton) binding.
                            drawButton).
                            setEnabled(true);

                }
            }
        }

    }

    /**
     * Starts a new thread on each call, with the current speed. randomNumber is false when
     * randomInt holds a value the caller picked from the pool, and true when randomInt is 0.
     */
    public final void startDraw(int int_Min, int int_Max, int randomInt, boolean randomNumber) {
        new DrawAnimationThread(this,
                this.speed, int_Min, int_Max, randomNumber, randomInt, 0).start();
    }

    /**
     * Reads the speed and the button image from preferences, sets the result and hint text colour,
     * and restarts the hint blinking; onCreate and the reset click both call it.
     */
    public final void refreshDisplay() {
        int FONDO;
        int TEXT_COLOR;

        int mixed_speed;

        FONDO = ((SharedPreferences) this.prefs.preferences).getInt("ID_IMAGEN", 2131165435);

        mixed_speed = ((SharedPreferences) this.prefs.preferences).getInt("VELOCIDAD_BOLILLERO", 1500);

        this.speed = mixed_speed;

        String url = ((SharedPreferences) this.prefs.preferences).getString("URI_IMAGEN", "");

        // Imagen del botón según las preferencias
        com.bumptech.glide.RequestManager requests = Glide.with(this);
        requests.clear(this.binding.drawButton);
        // The uploaded image is used only when the URI is non-empty and the saved id is 0; it is
        // centre-cropped and then cropped to a circle.
        if (!url.isEmpty() && FONDO == 0) {
            Glide.
                    with(this).
                    load(Uri.parse(url)).
                    centerCrop().
                    circleCrop().
                    placeholder(R.drawable.ball_blue).
                    into(this.binding.drawButton);
        } else {
            Glide.
                    with(this).
                    load(FONDO).
                    placeholder(R.drawable.ball_blue).
                    into(this.binding.drawButton);
        }


        // Two specific image ids get one text colour and every other image gets the other; the
        // same colour is applied to the result and hint texts.
        if (FONDO == 2131165316 || FONDO == 2131165525) {
            TEXT_COLOR = 2131034148;
        } else {
            TEXT_COLOR = 2131034951;
        }

        ((TextView) this.binding.
                resultText).
                setTextColor(getResources().getColor(TEXT_COLOR));
        ((TextView) this.binding.
                hintText).
                setTextColor(getResources().getColor(TEXT_COLOR));

        TextView rpi = (TextView) this.binding.hintText;
        // The hint fades from opaque to invisible over 1000 ms after a 250 ms delay, then
        // reverses, forever; the draw branch of onClick clears it and hides the hint.
        Animation an = new AlphaAnimation(1.0f, 0.0f);
        an.setDuration(1000);  // duracion ms
        an.setInterpolator(new LinearInterpolator());
        an.setStartOffset(250);   // tiempo de inicio en ms
        an.setRepeatCount(Animation.INFINITE);// repeticiones
        an.setRepeatMode(Animation.REVERSE);
        rpi.startAnimation(an);
    }


    // Números del historial que salieron exactamente "cantidad" veces
    public final List findNumbersWithCount(int cantidad) {
        // Groups history by value and keeps the values whose group size equals cantidad. Example:
        // history "7", "3", "7" with cantidad 2 gives ["7"], and with 1 gives ["3"]. A count of 0
        // or below gives an empty list, because no group is empty, and the result follows map
        // order rather than draw order.
        return ((Map<String, List<String>>) this.history.stream().collect(Collectors.groupingBy(e -> (String) e))).entrySet().stream().filter(el -> el.getValue().size() == cantidad).map(el -> el.getKey()).collect(Collectors.toList());
    }


    /**
     * Puts the game back in its first-draw state: new seeded random, ordinal 1, empty pool and
     * history with poolFilled false, range inputs enabled and cleared, repetition switch off with
     * its input hidden, counters and share card hidden, and muted true. Rows already in the list
     * view are dropped by setupRecycler, not here.
     */
    public final void resetGame() {
        this.random = new Random(System.currentTimeMillis());
        this.reseedCounter = 0;
        this.ordinal = 1;

        ((TextView) binding.
                resultText).
                setText("");

        ((EditText) binding.
                minInput).
                setText("");
        ((EditText) binding.
                maxInput).
                setText("");
        ((EditText) binding.
                repsInput).
                setVisibility(View.GONE);
        ((EditText) binding.
                repsInput).
                setText("");
        this.poolFilled = false;


        this.pool = new ArrayList();

        this.history = new ArrayList();

        ((ImageButton) binding.
                drawButton).
                setEnabled(true);
        ((Switch) binding.
                repsSwitch).
                setChecked(false);
        ((Switch) binding.
                repsSwitch).
                setText(getString(2131886449));
        ((EditText) binding.
                minInput).
                setEnabled(true);
        ((EditText) binding.
                maxInput).
                setEnabled(true);
        this.drawnCount = 0;

        ((CardView) binding.
                shareCard).
                setVisibility(
                        View.GONE);

        ((TextView) binding.
                totalLabel).
                setVisibility(View.GONE);
        ((TextView) binding.
                countText).
                setVisibility(View.GONE);

        this.muted = true;
        ((ImageButton) binding.
                volumeButton).
                setImageDrawable(getResources().getDrawable(2131165528));
    }

    public final void setupRecycler() {
        // A new adapter on each call drops earlier rows; the layout manager is vertical and not
        // reversed.
        this.adapter = new ItemAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, 1, false);
        ((RecyclerView) binding.
                historyList).
                setLayoutManager(mLayoutManager);
        ((RecyclerView) binding.
                historyList).
                setHasFixedSize(true);
        ((RecyclerView) binding.
                historyList).
                setAdapter(this.adapter);
    }

    /**
     * Records one finished draw for the given activity. It sets the result text, then appends a
     * history row labeled with the current ordinal before advancing ordinal and drawnCount, so the
     * rows read "1º", "2º" in the order the numbers were shown.
     */
    public static void showDrawnNumber(Bolillero bolillero, int intPICK) {
        ((TextView) bolillero.binding.
                resultText).
                setText(
                        String.valueOf(
                                intPICK));

        String strRES;
        strRES = String.valueOf(intPICK);


        String orden_string = bolillero.ordinal + "º";


        bolillero.adapter.addItem(
                new HistoryItem(strRES, orden_string),
                (RecyclerView) bolillero.binding.
                        historyList);


        bolillero.ordinal++;

        bolillero.drawnCount++;
        // The share card appears from the eighth draw and stays visible until a reset hides it.
        if (bolillero.drawnCount >= 8) {
            ((CardView) bolillero.binding.
                    shareCard).
                    setVisibility(
                            View.VISIBLE);
        }

        // Shows the total label and the running count from the first draw onward, refreshing the
        // count on every draw.
        if (bolillero.drawnCount >= 1) {

            ((TextView) bolillero.binding.
                    totalLabel).
                    setVisibility(
                            View.VISIBLE);
            ((TextView) bolillero.binding.
                    countText).
                    setVisibility(
                            View.VISIBLE);
            ((TextView) bolillero.binding.
                    totalLabel).
                    setText(bolillero.getString(2131886143));
            ((TextView) bolillero.binding.
                    countText).
                    setText(
                            String.valueOf(
                                    bolillero.drawnCount));
        }

        // On every 50th draw the counter returns to 0 and random is reseeded with the clock;
        // resetGame also restarts this count.
        bolillero.reseedCounter++;
        if (bolillero.reseedCounter == 50) {
            bolillero.reseedCounter = 0;
            bolillero.random.setSeed(System.currentTimeMillis());
        }

        // History only feeds the exclusion count, so numbers are recorded only when exclusion is
        // set.
        if (bolillero.exclusion != null) {
            bolillero.history.add(strRES);
        }

        // The announcement runs when muted is true, which is the state that a reset restores.
        if (bolillero.muted) {
            bolillero.sound.announce(strRES, bolillero.prefs);
        }
    }

    /**
     * Picks a pool entry at a random index, starts the draw with that value, then removes it by
     * value so no later draw can repeat it. Example: pool "1", "2", "3" with "2" picked leaves
     * "1", "3". Callers check that the pool is non-empty first, because nextInt(0) throws.
     */
    public final void drawFromPool(int int_Min, int int_Max) {
        Random sn = new Random();

        String strVal = (String) this.pool.get(sn.
                nextInt(
                        this.pool.
                                size()));
        startDraw(int_Min, int_Max, Integer.parseInt(strVal), false);

        this.pool.
                remove(strVal);
    }
}
