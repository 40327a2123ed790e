/*
 * Runs a number-drawing screen: the user types a range, presses the ball, and each drawn number is
 * shown, added to a history list and optionally announced, with optional bingo-style boards beside
 * it. onCreate picks a theme, binds the layout, sends every button to onClick, then calls
 * resetState, setupHistoryList, applyBallImage and setupInputMode. A draw goes from onClick either
 * to checkRangeAndDraw, which fills availableNumbers once and removes each picked number so none
 * repeats, or to startDraw, which starts a DrawAnimationThread with no picked number. drawIndex,
 * drawnCount, rangeFilled and availableNumbers are shared by these paths, and resetState sets them
 * back together. Leaving goes through exitWithAd, which counts exits in the ANUNCIO preferences
 * and shows a Unity interstitial once the count is high enough.
 */
package sorteo.bing.cerberus.BolilleroPlanilla;

import databinding.PlanillaDialogBinding;

import databinding.PlanillasSizeDialogBinding;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.snackbar.Snackbar;
import com.unity3d.ads.UnityAds;

import androidx.viewbinding.ViewBindings;

import prefs.PreferenceStore;

import app.list.DrawAnimationThread;
import app.list.HistoryItem;
import app.list.ItemAdapter;
import app.list.ItemClickListener;

import app.bingo.planilla.EditorActionListener;
import app.bingo.planilla.PlanillaAdShowListener;
import app.bingo.planilla.PlanillaClickListener;
import app.bingo.planilla.WindowAnimationListener;

import base.BaseActivity;

import app.dialog2.DrawListener;

import java.util.ArrayList;
import java.util.Random;

import media.MediaHelper;

import planilla.PlanillaAdapter;
import planilla.PlanillaItem;

import sorteo.bing.cerberus.Ayuda;
import sorteo.bing.cerberus.R;

import app.rewardad.OptionItem;
import app.rewardad.OptionsAdapter;

import grids.MultiGridAdapter;

import databinding.BolilleroPlanillaBinding;

import share.ShareHelper;

/**
 * Acts as the single click listener for the buttons wired in onCreate, telling them apart by view
 * id in onClick, and as a DrawListener whose onDone callback does nothing here.
 */
public class Bolillero_Planilla extends BaseActivity implements View.OnClickListener, DrawListener {
    // ── Constantes ──────────────────────────────────────────────────────────
    public static final int NO_MODE = 0;

    // ── Binding ──────────────────────────────────────────────────────────────
    public BolilleroPlanillaBinding binding;
    /**
     * Binding of the size dialog; it stays null until createNumberDialog inflates it, and each
     * call replaces it.
     */
    public PlanillasSizeDialogBinding dialogBinding;

    // ── Helpers ──────────────────────────────────────────────────────────────
    public Dialog optionsDialog;
    /**
     * Created anew by each createNumberDialog call, so only the newest dialog is held here.
     */
    public Dialog numberDialog;
    public PlanillaDialogBinding optionsBinding;
    public MediaHelper verticalAdapter;
    /**
     * Adapter of the history list; setupHistoryList replaces it with an empty one, which is how a
     * reset clears the history on screen.
     */
    public ItemAdapter itemAdapter;

    // ── Preferences ──────────────────────────────────────────────────────────
    public PreferenceStore adPrefs;
    /**
     * Wraps the "AJUSTE" preferences, read by applyBallImage for ID_IMAGEN, VELOCIDAD_BOLILLERO
     * and URI_IMAGEN and passed to store.announce. adPrefs above wraps "ANUNCIO", which holds the
     * ANUNCIOS_INTERT exit counter and ANUNCIO_PLANILLA.
     */
    public PreferenceStore settingsPrefs;
    /**
     * Used to announce drawn numbers; it is released in both onPause and onDestroy.
     */
    public PreferenceStore store;

    // ── Estado ───────────────────────────────────────────────────────────────
    public ArrayList availableNumbers;
    /**
     * Replaced by a new Random on each resetState; drawRandomNumber draws its index from its own
     * Random instead.
     */
    public Random random;
    /**
     * One-based ordinal of the next draw: resetState sets 1 and showDrawnNumber adds 1 after using
     * it. With a limit of 5, draws go ahead while it is 5 or less, so the fifth draw runs and the
     * sixth is refused.
     */
    public int drawIndex;
    /**
     * Copy of ANUNCIOS_INTERT read in onResume, -1 when nothing is stored. exitWithAd writes a new
     * value to the preferences but leaves this field as it is.
     */
    public int interstitialCount;
    /**
     * volatile so a write from any thread is seen by the UI thread; the reset cases in onClick
     * only act while it is false, and resetState sets it to false.
     */
    public volatile boolean drawing;
    /**
     * Guards the one-time fill of availableNumbers in checkRangeAndDraw; only resetState clears it
     * again.
     */
    public volatile boolean rangeFilled;
    /**
     * Counts draws since the last reset; showDrawnNumber shows the share card once it reaches 9.
     */
    public int drawnCount;
    /**
     * Taken from VELOCIDAD_BOLILLERO (1500 when absent) in applyBallImage and passed to each
     * DrawAnimationThread.
     */
    public int drawSpeed;

    public adapters.GridAdapter gridHelper;
    public PreferenceStore optionPrefs;
    /**
     * Set by loadPlanilla to a new MultiGridAdapter each time a grid is built.
     */
    public MultiGridAdapter gridAdapter;
    /**
     * Chooses the dialog title and option range in createNumberDialog: 3 and 4 give 2 to 6, 1 and
     * 2 give 3 to 5, and the default 0 adds no options.
     */
    public int selectedIndex = 0;
    /**
     * Set once a board has been built from the size dialog.
     */
    public boolean planillaLoaded;
    /**
     * Recreated by createNumberDialog; addOptionRange appends to its items, so options belong only
     * to the newest dialog.
     */
    public PlanillaAdapter planillaAdapter;

    /**
     * Attaches two ItemClickListeners that share the same column count but differ in the last
     * argument, 1 for the image button and 2 for the text label.
     */
    public final void setupOption(final int columns, ImageButton prevBtn, TextView nextLabel) {
        prevBtn.setOnClickListener(new ItemClickListener(this, prevBtn, columns, 1));
        nextLabel.setOnClickListener(new ItemClickListener(this, nextLabel, columns, 2));
    }

    /**
     * Fades from opaque to clear in 900 ms after a 250 ms delay, then plays back in reverse
     * forever, giving a steady pulse. A new instance is built on each call, so every view that
     * uses it gets its own timing.
     */
    public static AlphaAnimation createBlinkAnimation() {
        AlphaAnimation a = new AlphaAnimation(1.0f, 0.0f);
        a.setDuration(900L);
        a.setInterpolator(new LinearInterpolator());
        a.setStartOffset(250L);
        a.setRepeatCount(Animation.INFINITE);
        a.setRepeatMode(Animation.REVERSE);
        return a;
    }

    /**
     * A duration of 0 is Snackbar.LENGTH_LONG; the message is shown on the nearest suitable parent
     * of the given view.
     */
    public static void showSnackbar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, 0);
        snackbar.setAction("Action", null);
        snackbar.show();
    }

    /**
     * Releases the store before handing off to the platform teardown.
     */
    @Override
    public final void onDestroy() {
        this.store.release();
        super.onDestroy();
    }

    /**
     * The store is released on every pause, not only on destroy.
     */
    @Override
    public final void onPause() {
        this.store.release();
        super.onPause();
    }

    /**
     * Re-reads the exit counter each time the screen comes back, so the value written by
     * exitWithAd is seen here on the next resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.interstitialCount = ((SharedPreferences) this.adPrefs.preferences)
                .getInt("ANUNCIOS_INTERT", -1);
        // Loads an interstitial in the same two cases where exitWithAd tries to show one: no
        // counter stored yet (-1) or 20 or more exits counted.
        if (this.interstitialCount == -1 || this.interstitialCount >= 20) {
            try {
                UnityAds.load("Interstitial_Android");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the theme, builds the view binding by hand, wires listeners and puts the screen into
     * its starting state; any required child view that is absent ends in a NullPointerException
     * instead.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = this.getSharedPreferences("AJUSTE", 0);
        prefs.edit();
        int theme;
        // Maps the stored BORDE value to one of eight themes; any value not listed, including the
        // stored default, takes the default branch.
        switch (prefs.getInt("BORDE", 2131034906)) {
            case 2131034139:
                theme = 2131952167;
                break;
            case 2131034142:
                theme = 2131952190;
                break;
            case 2131034143:
                theme = 2131952191;
                break;
            case 2131034887:
                theme = 2131952277;
                break;
            case 2131034888:
                theme = 2131952278;
                break;
            case 2131034949:
                theme = 2131952279;
                break;
            case 2131034950:
                theme = 2131952280;
                break;
            default:
                theme = 2131952192;
                break;
        }
        // The theme must be set before the layout is inflated, or the views would not pick up the
        // chosen theme's attributes.
        this.setTheme(theme);
        // Inflated with no parent and not attached; setContentView attaches it once every child
        // has been found.
        View view = this.getLayoutInflater().inflate(2131492895, null, false);
        // Holds the id of the view being looked up at each step, so when a lookup returns null the
        // exception at the end names that exact view.
        int missingId = 2131296337;
        // Each lookup is nested in the previous one's null check, so the first null skips every
        // later lookup and falls through to the throw.
        TextView Info1 = (TextView) ViewBindings.findChildViewById(view, R.id.generar);
        if (Info1 != null) {
            missingId = 2131296361;
            ImageButton ajuste = (ImageButton) ViewBindings.findChildViewById(view, R.id.help_button);
            if (ajuste != null) {
                missingId = 2131296379;
                ImageButton botonBolillero = (ImageButton) ViewBindings.findChildViewById(view, R.id.ball_button);
                if (botonBolillero != null) {
                    missingId = 2131296394;
                    ImageButton botonReestablecer = (ImageButton) ViewBindings.findChildViewById(view, R.id.options_button);
                    if (botonReestablecer != null) {
                        missingId = 2131296434;
                        ImageButton botonSalir = (ImageButton) ViewBindings.findChildViewById(view, R.id.cancel_button);
                        if (botonSalir != null) {
                            missingId = 2131296448;
                            RadioButton botonSecuencial = (RadioButton) ViewBindings.findChildViewById(view, R.id.sequential_radio);
                            if (botonSecuencial != null) {
                                missingId = 2131296485;
                                EditText cajaNo = (EditText) ViewBindings.findChildViewById(view, R.id.min_input);
                                if (cajaNo != null) {
                                    missingId = 2131296515;
                                    EditText cajaRango = (EditText) ViewBindings.findChildViewById(view, R.id.quantity_input);
                                    if (cajaRango != null) {
                                        missingId = 2131296570;
                                        EditText cantidad_bolillas_actual = (EditText) ViewBindings.findChildViewById(view,
                                                2131296570);
                                        if (cantidad_bolillas_actual != null) {
                                            missingId = 2131296609;
                                            ImageButton cerrar2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.blink_button);
                                            if (cerrar2 != null) {
                                                missingId = 2131296635;
                                                NestedScrollView nestedScrollView1 = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.first_scroll);
                                                if (nestedScrollView1 != null) {
                                                    missingId = 2131296637;
                                                    NestedScrollView nestedScrollView2 = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.second_scroll);
                                                    if (nestedScrollView2 != null) {
                                                        missingId = 2131296644;
                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.options_frame);
                                                        if (frameLayout != null) {
                                                            missingId = 2131296646;
                                                            ConstraintLayout contenedorAyuda4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.grid_container);
                                                            if (contenedorAyuda4 != null) {
                                                                missingId = 2131296671;
                                                                ConstraintLayout contenedorAyuda41 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.input_container);
                                                                if (contenedorAyuda41 != null) {
                                                                    missingId = 2131296673;
                                                                    // These rows and labels are only checked for
                                                                    // presence; they are not passed to the binding.
                                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.range_row) != null) {
                                                                        missingId = 2131296681;
                                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.limit_row) != null) {
                                                                            missingId = 2131296683;
                                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.planilla_draw_top_row) != null) {
                                                                                missingId = 2131296684;
                                                                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.planilla_draw_mode_group) != null) {
                                                                                    missingId = 2131296688;
                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_row) != null) {
                                                                                        missingId = 2131296718;
                                                                                        TextView contenedorFondo = (TextView) ViewBindings.findChildViewById(view, R.id.hint_text);
                                                                                        if (contenedorFondo != null) {
                                                                                            missingId = 2131296740;
                                                                                            TextView contenido_boton = (TextView) ViewBindings.findChildViewById(view, R.id.number_text);
                                                                                            if (contenido_boton != null) {
                                                                                                missingId = 2131296818;
                                                                                                ImageButton cool = (ImageButton) ViewBindings.findChildViewById(view, R.id.change_screen_button);
                                                                                                if (cool != null) {
                                                                                                    missingId = 2131296863;
                                                                                                    RecyclerView dueling = (RecyclerView) ViewBindings.findChildViewById(view, R.id.sheet_list_1);
                                                                                                    if (dueling != null) {
                                                                                                        missingId = 2131296864;
                                                                                                        RecyclerView habitat = (RecyclerView) ViewBindings.findChildViewById(view, R.id.sheet_list_2);
                                                                                                        if (habitat != null) {
                                                                                                            missingId = 2131296865;
                                                                                                            RecyclerView legendary = (RecyclerView) ViewBindings.findChildViewById(view, R.id.sheet_list_3);
                                                                                                            if (legendary != null) {
                                                                                                                missingId = 2131296866;
                                                                                                                RecyclerView masters = (RecyclerView) ViewBindings.findChildViewById(view, R.id.sheet_list_4);
                                                                                                                if (masters != null) {
                                                                                                                    missingId = 2131296869;
                                                                                                                    RecyclerView monsters = (RecyclerView) ViewBindings.findChildViewById(view, R.id.sheet_list_5);
                                                                                                                    if (monsters != null) {
                                                                                                                        missingId = 2131296875;
                                                                                                                        RecyclerView opciones = (RecyclerView) ViewBindings.findChildViewById(view, R.id.card_list);
                                                                                                                        if (opciones != null) {
                                                                                                                            missingId = 2131296880;
                                                                                                                            RecyclerView historial = (RecyclerView) ViewBindings.findChildViewById(view, R.id.history_list);
                                                                                                                            if (historial != null) {
                                                                                                                                missingId = 2131296881;
                                                                                                                                Button planilla = (Button) ViewBindings.findChildViewById(view, R.id.reset_button);
                                                                                                                                if (planilla != null) {
                                                                                                                                    missingId = 2131296929;
                                                                                                                                    RadioButton radioManual = (RadioButton) ViewBindings.findChildViewById(view, R.id.manual_radio);
                                                                                                                                    if (radioManual != null) {
                                                                                                                                        missingId = 2131296968;
                                                                                                                                        Switch switch1 = (Switch) ViewBindings.findChildViewById(view, R.id.planilla_switch);
                                                                                                                                        if (switch1 != null) {
                                                                                                                                            missingId = 2131296972;
                                                                                                                                            Switch switch2 = (Switch) ViewBindings.findChildViewById(view, R.id.limit_switch);
                                                                                                                                            if (switch2 != null) {
                                                                                                                                                missingId = 2131296978;
                                                                                                                                                Switch switch4 = (Switch) ViewBindings.findChildViewById(view, R.id.announce_switch);
                                                                                                                                                if (switch4 != null) {
                                                                                                                                                    missingId = 2131297012;
                                                                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.label_1) != null) {
                                                                                                                                                        missingId = 2131297018;
                                                                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.label_2) != null) {
                                                                                                                                                            missingId = 2131297041;
                                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.label_7) != null) {
                                                                                                                                                                missingId = 2131297064;
                                                                                                                                                                EditText tiempo = (EditText) ViewBindings.findChildViewById(view, R.id.title_input);
                                                                                                                                                                if (tiempo != null) {
                                                                                                                                                                    missingId = 2131297096;
                                                                                                                                                                    CardView tvBannerViewPlanilla = (CardView) ViewBindings.findChildViewById(view, R.id.share_card);
                                                                                                                                                                    if (tvBannerViewPlanilla != null) {
                                                                                                                                                                        missingId = 2131297102;
                                                                                                                                                                        View numberBannerView = ViewBindings.findChildViewById(view, R.id.bottom_view);
                                                                                                                                                                        if (numberBannerView != null) {
                                                                                                                                                                            // The root of this layout is a LinearLayout; the
                                                                                                                                                                            // cast fails if the layout's root changes type.
                                                                                                                                                                            LinearLayout rootLayout = (LinearLayout) view;
                                                                                                                                                                            // The binding takes the views in this fixed
                                                                                                                                                                            // positional order, so adding or reordering a view
                                                                                                                                                                            // means changing both the lookup chain and this
                                                                                                                                                                            // argument list.
                                                                                                                                                                            this.binding = new BolilleroPlanillaBinding(rootLayout, Info1, ajuste, botonBolillero, botonReestablecer, botonSalir, botonSecuencial, cajaNo, cajaRango, cantidad_bolillas_actual, cerrar2, nestedScrollView1, nestedScrollView2, frameLayout, contenedorAyuda4, contenedorAyuda41, contenedorFondo, contenido_boton, cool, dueling, habitat, legendary, masters, monsters, opciones, historial, planilla, radioManual, switch1, switch2, switch4, tiempo, tvBannerViewPlanilla, numberBannerView);
                                                                                                                                                                            this.setContentView(rootLayout);
                                                                                                                                                                            // The preference stores are created only after the
                                                                                                                                                                            // views exist; onResume relies on adPrefs being set
                                                                                                                                                                            // by then.
                                                                                                                                                                            this.adPrefs = new PreferenceStore(this, "ANUNCIO");
                                                                                                                                                                            this.settingsPrefs = new PreferenceStore(this, "AJUSTE");
                                                                                                                                                                            this.store = new PreferenceStore(this);
                                                                                                                                                                            // Every listener set here is the activity itself, so
                                                                                                                                                                            // each click ends up in onClick and is told apart by
                                                                                                                                                                            // view id.
                                                                                                                                                                            this.binding.helpButton.setOnClickListener(this);
                                                                                                                                                                            this.binding.exitButton.setOnClickListener(this);
                                                                                                                                                                            this.binding.verticalButton.setOnClickListener(this);
                                                                                                                                                                            this.binding.gridToggle.setOnClickListener(this);
                                                                                                                                                                            this.binding.manualRadio.setOnClickListener(this);
                                                                                                                                                                            this.binding.limitSwitch.setOnClickListener(this);
                                                                                                                                                                            this.binding.announceSwitch.setOnClickListener(this);
                                                                                                                                                                            this.binding.newGameButton.setOnClickListener(this);
                                                                                                                                                                            this.binding.shareCard.setOnClickListener(this);
                                                                                                                                                                            this.binding.ballButton.setOnClickListener(this);
                                                                                                                                                                            // Order matters: resetState needs the binding, and
                                                                                                                                                                            // setupHistoryList must run before any draw because
                                                                                                                                                                            // showDrawnNumber adds to itemAdapter.
                                                                                                                                                                            this.resetState();
                                                                                                                                                                            this.setupHistoryList();
                                                                                                                                                                            // The board switch starts on, and its click goes to
                                                                                                                                                                            // a PlanillaClickListener with mode 0 rather than to
                                                                                                                                                                            // onClick.
                                                                                                                                                                            this.binding.planillaSwitch.setChecked(true);
                                                                                                                                                                            this.binding.planillaSwitch.setOnClickListener(new PlanillaClickListener(this, 0));
                                                                                                                                                                            this.applyBallImage();
                                                                                                                                                                            this.setupInputMode();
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
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; the resource name of missingId tells which
        // child view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Static and given the activity as an argument. Shows the number on the ball, adds a history
     * row labelled with the current ordinal and then advances both counters. After a reset,
     * drawing 42 adds the row "42" with "1º" and leaves drawIndex at 2 and drawnCount at 1.
     */
    public static void showDrawnNumber(Bolillero_Planilla planilla, int number) {
        planilla.binding.numberText.setText(String.valueOf(number));
        String ordinal = planilla.drawIndex + "º";
        planilla.itemAdapter.addItem(new HistoryItem(String.valueOf(number), ordinal), planilla.binding.historyList);
        planilla.drawIndex++;
        planilla.drawnCount++;

        // From the ninth draw on, the share card is shown; resetState hides it again.
        if (planilla.drawnCount >= 9) {
            planilla.binding.shareCard.setVisibility(View.VISIBLE);
        }

        if (planilla.binding.announceSwitch.isChecked()) {
            // Announces the number only while the announce switch is on, using the AJUSTE
            // settings.
            planilla.store.announce(String.valueOf(number), planilla.settingsPrefs);
        }
    }

    /**
     * Appends one option per integer from 'from' to 'to', both ends included, so addOptionRange(3,
     * 5) adds "3", "4" and "5"; the adapter is refreshed after each single add. If 'from' is
     * greater than 'to', nothing is added.
     */
    public final void addOptionRange(int from, int to) {
        for (int i = from; i <= to; ++i) {
            PlanillaItem item = new PlanillaItem(String.valueOf(i));
            this.planillaAdapter.items.add(item);
            this.planillaAdapter.refresh();
        }
    }

    /**
     * Loads the ball image and draw speed from the AJUSTE settings, sets text colours to match the
     * chosen image and starts the hint text pulsing.
     */
    public final void applyBallImage() {
        int ballResId = ((SharedPreferences) this.settingsPrefs.preferences).getInt("ID_IMAGEN", 2131165435);
        this.drawSpeed = ((SharedPreferences) this.settingsPrefs.preferences).getInt("VELOCIDAD_BOLILLERO", 1500);
        String customUri = ((SharedPreferences) this.settingsPrefs.preferences).getString("URI_IMAGEN", "");

        RequestManager glide = Glide.with(this);
        ImageButton clearTarget = this.binding.ballButton;
        // Cancels any earlier Glide load into the ball button so a late result cannot replace the
        // image chosen now.
        glide.clear(clearTarget);

        // An image id of 0 means the user picked a custom image stored as a URI
        if (!customUri.isEmpty() && ballResId == 0) {
            // The custom image is cropped to a circle, and the placeholder is shown until it
            // loads.
            Glide.with(this)
                    .load(Uri.parse(customUri)).centerCrop().circleCrop().placeholder(R.drawable.ball_blue).into(this.binding.ballButton);
        } else {
            // Any other case loads the stored drawable resource id with the same placeholder.
            Glide.with(this)
                    .load(ballResId).placeholder(R.drawable.ball_blue).into(this.binding.ballButton);
        }

        // Two particular ball images get one text colour and every other image gets another; the
        // number and the hint text always share a colour.
        if (ballResId == 2131165316 || ballResId == 2131165525) {
            this.binding.numberText.setTextColor(this.getResources().getColor(2131034148));
            this.binding.blinkText.setTextColor(this.getResources().getColor(2131034148));
        } else {
            this.binding.numberText.setTextColor(this.getResources().getColor(2131034951));
            this.binding.blinkText.setTextColor(this.getResources().getColor(2131034951));
        }

        // Same pulse as createBlinkAnimation but with a 1000 ms cycle; it runs on the hint text
        // until a draw clears it.
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000L);
        animation.setInterpolator(new LinearInterpolator());
        animation.setStartOffset(250L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        this.binding.blinkText.startAnimation(animation);
    }


    /**
     * exitWithAd may already have finished the activity or started an ad; super.onBackPressed then
     * runs in every case.
     */
    @Override
    public final void onBackPressed() {
        this.exitWithAd();
        super.onBackPressed();
    }

    /**
     * Builds and shows a bottom-right dialog with a horizontal list of counts 2 to 20 and a second
     * list whose range depends on selectedIndex.
     */
    public final void createNumberDialog() {
        this.numberDialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        this.numberDialog.requestWindowFeature(1);
        this.dialogBinding = PlanillasSizeDialogBinding.inflate(LayoutInflater.from(this));
        this.numberDialog.setContentView((ConstraintLayout) this.dialogBinding.root);
        // A ColorDrawable of 0 is fully clear, so only the dialog layout's own background shows.
        this.numberDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.numberDialog.setCancelable(true);

        Window window = this.numberDialog.getWindow();
        // 0x50 is Gravity.BOTTOM, then 0x55 (BOTTOM | RIGHT) replaces it, so the dialog ends up in
        // the bottom-right corner; -2 sizes it to its content.
        window.setGravity(0x50);
        window.setLayout(-2, -2);
        window.setGravity(0x55);

        this.numberDialog.setOnShowListener(new WindowAnimationListener(window, 1));

        // The options adapter gets the stored ANUNCIO_PLANILLA value, 0 when absent.
        OptionsAdapter optionsAdapter = new OptionsAdapter(this, ((SharedPreferences) this.adPrefs.preferences).getInt("ANUNCIO_PLANILLA", 0));
        LinearLayoutManager lmOptions = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView) this.dialogBinding.optionsList).setLayoutManager(lmOptions);
        ((RecyclerView) this.dialogBinding.optionsList).setHasFixedSize(true);
        ((RecyclerView) this.dialogBinding.optionsList).setAdapter(optionsAdapter);

        // Adds the counts "2" to "20", nineteen items, refreshing after each one.
        for (int i = 2; i < 21; ++i) {
            OptionItem item = new OptionItem(String.valueOf(i));
            optionsAdapter.items.add(item);
            optionsAdapter.refresh();
        }

        // A new adapter each time, so options from an earlier dialog are not carried over.
        this.planillaAdapter = new PlanillaAdapter(this);
        LinearLayoutManager lmPlanilla = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView) this.dialogBinding.planillaList).setLayoutManager(lmPlanilla);
        ((RecyclerView) this.dialogBinding.planillaList).setHasFixedSize(true);
        ((RecyclerView) this.dialogBinding.planillaList).setAdapter(this.planillaAdapter);

        // Cases 3 and 4 set their own title and offer 2 to 6; cases 1 and 2 keep the layout's
        // title and offer 3 to 5; any other value leaves this list empty.
        switch (this.selectedIndex) {
            case 3:
                ((TextView) this.dialogBinding.titleText).setText(this.getString(2131886427));
                this.addOptionRange(2, 6);
                break;
            case 4:
                ((TextView) this.dialogBinding.titleText).setText(this.getString(2131886114));
                this.addOptionRange(2, 6);
                break;
            case 1:
            case 2:
                this.addOptionRange(3, 5);
                break;
        }

        ((Button) this.dialogBinding.acceptButton).setOnClickListener(new PlanillaClickListener(this, 2));
        ((ImageButton) this.dialogBinding.closeButton).setOnClickListener(new PlanillaClickListener(this, 1));

        // Shown immediately; nothing here waits for the user's choice.
        this.numberDialog.show();
    }

    /**
     * Counts exits in ANUNCIOS_INTERT and shows a Unity interstitial when the count is 20 or more,
     * or when nothing is stored yet. With 5 stored it writes 6 and finishes. With 20 stored and
     * the SDK ready it shows the ad and writes 0, without calling finish here. With 20 stored and
     * the SDK not ready it writes 21 and finishes, so the next exit tries again.
     */
    public final void exitWithAd() {
        if (this.interstitialCount >= 20) {
            if (UnityAds.isInitialized()) {
                UnityAds.show(this, "Interstitial_Android", new PlanillaAdShowListener(this));
                this.adPrefs.putInt(0, "ANUNCIOS_INTERT");
            } else {
                this.adPrefs.putInt(this.interstitialCount + 1, "ANUNCIOS_INTERT");
                this.finish();
            }
        } else if (this.interstitialCount == -1) {
            if (UnityAds.isInitialized()) {
                UnityAds.show(this, "Interstitial_Android", new PlanillaAdShowListener(this));
                this.adPrefs.putInt(0, "ANUNCIOS_INTERT");
            } else {
                this.adPrefs.putInt(0, "ANUNCIOS_INTERT");
                this.finish();
            }
        } else {
            this.adPrefs.putInt(this.interstitialCount + 1, "ANUNCIOS_INTERT");
            this.finish();
        }
    }

    /**
     * Returns the draw state to a fresh game: empty inputs, a hidden and cleared quantity field,
     * an empty pool that refills on the next draw, limit off, announce on, both counters back to
     * their start and the share card hidden. The history list is not touched here, so callers
     * follow it with setupHistoryList.
     */
    public final void resetState() {
        this.random = new Random();
        this.drawIndex = 1;
        this.binding.numberText.setText("");
        this.binding.gridToggle.setVisibility(View.VISIBLE);
        this.binding.gridToggleLabel.setVisibility(View.VISIBLE);
        this.binding.rangeStartInput.setText("");
        this.binding.rangeEndInput.setText("");
        this.binding.quantityInput.setVisibility(View.GONE);
        this.binding.quantityInput.setText("");
        this.rangeFilled = false;
        this.availableNumbers = new ArrayList();
        this.binding.ballButton.setEnabled(true);
        this.binding.limitSwitch.setChecked(false);
        this.binding.announceSwitch.setChecked(true);
        this.binding.announceSwitch.setText(this.getString(2131886236));
        this.drawing = false;
        this.drawnCount = 0;
        this.binding.shareCard.setVisibility(View.GONE);
    }

    /**
     * A new adapter on each call, so the history on screen starts empty again.
     */
    public final void setupHistoryList() {
        this.itemAdapter = new ItemAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.binding.historyList.setLayoutManager(layoutManager);
        this.binding.historyList.setHasFixedSize(true);
        this.binding.historyList.setAdapter(this.itemAdapter);
    }

    // Builds the grid: one row label per row, each row holding a "v" cell per column
    public final void loadPlanilla(int columns, int rows, int variant) {
        this.binding.gridContainer.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        this.binding.gridList.setLayoutManager(layoutManager);
        this.binding.gridList.setHasFixedSize(true);
        this.binding.gridList.setNestedScrollingEnabled(false);
        ArrayList rowLabels = new ArrayList<>();
        ArrayList cells = new ArrayList<>();
        ArrayList columnLabels = new ArrayList<>();
        boolean firstRow = true;
        for (int row = 0; row < rows; row++) {
            rowLabels.add(String.valueOf(row));
            ArrayList rowCells = new ArrayList<>();
            for (int column = 0; column < columns; column++) {
                rowCells.add("v");
                // Column labels are gathered only while building the first row, so every label
                // appears once.
                if (firstRow) {
                    columnLabels.add(String.valueOf(column));
                }
            }
            cells.add(rowCells);
            firstRow = false;
        }
        this.gridAdapter = new MultiGridAdapter(this, rowLabels, columns, variant,
                this.binding.planillaSwitch.isChecked(), cells, columnLabels);
        this.binding.gridList.setAdapter(this.gridAdapter);
    }

    /**
     * Returns to the start screen. The two lists and the grid are hidden and the input area is
     * shown. The title field is cleared and the close button and info text start blinking.
     */
    public final void setupInputMode() {
        this.binding.secondaryScroll.setVisibility(View.GONE);
        this.binding.primaryScroll.setVisibility(View.GONE);
        this.binding.gridContainer.setVisibility(View.GONE);
        this.binding.inputContainer.setVisibility(View.VISIBLE);
        this.binding.resetButton.setVisibility(View.GONE);
        this.binding.titleText.setText("");
        this.binding.manualRadio.setVisibility(View.VISIBLE);
        // Each view gets its own animation instance from createBlinkAnimation.
        this.binding.closeButton.startAnimation(createBlinkAnimation());
        this.binding.infoText.startAnimation(createBlinkAnimation());
        // The options frame and the title field get listeners with modes 4 and 0; they do not go
        // through onClick.
        this.binding.optionsFrame.setOnClickListener(new PlanillaClickListener(this, 4));
        this.binding.titleText.setOnEditorActionListener(new EditorActionListener(this, 0));
    }


    /**
     * Draws in manual mode without repeats: validates both range fields, fills the pool once from
     * the range, then either draws freely or stops at the count in the quantity field.
     */
    public final void checkRangeAndDraw(View v) {
        String startStr = this.binding.rangeStartInput.getText().toString();
        String endStr = this.binding.rangeEndInput.getText().toString();

        // An empty field stops here, before any parsing, and the ball button is left as it is.
        if (startStr.isEmpty() || endStr.isEmpty()) {
            showSnackbar(v, this.getString(2131886292));
            return;
        }

        // -1111 marks a range that could not be parsed
        int from = -1111;
        int to = -1111;
        try {
            from = Integer.parseInt(startStr);
            to = Integer.parseInt(endStr);
        } catch (NumberFormatException e) {
            // Any parse failure leaves both values at -1111: if the start fails, the end is never
            // assigned; if only the end fails, this line resets the start. The check below then
            // reports the range as invalid.
            from = -1111;
        }

        if (from == -1111 && to == -1111) {
            showSnackbar(v, this.getString(2131886296));
            return;
        }

        // Rejects ranges that are empty or reversed, such as 5 to 5 or 9 to 3, and enables the
        // ball again.
        if (from >= to) {
            showSnackbar(v, this.getString(2131886302));
            this.binding.ballButton.setEnabled(true);
            return;
        }

        // The upper bound must stay below 1000, so 1 to 999 is accepted and 1 to 1000 is not.
        if (to >= 1000) {
            showSnackbar(v, this.getString(2131886301));
            return;
        }

        // Fills the pool only once per game, so numbers removed by earlier draws stay removed; 1
        // to 5 gives "1" to "5". A range typed later is not used for the pool until resetState
        // clears rangeFilled.
        if (!this.rangeFilled) {
            for (int i = from; i < to + 1; i++) {
                this.availableNumbers.add(String.valueOf(i));
            }
            this.rangeFilled = true;
        }

        // With no limit, each draw needs only a non-empty pool; the ball is disabled before the
        // draw starts so it cannot be pressed twice.
        if (!this.binding.limitSwitch.isChecked()) {
            if (!this.availableNumbers.isEmpty()) {
                this.binding.ballButton.setEnabled(false);
                this.drawRandomNumber(v, from, to);
            } else {
                showSnackbar(v, this.getString(2131886304));
                this.binding.ballButton.setEnabled(true);
            }
        } else {
            this.binding.ballButton.setEnabled(false);
            String drawCountStr = this.binding.quantityInput.getText().toString();

            // With the limit on, an empty quantity field stops the draw and enables the ball
            // again.
            if (drawCountStr.isEmpty()) {
                showSnackbar(v, this.getString(2131886300));
                this.binding.ballButton.setEnabled(true);
                return;
            }

            if (!this.availableNumbers.isEmpty()) {
                try {
                    int drawCount = Integer.parseInt(drawCountStr);
                    // drawIndex is the ordinal of the draw being made, so a quantity of 3 allows
                    // draws while it is 1, 2 or 3 and refuses the fourth with a message naming the
                    // limit.
                    if (this.drawIndex <= drawCount) {
                        this.drawRandomNumber(v, from, to);
                    } else {
                        showSnackbar(v, this.getString(2131886299) + " " + drawCount + " números.");
                        this.binding.ballButton.setEnabled(true);
                    }
                } catch (NumberFormatException e) {
                    showSnackbar(v, this.getString(2131886296));
                    this.binding.ballButton.setEnabled(true);
                }
            } else {
                showSnackbar(v, this.getString(2131886304));
                this.binding.ballButton.setEnabled(true);
            }
        }
    }

    /**
     * Draws in the automatic mode, with no pool: it applies the same quantity limit as
     * checkRangeAndDraw, then starts a DrawAnimationThread with true and 0 where drawRandomNumber
     * passes false and the picked number.
     */
    public final void startDraw(View v, int from, int to) {
        if (this.binding.limitSwitch.isChecked()) {
            this.binding.ballButton.setEnabled(false);
            String drawCountStr = this.binding.quantityInput.getText().toString();

            if (drawCountStr.isEmpty()) {
                showSnackbar(v, this.getString(2131886300));
                this.binding.ballButton.setEnabled(true);
                return;
            }

            try {
                int drawCount = Integer.parseInt(drawCountStr);
                if (this.drawIndex <= drawCount) {
                    new DrawAnimationThread(this, this.drawSpeed, from, to, true, 0, 1).start();
                } else {
                    showSnackbar(v, this.getString(2131886299) + " " + drawCount + " números.");
                    this.binding.ballButton.setEnabled(true);
                }
            } catch (NumberFormatException e) {
                showSnackbar(v, this.getString(2131886296));
                this.binding.ballButton.setEnabled(true);
            }
        } else {
            // Without the limit the thread starts at once, after the ball is disabled.
            this.binding.ballButton.setEnabled(false);
            new DrawAnimationThread(this, this.drawSpeed, from, to, true, 0, 1).start();
        }
    }

    /**
     * Picks a uniformly random entry from the pool, starts the animation thread with it, then
     * removes it so it cannot come up again. The pool must not be empty, since nextInt(0) throws
     * IllegalArgumentException; both callers check this first.
     */
    public final void drawRandomNumber(View v, int from, int to) {
        String picked = (String) this.availableNumbers.get(new Random().nextInt(this.availableNumbers.size()));
        try {
            int number = Integer.parseInt(picked);
            new DrawAnimationThread(this, this.drawSpeed, from, to, false, number, 1).start();
            // Removes by value; each number is added to the pool once, so exactly that entry goes.
            this.availableNumbers.remove(picked);
        } catch (NumberFormatException e) {
            showSnackbar(v, this.getString(2131886296));
        }
    }

    /**
     * The draw-finished callback needs no action on this screen.
     */
    @Override
    public final void onDone() {
        //do nothing
    }

    /**
     * Dispatches on the clicked view's id; ids with no case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296361:
                // Opens the help screen and passes its message under the extra key
                // "mensaje_ayuda".
                Intent intent = new Intent(this, Ayuda.class);
                intent.putExtra("mensaje_ayuda", this.getString(2131886288));
                startActivity(intent);
                break;

            case 2131296379:
                // The draw case: the range text is read first, and the pulsing hint is stopped and
                // hidden for good at the first press.
                String rangeFrom = binding.rangeStartInput.getText().toString();
                String rangeTo = binding.rangeEndInput.getText().toString();
                binding.blinkText.clearAnimation();
                binding.blinkText.setVisibility(View.GONE);

                // With the board switch on, the automatic draw also requires that a list or the
                // grid is showing; otherwise a snackbar asks for one and nothing is drawn.
                if (binding.planillaSwitch.isChecked()) {
                    if (binding.manualRadio.isChecked()) {
                        checkRangeAndDraw(v);
                    } else {
                        if (!rangeFrom.isEmpty() && !rangeTo.isEmpty()) {
                            int from = -1111;
                            int to = -1111;
                            try {
                                from = Integer.parseInt(rangeFrom);
                                to = Integer.parseInt(rangeTo);
                            } catch (NumberFormatException e) {
                                from = -1111;
                            }

                            if (from == -1111 && to == -1111) {
                                showSnackbar(v, this.getString(2131886296));
                            } else if (from >= to) {
                                showSnackbar(v, this.getString(2131886302));
                            } else if (to < 1000) {
                                if (binding.secondaryScroll.getVisibility() == View.VISIBLE ||
                                        binding.primaryScroll.getVisibility() == View.VISIBLE ||
                                        binding.gridContainer.getVisibility() == View.VISIBLE) {
                                    startDraw(v, from, to);
                                } else {
                                    showSnackbar(v, this.getString(2131886381));
                                }
                            } else {
                                showSnackbar(v, this.getString(2131886301));
                            }
                        } else {
                            showSnackbar(v, this.getString(2131886292));
                        }
                    }
                } else {
                    // With the board switch off, the same checks run without the visibility test,
                    // and each failure enables the ball again.
                    if (binding.manualRadio.isChecked()) {
                        checkRangeAndDraw(v);
                    } else {
                        if (!rangeFrom.isEmpty() && !rangeTo.isEmpty()) {
                            int from = -1111;
                            int to = -1111;
                            try {
                                from = Integer.parseInt(rangeFrom);
                                to = Integer.parseInt(rangeTo);
                            } catch (NumberFormatException e) {
                                from = -1111;
                            }
                            if (from == -1111 && to == -1111) {
                                showSnackbar(v, this.getString(2131886296));
                                binding.ballButton.setEnabled(true);
                            } else if (from >= to) {
                                showSnackbar(v, this.getString(2131886302));
                                binding.ballButton.setEnabled(true);
                            } else if (to < 1000) {
                                startDraw(v, from, to);
                            } else {
                                showSnackbar(v, this.getString(2131886301));
                                binding.ballButton.setEnabled(true);
                            }
                        } else {
                            showSnackbar(v, this.getString(2131886292));
                            binding.ballButton.setEnabled(true);
                        }
                    }
                }
                break;

            case 2131296434:
                exitWithAd();
                break;

            // Starts a new game only when this toggle is checked and no draw is marked as running.
            case 2131296448:
                if (binding.gridToggle.isChecked() && !drawing) {
                    resetState();
                    setupHistoryList();
                }
                break;

            case 2131296818:
                // Opens the vertical layout of this screen as a separate activity.
                startActivity(new Intent(this, Bolillero_Planilla_Vertical.class));
                break;

            case 2131296881:
                // Full restart: clears the draw state and history, reloads the ball image, checks
                // the grid toggle and returns to the input screen with the board switch on and its
                // listener set again.
                resetState();
                setupHistoryList();
                applyBallImage();
                binding.gridToggle.setChecked(true);
                setupInputMode();
                binding.planillaSwitch.setChecked(true);
                binding.planillaSwitch.setOnClickListener(new PlanillaClickListener(this, 0));
                break;

            case 2131296929:
                // Like the toggle case, but keyed to the manual radio being checked.
                if (binding.manualRadio.isChecked() && !drawing) {
                    resetState();
                    setupHistoryList();
                }
                break;

            case 2131296972:
                // The limit switch shows or hides the quantity field; turning it off also clears
                // the text so an old count cannot apply later.
                if (binding.limitSwitch.isChecked()) {
                    binding.limitSwitch.setText(this.getString(2131886450));
                    binding.quantityInput.setVisibility(View.VISIBLE);
                } else {
                    binding.limitSwitch.setText(this.getString(2131886449));
                    binding.quantityInput.setVisibility(View.GONE);
                    binding.quantityInput.setText("");
                }
                break;

            case 2131296978:
                // Only the switch label changes here; showDrawnNumber reads the switch on each
                // draw.
                if (binding.announceSwitch.isChecked()) {
                    binding.announceSwitch.setText(this.getString(2131886236));
                } else {
                    binding.announceSwitch.setText(this.getString(2131886380));
                }
                break;

            case 2131297096:
                // The helper is only constructed, with the history adapter and the grid toggle
                // state; nothing keeps a reference to it here.
                new ShareHelper(this, itemAdapter, binding.gridToggle.isChecked(), this);
                break;

            default:
                break;
        }
    }
}
