/*
 * Runs a word draw screen: the user types words one per line, turns them into a list, and opens a
 * ConfettiDialog with that list and the saved draw options. onCreate themes the activity from a
 * saved value, inflates and checks the layout, requests ad consent, starts the ad SDKs and routes
 * every button to onClick. onClick switches between the input card and the results panel and opens
 * the settings and draw dialogs. Draw options live in the SORTEO preferences and an interstitial
 * counter lives in ANUNCIO; onResume reloads that counter, and showInterstitialAd uses it on each
 * exit to decide between showing an ad and finishing.
 */
package sorteo.bing.cerberus.SorteoPalabras;

import app.dispatch.ConsentListener;

import banner.BannerAd;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import androidx.viewbinding.ViewBindings;

import prefs.PreferenceStore;

import app.bingo.planilla.EnableButtonTextWatcher;

import base.BaseActivity;

import app.dialog2.ConfettiDialog;

import app.dialog2.SettingsDialog;

import app.list.AdsInitListener;

import adapter.WordAdapter;

import consent.ConsentManager;

import unityads.UnityShowListener;

import sorteo.bing.cerberus.R;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import databinding.SorteosPalabrasBinding;

public class SorteosPalabras extends BaseActivity implements View.OnClickListener{
    public SorteosPalabrasBinding binding;
    /**
     * Guards MobileAds.initialize: getAndSet lets only the first caller that finds it false start
     * the SDK.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * adPrefs holds the interstitial counter under ANUNCIOS_INTERT; drawPrefs holds the draw
     * settings read in onClick.
     */
    public PreferenceStore adPrefs, drawPrefs; // Preferencias
    /**
     * A raw list of String entries filled by the generar button. The same instance is cleared and
     * refilled rather than replaced, so every object handed it shares one list.
     */
    public ArrayList words;
    /**
     * The value the interstitial counter is reset to after an ad is shown, or on a first exit when
     * the SDK is not ready.
     */
    public static final int START_VALUE = 0;
    public BannerAd countdown;
    public WordAdapter wordAdapter;
    /**
     * A copy of ANUNCIOS_INTERT taken in onResume; -1 means no value has been stored yet.
     */
    public int interstitialCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = getSharedPreferences("AJUSTE",MODE_PRIVATE);
        pref.edit();
        int r;
        // The stored value selects the theme. Any value not listed takes the default branch,
        // including the fallback used when BORDE was never saved.
        int borde = pref.getInt("BORDE",2131034906);
        switch (borde) {
            case 2131034139:
                r = 2131952167 ;
                break;
            case 2131034142:
                r = 2131952190 ;
                break;
            case 2131034143:
                r = 2131952191 ;
                break;
            case 2131034887:
                r = 2131952277 ;
                break;
            case 2131034888:
                r = 2131952278 ;
                break;
            case 2131034949:
                r = 2131952279 ;
                break;
            case 2131034950:
                r = 2131952280 ;
                break;
            default:
                r = 2131952192 ;
                break;
        }
        // setTheme has to run before the layout below is inflated, or the theme's attributes will
        // not apply to those views.
        setTheme(r);

        // Inflate the layout and look up every view it must contain; the first missing one is reported
        View root = getLayoutInflater().inflate(2131492899, null, false);
        int missingId = 0;
        findViews:
        {
            Button generateButton = (Button) ViewBindings.findChildViewById(root, R.id.generar);
            if (generateButton == null) { missingId = 2131296337; break findViews; }
            FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.sorteo_ad_frame);
            if (adFrame == null) { missingId = 2131296370; break findViews; }
            if ((CardView) ViewBindings.findChildViewById(root, R.id.sorteo_title_card) == null) { missingId = R.id.sorteo_title_card; break findViews; }
            if ((CardView) ViewBindings.findChildViewById(root, R.id.sorteo_results_card) == null) { missingId = R.id.sorteo_results_card; break findViews; }
            CardView inputCard = (CardView) ViewBindings.findChildViewById(root, R.id.sorteo_input_card);
            if (inputCard == null) { missingId = 2131296412; break findViews; }
            FrameLayout backFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.retroceder);
            if (backFrame == null) { missingId = 2131296430; break findViews; }
            ImageButton exitButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.cancel_button);
            if (exitButton == null) { missingId = 2131296434; break findViews; }
            AppCompatButton drawButton = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.go);
            if (drawButton == null) { missingId = 2131296443; break findViews; }
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.sorteo_header_row) == null) { missingId = R.id.sorteo_header_row; break findViews; }
            if ((ImageButton) ViewBindings.findChildViewById(root, R.id.sorteo_logo) == null) { missingId = R.id.sorteo_logo; break findViews; }
            // The root is cast rather than looked up, and it fills two argument positions of the
            // binding constructor.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            ConstraintLayout resultsLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.sorteo_results_panel);
            if (resultsLayout == null) { missingId = 2131296652; break findViews; }
            LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.sorteo_options_row);
            if (optionsLayout == null) { missingId = 2131296649; break findViews; }
            Button settingsButton = (Button) ViewBindings.findChildViewById(root, R.id.settings);
            if (settingsButton == null) { missingId = 2131296803; break findViews; }
            EditText wordsInput = (EditText) ViewBindings.findChildViewById(root, R.id.sorteo_words_input);
            if (wordsInput == null) { missingId = 2131296824; break findViews; }
            RecyclerView wordsList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.sorteo_words_list);
            if (wordsList == null) { missingId = 2131296862; break findViews; }
            if ((TextView) ViewBindings.findChildViewById(root, R.id.label_6) == null) { missingId = R.id.label_6; break findViews; }
            if ((TextView) ViewBindings.findChildViewById(root, R.id.sorteo_title_text) == null) { missingId = R.id.sorteo_title_text; break findViews; }
            if ((TextView) ViewBindings.findChildViewById(root, R.id.sorteo_count_label) == null) { missingId = R.id.sorteo_count_label; break findViews; }
            TextView countText = (TextView) ViewBindings.findChildViewById(root, R.id.sorteo_count_text);
            if (countText == null) { missingId = 2131297073; break findViews; }
            View lineView = ViewBindings.findChildViewById(root, R.id.sorteo_line);
            if (lineView == null) { missingId = 2131297105; break findViews; }
            binding = new SorteosPalabrasBinding(rootLayout, generateButton, adFrame, inputCard, backFrame,
                    exitButton, drawButton, rootLayout, resultsLayout, optionsLayout, settingsButton,
                    wordsInput, wordsList, countText, lineView);
        }
        // binding is assigned only when the block ends without a break, so every value it holds is
        // non-null once setContentView is reached. A missing view aborts onCreate with that view's
        // resource name in the message.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        setContentView(binding.rootLayout);

        ConsentManager manager = ConsentManager.getInstance(getApplicationContext());
        manager.gatherConsent(this, new ConsentListener(22,this,manager));
        // Ads start here only if the stored consent state already allows them. The listener passed
        // to gatherConsent is given this activity and the same manager.
        if (manager.consentInformation.canRequestAds() && !adsInitialized.getAndSet(true)) {
            MobileAds.initialize(this, new AdsInitListener(this,1));

        }
        UnityAds.initialize(this, "UNITY_GAME_ID",false);

        words = new ArrayList();
        adPrefs = new PreferenceStore(this, "ANUNCIO");
        drawPrefs = new PreferenceStore(this,"SORTEO");
        // Both buttons start disabled and the options row starts hidden; nothing in onCreate
        // enables or shows them again.
        binding.generateButton.setEnabled(false);
        binding.drawButton.setEnabled(false);
        binding.optionsLayout.setVisibility(View.GONE);

        binding.rootLayout.setOnClickListener(this);
        binding.exitButton.setOnClickListener(this);
        binding.settingsButton.setOnClickListener(this);
        binding.settingsButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.sorteo_settings_attention));
        binding.drawButton.setOnClickListener(this);
        binding.backFrame.setOnClickListener(this);
        binding.generateButton.setOnClickListener(this);

        binding.wordsInput.addTextChangedListener(new EnableButtonTextWatcher(this,1));


    }


    /**
     * Decides on each exit whether to show an interstitial. Counts 0 to 4 are incremented and the
     * activity finishes. A count of -1 (never stored) or 5 and above shows the Unity ad and resets
     * to 0 without finishing here. Example: count 4 stores 5 and finishes; the next onResume reads
     * 5 and preloads the ad; the next exit shows it and stores 0.
     */
    public final void showInterstitialAd() {
        if (interstitialCount>=5){
            if (UnityAds.isInitialized()){
                UnityAds.show(this, "Interstitial_Android", new UnityShowListener(this));
                // putInt takes the value first and the key second.
                adPrefs.putInt(START_VALUE,"ANUNCIOS_INTERT");
            } else {
                // SDK not ready: the counter keeps climbing past 5, so each later exit tries the
                // ad again.
                adPrefs.putInt(interstitialCount+1,"ANUNCIOS_INTERT");
                finish();
            }
        } else {
            if (interstitialCount==-1){
                if (UnityAds.isInitialized()){
                    UnityAds.show(this, "Interstitial_Android", new UnityShowListener(this));
                    adPrefs.putInt(START_VALUE,"ANUNCIOS_INTERT");
                } else {
                    // SDK not ready on a first exit: the count restarts from 0, so five more exits
                    // are counted before the ad is tried.
                    adPrefs.putInt(START_VALUE,"ANUNCIOS_INTERT");
                    finish();
                }
            } else {
                adPrefs.putInt(interstitialCount+1,"ANUNCIOS_INTERT");
                finish();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // On the ad branch showInterstitialAd does not finish the activity, but
        // super.onBackPressed follows in every case.
        showInterstitialAd();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                // Runs the same ad check as Back but without the default Back handling, so on the
                // ad branch nothing here finishes the activity.
                showInterstitialAd();
                break;

            case R.id.go:
                // The banner frame is hidden and the banner paused before the draw dialog opens;
                // nothing in this branch shows or resumes it again.
                if (countdown != null) {
                    binding.adFrame.setVisibility(View.GONE);
                    countdown.pause();
                }
                // Defaults when unset are one winner, a 3-second countdown, AUTOMATICO_S true and
                // LISTAUTOM false. The countdown is stored in seconds and passed in milliseconds,
                // so 3 becomes 3000.
                int totalWinners = ((SharedPreferences) drawPrefs.preferences).getInt("GANADORES_S", 1);
                int timer = ((SharedPreferences) drawPrefs.preferences).getInt("CUENTAREGRES", 3);
                boolean autofill = ((SharedPreferences) drawPrefs.preferences).getBoolean("AUTOMATICO_S", true);
                boolean listAutomatic = ((SharedPreferences) drawPrefs.preferences).getBoolean("LISTAUTOM", false);

                new ConfettiDialog(this, timer * 1000, words, totalWinners, autofill, listAutomatic, this);
                break;
            case R.id.settings:
                new SettingsDialog(this,drawPrefs,words,wordAdapter,binding.countText);
                break;
            case R.id.generar:
                // One entry per line. String.split drops trailing empty strings, and the isEmpty
                // check below skips blank lines in the middle, so "a\nb\n\na\n" yields a, b, a.
                String[] list = binding.wordsInput.getText().toString().split("\n");
                boolean duplicados = ((SharedPreferences)drawPrefs.preferences).getBoolean("DUPLICADOS_S",false);
                // Cleared before refilling, so pressing generar again replaces the previous list
                // instead of appending to it.
                words.clear();
                for (String s : list) {
                    if (s != null){
                        if (!s.isEmpty()){
                            // When DUPLICADOS_S is true, only the first occurrence of each line is
                            // kept, and the example above becomes a, b; otherwise every non-empty
                            // line is kept.
                            if (duplicados) {
                                if (!words.contains(s)) { words.add(s); }
                            } else {
                                words.add(s);
                            }
                        }
                    }
                }
                // Orientation 1 is LinearLayoutManager.VERTICAL.
                LinearLayoutManager linearLayout = new LinearLayoutManager(this, 1, false);
                binding.wordsList.setLayoutManager(linearLayout);
                binding.wordsList.setHasFixedSize(true);

                // A new adapter is built on every press, wired to the same words list, the count
                // text, the options row, the draw button and the list view.
                wordAdapter = new WordAdapter(words,binding.countText, binding.optionsLayout, binding.drawButton, binding.wordsList);
                binding.wordsList.setAdapter(wordAdapter);
                // Swaps the input card for the results panel and closes the keyboard that was open
                // on the input field.
                binding.inputCard.setVisibility(View.GONE);
                binding.resultsLayout.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.wordsInput.getWindowToken(), 0);
                binding.wordsList.setVisibility(View.VISIBLE);
                break;
            case R.id.retroceder:
                // Returns to the input card without clearing words or the typed text, so the next
                // generar rebuilds the list from the text as edited.
                binding.resultsLayout.setVisibility(View.GONE);
                binding.inputCard.setVisibility(View.VISIBLE);
                break;
            case R.id.vistaPrevia:
                InputMethodManager imm0 = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                imm0.hideSoftInputFromWindow(binding.wordsInput.getWindowToken(), 0);
                break;

        }
    }

    @Override
    public final void onDestroy() {
        // The banner is released only if one was created; each lifecycle method guards the same
        // field.
        if (countdown != null) {
            countdown.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Calling pause() on pause pairs with resume() in onResume.
        if (countdown != null) {
            countdown.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (countdown != null) {
            countdown.resume();
        }
        // Read on every resume, so showInterstitialAd sees the value stored on the last exit; -1
        // means it was never stored.
        interstitialCount = ((SharedPreferences) adPrefs.preferences).getInt("ANUNCIOS_INTERT", -1);
        // Preloads the interstitial in exactly the states where showInterstitialAd will try to
        // show it. A NullPointerException from load is printed and otherwise ignored.
        if (interstitialCount==-1||interstitialCount>=5) {
            try {
                UnityAds.load("Interstitial_Android");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }
}
