/*
 * Runs a random-number draw screen. onCreate applies a theme, binds the main layout and builds the
 * number-range dialog (menuBinding), then resets the board, history list, ball image and input
 * form. A tap on the ball checks the min and max fields. It then either starts a
 * DrawAnimationThread over that range or, in range mode, takes a random unused value from the
 * numbers pool, which is built once per board. onNumberDrawn takes a drawn value and updates the
 * display, the history and the counters. Back and the exit button go through exitWithAd, which
 * keeps a stored counter to decide when a Unity interstitial is shown.
 */
package sorteo.bing.cerberus.BolilleroPlanilla;

import menu.MenuBinding;

import databinding.PlanillaDialogBinding;

import databinding.PlanillasSizeDialogBinding;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.unity3d.ads.UnityAds;

import prefs.PreferenceStore;

import app.list.ItemAdapter;
import app.list.HistoryItem;
import app.list.ItemClickListener;
import app.list.DrawAnimationThread;

import app.bingo.planilla.PlanillaVerticalClickListener;
import app.bingo.planilla.EditorActionListener;
import app.bingo.planilla.EnableButtonTextWatcher;
import app.bingo.planilla.PlanillaVerticalAdShowListener;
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

import adapters.GridAdapter;

import share.ShareHelper;

import layout.MainLayoutBinding;

public class Bolillero_Planilla_Vertical extends BaseActivity implements View.OnClickListener, DrawListener {
    public static final int MODE = 0;
    /**
     * Card type copied from selectedIndex each time showSettingsDialog opens; it decides which
     * PlanillaItem range that dialog lists.
     */
    public int rangeMode = 0;
    public MainLayoutBinding binding;
    public MenuBinding menuBinding;
    public grids.MultiGridAdapter cardAdapter;
    public ItemAdapter historyAdapter;
    public PlanillasSizeDialogBinding dialogBinding;
    public PlanillaDialogBinding planillaBinding;
    public MediaHelper mediaHelper;
    public GridAdapter gridAdapter;
    public PlanillaAdapter drawnAdapter;
    /**
     * store speaks drawn numbers and is released on pause and destroy. adStore (file ANUNCIO)
     * holds the exit counter and the value given to OptionsAdapter. settingsStore (file AJUSTE)
     * supplies the ball image, image URI and speed.
     */
    public PreferenceStore store, prefsStore, adStore, settingsStore;
    public Dialog numberDialog, rangeDialog, extraDialog;
    public Random random;
    /**
     * Range-mode pool of unused values as strings. It is filled with min..max once per board (see
     * numbersLoaded) and shrinks as drawRandomNumber takes values; resetBoard swaps in an empty
     * list.
     */
    public ArrayList numbers;
    /**
     * interstitialCount mirrors ANUNCIOS_INTERT, read in onResume as -1 when absent. drawCount is
     * the next ordinal, 1 after resetBoard, and the limit check compares against it. drawnCount
     * counts values since the reset and reveals the share card at 9. drawSpeed comes from
     * VELOCIDAD_BOLILLERO, 1500 by default.
     */
    public int interstitialCount, drawCount, drawnCount, drawSpeed;
    /**
     * Volatile, so a write made on one thread is seen by reads on another. onClick only restarts
     * the board while busy is false, and numbersLoaded stops the pool from being refilled
     * mid-game.
     */
    public volatile boolean busy, numbersLoaded;
    /** The card dialog offers four board types. */
    public static final int MAX_CARDS = 4;
    /** The card type picked in the card dialog (1-4), written by ItemClickListener. */
    public int selectedIndex;
    /** The card-type dialog. */
    public Dialog dialog;
    /** Set once a board has been built from the size dialog. */
    public boolean configured;

    /**
     * Static helper that applies one drawn value n to activity s. The ordinal label is built
     * before drawCount is bumped, so after resetBoard the first entry reads 1º and the second 2º.
     * drawnCount runs from 0, so the share card appears with the ninth value and stays until
     * resetBoard hides it. The value is spoken through store only while announceSwitch is checked.
     */
    public static void onNumberDrawn(Bolillero_Planilla_Vertical s, int n) {
        s.binding.numberText.setText(String.valueOf(n));
        String c = s.drawCount + "º";

        HistoryItem h = new HistoryItem(String.valueOf(n), c);
        s.historyAdapter.addItem(h, s.binding.historyList);
        s.drawCount++;

        s.drawnCount++;
        if (s.drawnCount >= 9) {
            s.binding.shareCard.setVisibility(View.VISIBLE);
        }

        if (s.binding.announceSwitch.isChecked()) {
            s.store.announce(String.valueOf(n), s.settingsStore);
        }
    }

    /**
     * Fades from full to zero alpha over 900 ms after a 250 ms delay and repeats forever. Repeat
     * mode 2 is Animation.REVERSE, so every other pass fades back in rather than jumping. A new
     * object per call lets each view run its own copy.
     */
    public static AlphaAnimation createBlinkAnimation() {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(900);
        anim.setInterpolator(new android.view.animation.LinearInterpolator());
        anim.setStartOffset(250);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(2);
        return anim;
    }

    /**
     * Duration 0 is Snackbar.LENGTH_LONG.
     */
    public static void showSnackbar(View view, String message) {
        Snackbar s = Snackbar.make(view, message, 0);
        s.setAction("Action", null);
        s.show();
    }

    /**
     * Switches the screen to the typed-number layout: both scroll views and the card container are
     * hidden, the input container is shown, the options button is hidden and the input is cleared.
     * Each call restarts the blink animations and gives inputFrame click kind 0 and numberInput
     * editor kind 1. It writes to the current menuBinding, so createNumberDialog must have built
     * one first.
     */
    public final void setupInputMode() {
        binding.secondScroll.setVisibility(View.GONE);
        binding.firstScroll.setVisibility(View.GONE);
        binding.cardContainer.setVisibility(View.GONE);
        binding.inputContainer.setVisibility(View.VISIBLE);
        binding.optionsButton.setVisibility(View.GONE);
        binding.numberInput.setText("");
        ((RadioButton)menuBinding.rangeRadio).setVisibility(View.VISIBLE);
        binding.blinkButton.startAnimation(createBlinkAnimation());
        binding.blinkText.startAnimation(createBlinkAnimation());
        binding.inputFrame.setOnClickListener(new PlanillaVerticalClickListener(this, 0));
        binding.numberInput.setOnEditorActionListener(new EditorActionListener(this, 1));
    }

    /**
     * Empties the four info texts and the summary, hides both summary rows, and prepares the
     * dialog's confirm button: text set, disabled, a text watcher on maxInput and click kind 1.
     * addTextChangedListener adds a watcher rather than replacing one, so this must run once per
     * dialog, right after createNumberDialog builds it, or watchers would pile up on the same
     * field.
     */
    public final void setupFormListeners() {
        binding.infoText2.setText("");
        binding.infoText3.setText("");
        binding.infoText1.setText("");
        binding.infoText4.setText("");
        binding.summaryText.setText("");

        binding.firstRow.setVisibility(View.GONE);
        binding.secondRow.setVisibility(View.GONE);
        binding.menuButton.setText(getString(2131886120));

        ((AppCompatButton)menuBinding.confirmButton).setText(getString(2131886239));
        ((AppCompatButton)menuBinding.confirmButton).setEnabled(false);
        ((EditText)menuBinding.maxInput).addTextChangedListener(new EnableButtonTextWatcher(this, 0));
        ((AppCompatButton)menuBinding.confirmButton).setOnClickListener(new PlanillaVerticalClickListener(this, 1));
    }

    /**
     * Wires one card's arrow and label to ItemClickListener with the same card number: kind 4 for
     * the arrow, kind 3 for the text.
     */
    public final void bindCardListeners(int cardNum, ImageButton arrow, TextView text) {
        arrow.setOnClickListener(new ItemClickListener(this, arrow, cardNum, 4));
        text.setOnClickListener(new ItemClickListener(this, text, cardNum, 3));
    }

    /**
     * Starts a fresh game. createNumberDialog replaces menuBinding, so the first setupInputMode
     * call touches the old dialog's rangeRadio and the last call repeats it on the new one.
     * resetBoard and setupFormListeners must follow createNumberDialog so that their resets and
     * the single text watcher land on the new dialog's views. Checking defaultRadio makes the next
     * ball tap take the min/max path rather than startDrawFromRange.
     */
    public final void resetGame() {
        setupInputMode();
        createNumberDialog();
        resetBoard();
        setupHistoryList();
        applyBallImage();
        ((RadioButton)menuBinding.defaultRadio).setChecked(true);
        setupFormListeners();
        setupInputMode();
    }

    /**
     * Trace: a count of 5 stores 6 and finishes. A count of 20 with Unity Ads initialized shows
     * the ad and stores 0. A count of 20 without it stores 21 and finishes, so the next exit tries
     * again. -1 (never stored) shows the ad when ready, and otherwise stores 0 and finishes.
     * putInt takes the value first and the key second.
     */
    public final void exitWithAd() {
        if (interstitialCount >= 20) {
            if (UnityAds.isInitialized()) {
                // This branch does not call finish itself.
                UnityAds.show(this, "Interstitial_Android", new PlanillaVerticalAdShowListener(this));
                adStore.putInt(0, "ANUNCIOS_INTERT");
            } else {
                adStore.putInt(interstitialCount + 1, "ANUNCIOS_INTERT");
                finish();
            }
        }else if(interstitialCount == -1){
            if (UnityAds.isInitialized()) {
                UnityAds.show(this, "Interstitial_Android", new PlanillaVerticalAdShowListener(this));
                adStore.putInt(0, "ANUNCIOS_INTERT");
            } else {
                adStore.putInt(0, "ANUNCIOS_INTERT");
                finish();
            }
        } else {
            adStore.putInt(interstitialCount+1, "ANUNCIOS_INTERT");
            finish();
        }
    }

    /**
     * Range-mode draw. It checks the dialog's min and max, builds the pool once, applies the
     * optional limit and then hands off to drawRandomNumber. Each refusal ends in a snackbar.
     */
    public final void startDrawFromRange(View view) {
        String minText = ((EditText)menuBinding.minInput).getText().toString(),
                maxText = ((EditText)menuBinding.maxInput).getText().toString();
        if (!minText.isEmpty() && !maxText.isEmpty()) {
            // -1111 marks a failed parse. Any failure leaves both values at -1111: if min fails,
            // max is never parsed, and if max fails, the catch resets min while max keeps its
            // start value.
            int min = -1111, max = -1111;
            try {
                min = Integer.parseInt(minText);
                max = Integer.parseInt(maxText);
            } catch (NumberFormatException e) {
                min = -1111;
            }
            if (min == -1111 && max == -1111) {
                showSnackbar(view, getString(2131886296));
                binding.ballButton.setEnabled(true);
            } else if (min < max) {
                if (max < 1000) {
                    // Filled once per board, inclusive of both ends: min 1 and max 90 give the 90
                    // strings 1 to 90. Later edits to min or max do not change the pool until
                    // resetBoard clears numbersLoaded.
                    if (!numbersLoaded) {
                        int i = min;
                        while (i < max + 1) {
                            numbers.add(String.valueOf(i));
                            i++;
                        }
                        numbersLoaded = true;
                    }
                    if (((SwitchMaterial) menuBinding.limitSwitch).isChecked()) {
                        // Off while the checks run; each refusal below turns it back on.
                        binding.ballButton.setEnabled(false);
                        String n = ((EditText) menuBinding.limitInput).getText().toString();
                        if (!n.isEmpty()) {
                            // An empty pool means every value in the range has already been drawn.
                            if (!numbers.isEmpty()) {
                                try {
                                    int npc = Integer.parseInt(n);
                                    // drawCount is 1 before the first draw and onNumberDrawn
                                    // raises it with each value, so a limit of 10 allows ten draws
                                    // and refuses the eleventh.
                                    if (drawCount <= npc) {
                                        drawRandomNumber(view, min, max);
                                    } else {
                                        showSnackbar(view, getString(2131886299) + " " + npc + " números.");
                                        binding.ballButton.setEnabled(true);
                                    }
                                } catch (NumberFormatException e) {
                                    showSnackbar(view, getString(2131886296));
                                    binding.ballButton.setEnabled(true);
                                }
                            } else {
                                showSnackbar(view, getString(2131886304));
                                binding.ballButton.setEnabled(true);
                            }
                        } else {
                            showSnackbar(view, getString(2131886300));
                            binding.ballButton.setEnabled(true);
                        }
                    } else {
                        // drawRandomNumber needs a non-empty list, since Random.nextInt(0) throws.
                        if (!numbers.isEmpty()) {
                            drawRandomNumber(view, min, max);
                            // The ball is turned off only after the draw thread has been started.
                            binding.ballButton.setEnabled(false);
                        } else {
                            showSnackbar(view, getString(2131886304));
                            binding.ballButton.setEnabled(true);
                        }
                    }
                } else {
                    showSnackbar(view, getString(2131886301));
                }
            } else {
                showSnackbar(view, getString(2131886302));
            }
        } else {
            showSnackbar(view, getString(2131886292));
        }
    }

    /**
     * Draws over min..max without the pool. DrawAnimationThread gets true and 0 here, where
     * drawRandomNumber passes false and a chosen number. The limit check matches
     * startDrawFromRange, comparing drawCount against limitInput, and the ball stays off once a
     * thread starts.
     */
    public final void startDrawAnimation(View view, int min, int max) {
        int numberOfCards;
        if (((SwitchMaterial)menuBinding.limitSwitch).isChecked()) {
            binding.ballButton.setEnabled(false);
            String n = ((EditText)menuBinding.limitInput).getText().toString();
            if (!n.isEmpty()) {
                try {
                    numberOfCards = Integer.parseInt(n);
                    if (drawCount <= numberOfCards) {
                        new DrawAnimationThread(this, drawSpeed, min, max, true, 0, 2).start();
                    } else {
                        showSnackbar(view, getString(2131886299) + " " + numberOfCards + " números.");
                        binding.ballButton.setEnabled(true);
                    }
                } catch (NumberFormatException e) {
                    showSnackbar(view, getString(2131886296));
                    binding.ballButton.setEnabled(true);
                }
            } else {
                showSnackbar(view, getString(2131886300));
                binding.ballButton.setEnabled(true);
            }
        } else {
            binding.ballButton.setEnabled(false);
            new DrawAnimationThread(this, drawSpeed, min, max, true, 0, 2).start();
        }
    }

    /**
     * Empty DrawListener callback; nothing here reacts to it.
     */
    @Override
    public final void onDone() {
    }

    /**
     * exitWithAd runs first and may call finish; super.onBackPressed then applies the default back
     * handling.
     */
    @Override
    public final void onBackPressed() {
        exitWithAd();
        super.onBackPressed();
    }

    /**
     * Dispatches on the clicked view's id. Most ids match views bound in onCreate, such as the
     * ball, menu, help, close, new game, both switches, share, exit and options. The remaining
     * cases read the number dialog's radios and limit switch, which also use this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Restarts the board and history only when defaultRadio is checked and no draw is
            // busy.
            case 2131296448:
                if (((RadioButton)menuBinding.defaultRadio).isChecked() && !busy) {
                    resetBoard();
                    setupHistoryList();
                }
                break;
            case 2131297096:
                // Builds a ShareHelper from the history adapter, passing whether defaultRadio is
                // checked.
                new ShareHelper(this, historyAdapter, ((RadioButton)menuBinding.defaultRadio).isChecked(), this);
                break;
            case 2131296379:
                String minText1 = ((EditText)menuBinding.minInput).getText().toString(),
                maxText1 = ((EditText)menuBinding.maxInput).getText().toString();
                // The tap hint stops blinking and disappears on the ball tap.
                binding.tapHint.clearAnimation();
                binding.tapHint.setVisibility(View.GONE);
                // With modeSwitch on, a non-range draw also needs a board on screen: one of the
                // two scroll views or the card container must be visible. This branch leaves the
                // ball's enabled state alone on refusal, while the other branch re-enables it each
                // time.
                if (binding.modeSwitch.isChecked()) {
                    if (((RadioButton)menuBinding.rangeRadio).isChecked()) {
                        startDrawFromRange(v);
                    } else if (!minText1.isEmpty() && !maxText1.isEmpty()) {
                        int min = -1111;
                        int max = -1111;
                        try {
                            min = Integer.parseInt(minText1);
                            max = Integer.parseInt(maxText1);
                        } catch (NumberFormatException e) {
                            min = -1111;
                        }
                        // Same parse rule as startDrawFromRange: any failure leaves both values at
                        // -1111.
                        if (min == -1111 && max == -1111) {
                            showSnackbar(v, getString(2131886296));
                        } else if (min < max) {
                            if (max < 1000) {
                                if(binding.secondScroll.getVisibility() == View.VISIBLE || binding.firstScroll.getVisibility() == View.VISIBLE || binding.cardContainer.getVisibility() == View.VISIBLE) {
                                    startDrawAnimation(v, min, max);
                                }else{
                                    showSnackbar(v, getString(2131886381));
                                }
                            } else {
                                showSnackbar(v, getString(2131886301));
                            }
                        } else {
                            showSnackbar(v, getString(2131886302));
                        }
                    } else {
                        showSnackbar(v, getString(2131886292));
                    }
                }else{
                    if (((RadioButton)menuBinding.rangeRadio).isChecked()) {
                        startDrawFromRange(v);
                    } else if (!minText1.isEmpty() && !maxText1.isEmpty()) {
                        int min = -1111;
                        int max = -1111;
                        try {
                            min = Integer.parseInt(minText1);
                            max = Integer.parseInt(maxText1);
                        } catch (NumberFormatException e) {
                            min = -1111;
                        }
                        if (min == -1111 && max == -1111) {
                            showSnackbar(v, getString(2131886296));
                            binding.ballButton.setEnabled(true);
                        } else if (min < max) {
                            if (max < 1000) {
                                startDrawAnimation(v, min, max);
                            } else {
                                showSnackbar(v, getString(2131886301));
                                binding.ballButton.setEnabled(true);
                            }
                        } else {
                            showSnackbar(v, getString(2131886302));
                            binding.ballButton.setEnabled(true);
                        }
                    } else {
                        showSnackbar(v, getString(2131886292));
                        binding.ballButton.setEnabled(true);
                    }
                }
                break;
            case 2131296361:
                Intent ayuda = new Intent(this, Ayuda.class);
                String message = getString(2131886288);
                ayuda.putExtra("mensaje_ayuda", message);
                startActivity(ayuda);
                // Ayuda receives the help text under mensaje_ayuda and opens with the help_enter
                // and help_exit animations.
                overridePendingTransition(R.anim.help_enter, R.anim.help_exit);
                break;
            case 2131296341:
                // The menu button only shows the dialog built by createNumberDialog.
                numberDialog.show();
                break;
            case 2131296818:
                // The close button finishes directly, skipping exitWithAd and its counter.
                finish();
                break;
            case 2131296881:
                // New game resets and then turns modeSwitch back on; setChecked does not fire this
                // click listener, so no second reset follows.
                resetGame();
                binding.modeSwitch.setChecked(true);
                break;
            case 2131296968:
                // Any user click on modeSwitch restarts the game, whichever way it was flipped.
                resetGame();
                break;
            case 2131296434:
                exitWithAd();
                break;
            case 2131296978:
                // Only the label changes here; onNumberDrawn reads the checked state itself.
                if(binding.announceSwitch.isChecked()){
                    binding.announceSwitch.setText(getString(2131886236));
                }else{
                    binding.announceSwitch.setText(getString(2131886380));
                }
                break;
            case 2131296972:
                // Shows the limit field when the switch is on; turning the switch off hides the
                // field and empties it.
                if(((SwitchMaterial) menuBinding.limitSwitch).isChecked()){
                    ((SwitchMaterial) menuBinding.limitSwitch).setText(getString(2131886450));
                    ((EditText)menuBinding.limitInput).setVisibility(View.VISIBLE);
                }else{
                    ((SwitchMaterial) menuBinding.limitSwitch).setText(getString(2131886449));
                    ((EditText)menuBinding.limitInput).setVisibility(View.GONE);
                    ((EditText)menuBinding.limitInput).setText("");
                    // The summary's limit row goes with it.
                    binding.secondRow.setVisibility(View.GONE);
                }
                break;
            // default sits before the last two cases. Java still matches those cases by label, and
            // the break keeps unmatched ids from falling into them.
            default:
                break;
            case 2131296394:
                // The clear runs after showSettingsDialog returns, so the dialog is built and
                // shown before the stored choices are wiped.
                showSettingsDialog();
                ((SharedPreferences)prefsStore.preferences).edit().clear().apply();
                break;
            case 2131296929:
                // Same restart rule as the defaultRadio case, gated on rangeRadio instead.
                if(((RadioButton)menuBinding.rangeRadio).isChecked() && !busy) {
                    resetBoard();
                    setupHistoryList();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme comes from BORDE in AJUSTE. Each listed value maps to one theme, and any other
        // value keeps the default set before the switch. setTheme must precede inflation so the
        // inflated views take that theme.
        SharedPreferences prefs = getSharedPreferences("AJUSTE", Context.MODE_PRIVATE);
        prefs.edit();
        int borderColor = prefs.getInt("BORDE", 2131034906);
        int theme = 2131952192;
        switch (borderColor) {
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
        }
        setTheme(theme);
        View view = getLayoutInflater().inflate(2131492896, null, false);

        // Bind every required child view; a missing one aborts with its resource name
        int id = 2131296337;
        // id is updated before each lookup, so when a lookup fails and breaks out of the block, id
        // still holds that view's id for the exception at the end.
        missingId: {
            TextView blinkText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (blinkText == null) {
                break missingId;
            }
            id = 2131296341;
            Button menuButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (menuButton == null) {
                break missingId;
            }
            id = 2131296361;
            ImageButton helpButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (helpButton == null) {
                break missingId;
            }
            id = 2131296379;
            ImageButton ballButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ballButton == null) {
                break missingId;
            }
            id = 2131296394;
            ImageButton optionsButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (optionsButton == null) {
                break missingId;
            }
            id = 2131296434;
            ImageButton exitButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (exitButton == null) {
                break missingId;
            }
            id = 2131296450;
            TextView infoText1 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (infoText1 == null) {
                break missingId;
            }
            id = 2131296453;
            ConstraintLayout header = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missingId;
            }
            id = 2131296486;
            TextView infoText2 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (infoText2 == null) {
                break missingId;
            }
            id = 2131296571;
            TextView infoText3 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (infoText3 == null) {
                break missingId;
            }
            id = 2131296589;
            TextView infoText4 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (infoText4 == null) {
                break missingId;
            }
            id = 2131296609;
            ImageButton blinkButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (blinkButton == null) {
                break missingId;
            }
            id = 2131296632;
            FrameLayout inputFrame = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (inputFrame == null) {
                break missingId;
            }
            id = 2131296635;
            NestedScrollView firstScroll = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (firstScroll == null) {
                break missingId;
            }
            id = 2131296637;
            NestedScrollView secondScroll = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondScroll == null) {
                break missingId;
            }
            id = 2131296641;
            LinearLayout firstRow = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (firstRow == null) {
                break missingId;
            }
            id = 2131296646;
            ConstraintLayout cardContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (cardContainer == null) {
                break missingId;
            }
            id = 2131296647;
            LinearLayout secondRow = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondRow == null) {
                break missingId;
            }
            id = 2131296671;
            ConstraintLayout inputContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (inputContainer == null) {
                break missingId;
            }
            id = 2131296685;
            LinearLayout firstPanel = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (firstPanel == null) {
                break missingId;
            }
            id = 2131296688;
            LinearLayout secondPanel = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondPanel == null) {
                break missingId;
            }
            id = 2131296718;
            TextView tapHint = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tapHint == null) {
                break missingId;
            }
            id = 2131296740;
            TextView numberText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (numberText == null) {
                break missingId;
            }
            id = 2131296818;
            ImageButton closeButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }
            id = 2131296863;
            RecyclerView recyclerView1 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (recyclerView1 == null) {
                break missingId;
            }
            id = 2131296864;
            RecyclerView recyclerView2 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (recyclerView2 == null) {
                break missingId;
            }
            id = 2131296865;
            RecyclerView recyclerView3 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (recyclerView3 == null) {
                break missingId;
            }
            id = 2131296866;
            RecyclerView recyclerView4 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (recyclerView4 == null) {
                break missingId;
            }
            id = 2131296869;
            RecyclerView recyclerView5 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (recyclerView5 == null) {
                break missingId;
            }
            id = 2131296875;
            RecyclerView cardList = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (cardList == null) {
                break missingId;
            }
            id = 2131296880;
            RecyclerView historyList = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (historyList == null) {
                break missingId;
            }
            id = 2131296881;
            Button newGameButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (newGameButton == null) {
                break missingId;
            }
            id = 2131296893;
            TextView summaryText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (summaryText == null) {
                break missingId;
            }
            id = 2131296968;
            Switch modeSwitch = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (modeSwitch == null) {
                break missingId;
            }
            id = 2131296978;
            Switch announceSwitch = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (announceSwitch == null) {
                break missingId;
            }
            id = 2131297012;
            TextView label1 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (label1 == null) {
                break missingId;
            }
            id = 2131297018;
            TextView label2 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (label2 == null) {
                break missingId;
            }
            id = 2131297026;
            TextView label3 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (label3 == null) {
                break missingId;
            }
            id = 2131297028;
            TextView label4 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (label4 == null) {
                break missingId;
            }
            id = 2131297029;
            TextView label5 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (label5 == null) {
                break missingId;
            }
            id = 2131297045;
            TextView label6 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (label6 == null) {
                break missingId;
            }
            id = 2131297064;
            EditText numberInput = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (numberInput == null) {
                break missingId;
            }
            id = 2131297096;
            CardView shareCard = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (shareCard == null) {
                break missingId;
            }
            id = 2131297102;
            View bottomView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (bottomView == null) {
                break missingId;
            }
            // The inflated root must be a LinearLayout; the cast fails otherwise.
            LinearLayout root = (LinearLayout) view;
            binding = new MainLayoutBinding(root, blinkText, menuButton, helpButton, ballButton, optionsButton,
                    exitButton, infoText1, infoText2, infoText3, infoText4, blinkButton, inputFrame, firstScroll,
                    secondScroll, firstRow, cardContainer, secondRow, inputContainer, tapHint, numberText,
                    closeButton, recyclerView1, recyclerView2, recyclerView3, recyclerView4, recyclerView5,
                    cardList, historyList, newGameButton, summaryText, modeSwitch, announceSwitch, numberInput,
                    shareCard, bottomView);

            setContentView(root);
            // Must run before the reset calls below, since resetBoard, setupFormListeners and
            // setupInputMode all write to menuBinding.
            createNumberDialog();

            // The stores must exist before applyBallImage, which reads settingsStore.
            store = new PreferenceStore(this);
            adStore = new PreferenceStore(this, "ANUNCIO");
            settingsStore = new PreferenceStore(this, "AJUSTE");
            // The size dialog's choices (POS_PART, POS_LINEA), cleared by the options button and
            // renewed each time the card dialog opens.
            prefsStore = new PreferenceStore(this, "OPCIONES_PLANILLAS");

            binding.menuButton.setOnClickListener(this);
            binding.exitButton.setOnClickListener(this);
            binding.helpButton.setOnClickListener(this);
            binding.closeButton.setOnClickListener(this);
            binding.newGameButton.setOnClickListener(this);
            binding.modeSwitch.setOnClickListener(this);
            // setChecked does not trigger the click listener set just above, so this does not
            // start resetGame.
            binding.modeSwitch.setChecked(true);
            binding.announceSwitch.setOnClickListener(this);
            binding.shareCard.setOnClickListener(this);
            binding.ballButton.setOnClickListener(this);

            // Initial game state; resetGame repeats these steps later, with a rebuilt dialog.
            resetBoard();
            setupHistoryList();
            applyBallImage();
            setupFormListeners();
            setupInputMode();
            return;
        }
        // Reached only by a break out of missingId, since the successful path returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // This also runs on pause, so an activity paused and then destroyed calls release twice.
        store.release();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        store.release();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read on each resume, so exitWithAd works from the currently stored counter.
        interstitialCount = ((SharedPreferences) adStore.preferences).getInt("ANUNCIOS_INTERT", -1);
        if(interstitialCount == -1 || interstitialCount >= 20) {
            try {
                // Preloads only in the states where exitWithAd tries to show an ad: never stored
                // (-1) or at least 20. A NullPointerException from the load is printed and
                // resuming continues.
                UnityAds.load("Interstitial_Android");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends one PlanillaItem per value from min to max inclusive, refreshing after each; (2, 6)
     * adds five items. drawnAdapter must already be set, as showSettingsDialog does just before
     * calling this.
     */
    public final void addOptionRange(int min, int max) {
        int i = min;
        while (i <= max) {
            PlanillaItem item = new PlanillaItem(String.valueOf(i));
            drawnAdapter.items.add(item);
            drawnAdapter.refresh();
            i++;
        }
    }

    /**
     * Reloads the ball's look and drawSpeed from settingsStore, so any draw started later uses the
     * speed read here.
     */
    public final void applyBallImage() {
        int ballImage = ((SharedPreferences) settingsStore.preferences).getInt("ID_IMAGEN", 2131165435);
        drawSpeed = ((SharedPreferences) settingsStore.preferences).getInt("VELOCIDAD_BOLILLERO", 1500);
        String imageUri = ((SharedPreferences) settingsStore.preferences).getString("URI_IMAGEN", "");
        // Clearing first cancels any earlier Glide request on the ball, so it cannot overwrite the
        // new image.
        Glide.with(this).clear(binding.ballButton);
        // A stored URI is used only when ID_IMAGEN holds 0; otherwise the resource id is loaded.
        // ball_blue is the placeholder either way.
        if (!imageUri.isEmpty() && ballImage == 0) {
            Glide.with(this)
                    .load(Uri.parse(imageUri)).centerCrop().circleCrop()
                    .placeholder(R.drawable.ball_blue)
                    .into(binding.ballButton);
        } else {
            Glide.with(this)
                    .load(ballImage).placeholder(R.drawable.ball_blue)
                    .into(binding.ballButton);
        }
        // Two particular image ids give the number and the tap hint one text color; every other
        // image gives the other color.
        if(ballImage == 2131165316 || ballImage == 2131165525) {
            binding.numberText.setTextColor(getResources().getColor(2131034148));
            binding.tapHint.setTextColor(getResources().getColor(2131034148));
        }else{
            binding.numberText.setTextColor(getResources().getColor(2131034951));
            binding.tapHint.setTextColor(getResources().getColor(2131034951));
        }

        // Same blink as createBlinkAnimation, but with 1000 ms per pass.
        AlphaAnimation anim = new AlphaAnimation(1, 0.0f);
        anim.setDuration(1000);
        anim.setInterpolator(new android.view.animation.LinearInterpolator());
        anim.setStartOffset(250);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(2);
        binding.tapHint.startAnimation(anim);
    }

    /**
     * Builds the dialog and menuBinding anew on each call, so any earlier dialog and its field
     * values are dropped.
     */
    public final void createNumberDialog() {
        numberDialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        numberDialog.requestWindowFeature(1);
        View view = LayoutInflater.from(this).inflate(2131492920, null, false);
        // As in onCreate, id follows each lookup so the final exception can name the missing view,
        // while each lookup itself uses its R.id constant.
        int id = 2131296434;
        ImageButton btn = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cancel_button);
        if (btn != null) {
            id = 2131296448;
            RadioButton radioBtn = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sequential_radio);
            if (radioBtn != null) {
                id = 2131296485;
                EditText et = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.min_input);
                if (et != null) {
                    id = 2131296515;
                    EditText et2 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.quantity_input);
                    if (et2 != null) {
                        id = 2131296570;
                        EditText et3 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.max_input);
                        if (et3 != null) {
                            id = 2131296574;
                            AppCompatButton btnMenu = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vertical_confirm_button);
                            if (btnMenu != null) {
                                id = 2131296640;
                                ConstraintLayout cl = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vertical_mode_layout);
                                if (cl != null) {
                                    id = 2131296673;
                                    LinearLayout ll = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.range_row);
                                    if (ll != null) {
                                        id = 2131296929;
                                        RadioButton radioBtn2 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.manual_radio);
                                        if (radioBtn2 != null) {
                                            id = 2131296972;
                                            SwitchMaterial sw = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.limit_switch);
                                            if (sw != null) {
                                                id = 2131297041;
                                                TextView tv3 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.label_7);
                                                if (tv3 != null) {
                                                    LinearLayout llRoot = (LinearLayout) view;
                                                    menuBinding = new MenuBinding(llRoot, btn, radioBtn, et, et2, et3, btnMenu, cl, radioBtn2, sw);
                                                    numberDialog.setContentView(llRoot);
                                                    // ColorDrawable(0) is transparent, so the layout's
                                                    // own background shows. The window spans the width
                                                    // (-1, MATCH_PARENT), wraps its height (-2) and sits
                                                    // at the top (48, Gravity.TOP).
                                                    numberDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                                    numberDialog.setCancelable(true);
                                                    Window window2 = numberDialog.getWindow();
                                                    window2.setLayout(-1, -2);
                                                    window2.setGravity(48);
                                                    ((ImageButton) menuBinding.closeButton).setOnClickListener(new PlanillaVerticalClickListener(this, 2));
                                                    ((RadioButton) menuBinding.defaultRadio).setOnClickListener(this);
                                                    ((RadioButton) menuBinding.rangeRadio).setOnClickListener(this);
                                                    ((SwitchMaterial) menuBinding.limitSwitch).setOnClickListener(this);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Builds and shows a new dialog on each call, anchored at the bottom (80, Gravity.BOTTOM),
     * with an animation started when it shows. It holds two horizontal lists: option items 2 to 20
     * from OptionsAdapter, and a PlanillaAdapter whose items depend on the card type. The new
     * drawnAdapter replaces any earlier one.
     */
    public final void showSettingsDialog() {
        rangeDialog = new Dialog(this);
        rangeDialog.requestWindowFeature(1);
        dialogBinding = PlanillasSizeDialogBinding.inflate(LayoutInflater.from(this));
        rangeDialog.setContentView((ConstraintLayout) dialogBinding.root);
        rangeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        rangeDialog.setCancelable(true);
        Window window = rangeDialog.getWindow();
        window.setGravity(80);
        window.setLayout(-1, -2);
        rangeDialog.setOnShowListener(new WindowAnimationListener(window, 2));

        // ANUNCIO_PLANILLA from the ANUNCIO store, 0 when absent, is passed to OptionsAdapter.
        int mAdId = ((SharedPreferences) adStore.preferences).getInt("ANUNCIO_PLANILLA", 0);
        OptionsAdapter optionsAdapter = new OptionsAdapter(this, mAdId);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        ((RecyclerView)dialogBinding.optionsList).setLayoutManager(layoutManager);
        ((RecyclerView)dialogBinding.optionsList).setHasFixedSize(true);
        ((RecyclerView)dialogBinding.optionsList).setAdapter(optionsAdapter);
        // i runs from 2 through 20, giving 19 option items.
        for (int i = 2; i < 21; i++) {
            OptionItem item = new OptionItem(String.valueOf(i));
            optionsAdapter.items.add(item);
            optionsAdapter.refresh();
        }

        drawnAdapter = new PlanillaAdapter(this);
        layoutManager = new LinearLayoutManager(this, 0, false);
        dialogBinding.planillaList.setLayoutManager(layoutManager);
        dialogBinding.planillaList.setHasFixedSize(true);
        dialogBinding.planillaList.setAdapter(drawnAdapter);

        // The card type picked in the card dialog (ItemClickListener kinds 3 and 4).
        rangeMode = selectedIndex;
        // Card types 1 and 2 list 3 to 5. Types 3 and 4 each set their own title and list 2 to 6.
        // A type of 0, or any other value, leaves the list empty.
        switch (rangeMode) {
            case 0:
            default:
                break;
            case 1:
            case 2:
                addOptionRange(3, 5);
                break;
            case 3:
                ((TextView)dialogBinding.titleText)
                        .setText(getString(2131886427));
                addOptionRange(2, 6);
                break;
            case 4:
                ((TextView)dialogBinding.titleText)
                        .setText(getString(2131886114));
                addOptionRange(2, 6);
                break;
        }

        ((ImageButton)dialogBinding.closeButton).setOnClickListener(new PlanillaVerticalClickListener(this, 3));
        ((Button)dialogBinding.acceptButton).setOnClickListener(new PlanillaVerticalClickListener(this, 4));
        rangeDialog.show();
    }

    /**
     * Clears per-game state but leaves the history list, so pair it with setupHistoryList for a
     * full restart. Setting drawCount back to 1 restores the first ordinal and the limit count.
     * Emptying numbers with numbersLoaded false makes the next range draw rebuild the pool from
     * the current min and max.
     */
    public final void resetBoard() {
        random = new Random();
        drawCount = 1;
        binding.numberText.setText("");

        ((RadioButton)menuBinding.defaultRadio).setVisibility(View.VISIBLE);
        ((EditText)menuBinding.minInput).setText("");
        ((EditText)menuBinding.maxInput).setText("");
        ((ConstraintLayout)menuBinding.rangeLayout).setVisibility(View.VISIBLE);
        ((EditText)menuBinding.limitInput).setVisibility(View.GONE);
        ((EditText)menuBinding.limitInput).setText("");

        numbersLoaded = false;
        numbers = new ArrayList();
        // The ball is enabled again and the limit switch is turned off. setChecked does not reach
        // onClick, so the matching view changes are made here directly.
        binding.ballButton.setEnabled(true);
        ((SwitchMaterial)menuBinding.limitSwitch).setChecked(false);
        // With the limit off, the summary's limit row goes too (as when the switch is clicked off).
        binding.secondRow.setVisibility(View.GONE);
        // Announcing defaults to on, with its label set to match.
        binding.announceSwitch.setChecked(true);
        binding.announceSwitch.setText(getString(2131886236));
        busy = false;
        drawnCount = 0;
        binding.shareCard.setVisibility(View.GONE);
    }

    /**
     * A new ItemAdapter (vertical list, orientation 1) replaces the old one, so earlier history is
     * dropped and onNumberDrawn adds to the new adapter.
     */
    public final void setupHistoryList() {
        historyAdapter = new ItemAdapter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        binding.historyList.setLayoutManager(layoutManager);
        binding.historyList.setHasFixedSize(true);
        binding.historyList.setAdapter(historyAdapter);
    }

    /**
     * Shows the card container and fills cardList with a two-column MultiGridAdapter grid. It
     * builds matrix rows, each with rangeSum placeholder entries v, and collects column labels
     * only on the first row. Example: matrix 3 and rangeSum 5 give rows 0 to 2, three lists of
     * five v and columns 0 to 4. A matrix of 0 leaves all three lists empty. config and the
     * modeSwitch state are passed through unchanged.
     */
    public final void setupCardGrid(int rangeSum, int matrix, int config) {
        binding.cardContainer.setVisibility(View.VISIBLE);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.cardList.setLayoutManager(layoutManager);
        binding.cardList.setHasFixedSize(true);
        binding.cardList.setNestedScrollingEnabled(false);

        boolean loteria = binding.modeSwitch.isChecked();
        ArrayList rows = new ArrayList<>();
        ArrayList values = new ArrayList<>();
        ArrayList columns = new ArrayList<>();

        int i = 0;
        boolean hasColumns = false;
        while (i < matrix) {
            rows.add(String.valueOf(i));
            ArrayList rowList = new ArrayList();
            int j = 0;
            while (j < rangeSum) {
                rowList.add("v");
                if (!hasColumns) {
                    columns.add(String.valueOf(j));
                }
                j++;
            }
            values.add(rowList);
            i++;
            // Set after the first row so later rows do not add the columns again.
            hasColumns = true;
        }
        cardAdapter = new grids.MultiGridAdapter(this, rows, rangeSum, config, loteria, values, columns);

        binding.cardList.setAdapter(cardAdapter);
    }

    /**
     * Picks a random position in numbers and starts DrawAnimationThread with that value. It then
     * removes the value so it cannot come up again on this board. If the entry does not parse, a
     * snackbar shows and the entry stays in the pool. Callers must ensure numbers is non-empty.
     */
    public final void drawRandomNumber(View view, int min, int max) {
        int randomIndex = new Random().nextInt(numbers.size());
        String selectedNumber = (String) numbers.get(randomIndex);
        try {
            int number = Integer.parseInt(selectedNumber);
            new DrawAnimationThread(this, drawSpeed, min, max, false, number, 2).start();
            // The argument is a String, so remove matches by equality rather than by index.
            numbers.remove(selectedNumber);
        } catch (NumberFormatException e) {
            showSnackbar(view, getString(2131886296));
        }
    }
}
