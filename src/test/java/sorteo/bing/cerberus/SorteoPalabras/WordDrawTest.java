/*
 * Robolectric tests drive the word-draw activity through its view binding: typing words, building
 * the numbered list, changing options in the settings dialog, and running draws in manual,
 * automatic and auto-list modes. Helpers open the activity, write draw options to the "SORTEO"
 * preferences before clicking draw, and advance the main looper in virtual milliseconds, so
 * countdowns and timers run without real waiting. Dialogs are fetched as ShadowDialog's latest
 * dialog right after the click that opens them. Preferences written in one activity stay readable
 * by the next activity in the same test, which is how saved settings and ad counters are checked.
 */
package sorteo.bing.cerberus.SorteoPalabras;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import sorteo.bing.cerberus.Ayuda;
import sorteo.bing.cerberus.R;

@RunWith(RobolectricTestRunner.class)
public class WordDrawTest {
    /**
     * Runs after every test to switch off the ad delivery that the banner and interstitial tests
     * turn on.
     */
    @After
    public void noAds() {
        UnityAds.setTestDelivery(null);
        MobileAds.setTestDelivery(false);
    }

    /**
     * setup() takes the activity through create, start and resume, so its binding and listeners
     * exist before a test touches it.
     */
    private static SorteosPalabras open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SorteosPalabras.class);
        return Robolectric.buildActivity(SorteosPalabras.class, intent).setup().get();
    }

    /**
     * The text is set before the click so that generate reads the words just typed.
     */
    private static SorteosPalabras generated(String text) {
        SorteosPalabras a = open();
        a.binding.wordsInput.setText(text);
        a.binding.generateButton.performClick();
        return a;
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /**
     * Runs every main-looper task due within the given virtual time; the draw tests step through
     * one-second countdown ticks with it.
     */
    private static void wait(int ms) {
        ShadowLooper.idleMainLooper(ms, MILLISECONDS);
    }

    /**
     * Idling first lets the RecyclerView lay out pending adapter changes; only laid-out children
     * are read, and each must be a TextView.
     */
    private static List<String> rows(RecyclerView list) {
        shadowOf(getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /**
     * Relies on the click opening the dialog at once, so the newest dialog is the settings one.
     */
    private static Dialog settings(SorteosPalabras a) {
        a.binding.settingsButton.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * commit() writes synchronously, so the activity reads these options when draw is clicked;
     * draw(a, 2, false, false) gives a manual draw of two winners.
     */
    private static Dialog draw(SorteosPalabras a, int winners, boolean automatic, boolean autoList) {
        prefs("SORTEO").edit().putInt("GANADORES_S", winners).putBoolean("AUTOMATICO_S", automatic)
                .putBoolean("LISTAUTOM", autoList).commit();
        a.binding.drawButton.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Works for EditText fields too, since EditText extends TextView.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The names in the winners list, without their "1º " numbers. */
    private static List<String> winners(Dialog d) {
        assertEquals(View.VISIBLE, d.findViewById(R.id.sorteo_winners_frame).getVisibility());
        List<String> names = new ArrayList<>();
        for (String row : rows(d.findViewById(R.id.sorteo_winners_list))) {
            // For "1º Ana" indexOf(' ') is 2 and substring(3) gives "Ana"; a row with no space
            // gives -1, so the whole row is kept.
            names.add(row.substring(row.indexOf(' ') + 1));
        }
        // The set drops repeats, so the sizes match only when every name differs.
        assertEquals("no word wins twice", names.size(), new HashSet<>(names).size());
        return names;
    }

    /**
     * Generate is enabled only while the input holds text: off at start, on after "Ana", off again
     * once cleared.
     */
    @Test
    public void typingEnablesGenerate() {
        SorteosPalabras a = open();
        assertFalse(a.binding.generateButton.isEnabled());
        a.binding.wordsInput.setText("Ana");
        assertTrue(a.binding.generateButton.isEnabled());
        a.binding.wordsInput.setText("");
        assertFalse(a.binding.generateButton.isEnabled());
    }

    @Test
    public void generateShowsEachWordOnceWithItsCountAndBackKeepsTheWords() {
        // The duplicates option is on before the activity opens; "Ana\n\nBeto\nAna\nCarla\n" loses
        // its blank lines and its second Ana, leaving three rows and a count of "3".
        prefs("SORTEO").edit().putBoolean("DUPLICADOS_S", true).commit();
        SorteosPalabras a = generated("Ana\n\nBeto\nAna\nCarla\n");
        assertEquals(View.GONE, a.binding.inputCard.getVisibility());
        assertEquals(View.VISIBLE, a.binding.resultsLayout.getVisibility());
        assertEquals(asList("1. Ana", "2. Beto", "3. Carla"), rows(a.binding.wordsList));
        assertEquals("3", a.binding.countText.getText().toString());
        assertTrue(a.binding.drawButton.isEnabled());

        // Back returns the raw text untouched, blank lines and final newline included, while words
        // keeps the cleaned list.
        a.binding.backFrame.performClick();
        assertEquals(View.VISIBLE, a.binding.inputCard.getVisibility());
        assertEquals(View.GONE, a.binding.resultsLayout.getVisibility());
        assertEquals("Ana\n\nBeto\nAna\nCarla\n", a.binding.wordsInput.getText().toString());
        assertEquals(asList("Ana", "Beto", "Carla"), a.words);
    }

    @Test
    public void splittingKeepsCopiesWithoutDuplicatesOptionAndRegenerateReplacesTheList() {
        // With the duplicates option off, "Ana\n\n\nAna\nBeto" gives Ana, Ana, Beto: empty lines
        // go, copies stay.
        SorteosPalabras a = generated("Ana\n\n\nAna\nBeto");
        assertEquals(asList("1. Ana", "2. Ana", "3. Beto"), rows(a.binding.wordsList));
        assertEquals("3", a.binding.countText.getText().toString());

        a.binding.backFrame.performClick();
        // Generating again from "Carla" replaces the list instead of adding to it.
        a.binding.wordsInput.setText("Carla");
        a.binding.generateButton.performClick();
        assertEquals(asList("1. Carla"), rows(a.binding.wordsList));
        assertEquals("1", a.binding.countText.getText().toString());
    }

    @Test
    public void settingsAreSavedOnCancelBackKeyAndCloseButton() {
        SorteosPalabras a = generated("Ana\nBeto\nCarla");
        Dialog d = settings(a);
        ((EditText) d.findViewById(R.id.sorteo_winners_input)).setText("2");
        // The looper is idled so the dismiss handling runs before the preference is read; the
        // default of 1 means a stored 2 can only come from the dialog.
        d.cancel();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, prefs("SORTEO").getInt("GANADORES_S", 1));

        // Reopening shows the saved 2, so the dialog fills its fields from the preferences.
        d = settings(a);
        assertEquals("2", text(d, R.id.sorteo_winners_input));
        ((EditText) d.findViewById(R.id.sorteo_countdown_input)).setText("5");
        // The back key is sent as a down and an up event, a full key press.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(d.isShowing());
        assertEquals(5, prefs("SORTEO").getInt("CUENTAREGRES", 3));

        d = settings(a);
        // Read with a default of true, the stored false proves the close button wrote the switch
        // state.
        d.findViewById(R.id.sorteo_automatic_switch).performClick();
        d.findViewById(R.id.cancel_button).performClick();
        assertFalse(d.isShowing());
        assertFalse(prefs("SORTEO").getBoolean("AUTOMATICO_S", true));
    }

    @Test
    public void duplicatesAreRemovedWhenTheSettingsClose() {
        // Both copies of Ana stay until the switch is turned on; closing the dialog removes the
        // repeat at once and saves the flag.
        SorteosPalabras a = generated("Ana\nBeto\nAna");
        Dialog d = settings(a);
        d.findViewById(R.id.sorteo_duplicates_switch).performClick();
        d.findViewById(R.id.cancel_button).performClick();
        assertEquals(asList("1. Ana", "2. Beto"), rows(a.binding.wordsList));
        assertEquals("2", a.binding.countText.getText().toString());
        assertTrue(prefs("SORTEO").getBoolean("DUPLICADOS_S", false));
    }

    @Test
    public void settingsInfoOpensHelp() {
        SorteosPalabras a = generated("Ana");
        settings(a).findViewById(R.id.help_button).performClick();
        // The shadow records the started intent without launching Ayuda, so its class and
        // "mensaje_ayuda" text can be read.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Ayuda.class.getName(), next.getComponent().getClassName());
        assertEquals(a.getString(R.string.sorteo_settings_help), next.getStringExtra("mensaje_ayuda"));
    }

    @Test
    public void settingsKeepWinnersAtLeastOneCountdownThreeToTenAndOneAutomaticMode() {
        // Starting from 5 winners and 7 seconds: "0" and "2" are both rejected, leaving 5 and 7;
        // "1" is saved but "11" is above ten, so 7 stays; 10 and 3, the bounds, are kept.
        prefs("SORTEO").edit().putInt("GANADORES_S", 5).putInt("CUENTAREGRES", 7).commit();
        SorteosPalabras a = generated("Ana\nBeto");
        String[][] typed = {{"0", "2"}, {"1", "11"}, {"1", "10"}, {"1", "3"}};
        int[][] kept = {{5, 7}, {1, 7}, {1, 10}, {1, 3}};
        for (int i = 0; i < typed.length; i++) {
            Dialog d = settings(a);
            ((EditText) d.findViewById(R.id.sorteo_winners_input)).setText(typed[i][0]);
            ((EditText) d.findViewById(R.id.sorteo_countdown_input)).setText(typed[i][1]);
            d.findViewById(R.id.cancel_button).performClick();
            assertEquals(kept[i][0], prefs("SORTEO").getInt("GANADORES_S", -1));
            assertEquals(kept[i][1], prefs("SORTEO").getInt("CUENTAREGRES", -1));
        }

        Dialog d = settings(a);
        TextView automatic = d.findViewById(R.id.sorteo_automatic_switch);
        TextView autoList = d.findViewById(R.id.sorteo_auto_list_switch);
        // The two switches exclude each other: turning auto-list on turns automatic off and the
        // reverse; the last click leaves only auto-list on.
        autoList.performClick();
        assertFalse(((Checkable) automatic).isChecked());
        automatic.performClick();
        assertFalse(((Checkable) autoList).isChecked());
        autoList.performClick();
        d.findViewById(R.id.cancel_button).performClick();
        assertTrue(prefs("SORTEO").getBoolean("LISTAUTOM", false));
        assertFalse(prefs("SORTEO").getBoolean("AUTOMATICO_S", true));
    }

    @Test
    public void manualDrawCountsDownFlickersAndShowsEachWinnerWithConfetti() {
        List<String> words = asList("Ana", "Beto", "Carla", "Diego");
        // After 100 ms some number shows; one second later it is one lower, the flickering word
        // comes from the list and the next button is hidden.
        Dialog d = draw(generated("Ana\nBeto\nCarla\nDiego"), 2, false, false);
        wait(100);
        int left = Integer.parseInt(text(d, R.id.sorteo_countdown_text));
        wait(1000);
        assertEquals(left - 1, Integer.parseInt(text(d, R.id.sorteo_countdown_text)));
        assertTrue(words.contains(text(d, R.id.sorteo_word_text)));
        assertEquals(View.GONE, d.findViewById(R.id.sorteo_next_button).getVisibility());

        // Two more seconds end the countdown, 3100 ms in all as in the other waits; "Siguiente"
        // shows because a second winner is still to be drawn.
        wait(2000);
        assertEquals(View.GONE, d.findViewById(R.id.sorteo_countdown_frame).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.sorteo_result_frame).getVisibility());
        assertTrue(((KonfettiView) d.findViewById(R.id.sorteo_result_confetti)).isActive());
        String first = text(d, R.id.sorteo_winner_text);
        assertTrue(words.contains(first));
        assertEquals("Siguiente", text(d, R.id.sorteo_next_button));

        // Next restarts the countdown; the second winner differs from the first and, being the
        // last, gives "Ver ganadores".
        d.findViewById(R.id.sorteo_next_button).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.sorteo_countdown_frame).getVisibility());
        wait(3100);
        String second = text(d, R.id.sorteo_winner_text);
        assertNotEquals(first, second);
        assertEquals("Ver ganadores", text(d, R.id.sorteo_next_button));

        // The list keeps draw order and has its own confetti view.
        d.findViewById(R.id.sorteo_next_button).performClick();
        assertEquals(asList(first, second), winners(d));
        assertTrue(((KonfettiView) d.findViewById(R.id.sorteo_winners_confetti)).isActive());
        d.findViewById(R.id.cancel_button).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void automaticDrawFillsTheProgressAndGoesOnByItself() {
        Dialog d = draw(generated("Ana\nBeto\nCarla"), 2, true, false);
        // After the first 3100 ms the winner shows with a progress bar that reaches at least 25
        // within 1600 ms, and 1500 ms later the next countdown has begun with no click.
        wait(3100);
        String first = text(d, R.id.sorteo_winner_text);
        ProgressBar progress = d.findViewById(R.id.sorteo_auto_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        wait(1600);
        assertTrue(progress.getProgress() >= 25);

        wait(1500);
        assertEquals(View.VISIBLE, d.findViewById(R.id.sorteo_countdown_frame).getVisibility());
        wait(3100);
        String second = text(d, R.id.sorteo_winner_text);
        // Another 3100 ms after the second winner brings up the list unaided.
        wait(3100);
        assertEquals(asList(first, second), winners(d));
    }

    @Test
    public void autoListDrawShowsAllWinnersAtOnce() {
        // One countdown of 3100 ms yields three distinct winners at once, all from the five words.
        Dialog d = draw(generated("Ana\nBeto\nCarla\nDiego\nEva"), 3, false, true);
        wait(3100);
        List<String> shown = winners(d);
        assertEquals(3, shown.size());
        assertTrue(asList("Ana", "Beto", "Carla", "Diego", "Eva").containsAll(shown));
        assertTrue(((KonfettiView) d.findViewById(R.id.sorteo_winners_confetti)).isActive());
    }

    @Test
    public void theWinnerCountIsTheOneAskedForInEachMode() {
        SorteosPalabras a = generated("Ana\nBeto\nCarla");
        // With three words and three winners, the list holding three names is checked after only
        // two countdowns and two clicks.
        Dialog d = draw(a, 3, false, false);
        wait(3100);
        d.findViewById(R.id.sorteo_next_button).performClick();
        wait(3100);
        d.findViewById(R.id.sorteo_next_button).performClick();
        assertEquals("manual", 3, winners(d).size());
        d.dismiss();

        d = draw(a, 3, true, false);
        // The same three-of-three draw in automatic mode is given four 3100 ms spans before its
        // list is checked.
        wait(3100 + 3100 + 3100 + 3100);
        assertEquals("automatic", 3, winners(d).size());
        d.dismiss();

        d = draw(a, 3, false, true);
        wait(3100);
        assertEquals("auto-list", 3, winners(d).size());
        d.dismiss();

        // Five winners asked from two words yield only two in auto-list mode.
        d = draw(generated("Ana\nBeto"), 5, false, true);
        wait(3100);
        assertEquals("auto-list, fewer words", 2, winners(d).size());
    }

    @Test
    public void drawHidesTheBannerAndClosingTheDrawShowsItAgain() {
        // Banner delivery is on before opening; after idling, the countdown view exists and is the
        // first child of the ad frame.
        MobileAds.setTestDelivery(true);
        SorteosPalabras a = generated("Ana\nBeto");
        shadowOf(getMainLooper()).idle();
        assertNotNull(a.countdown);
        assertEquals(a.countdown, a.binding.adFrame.getChildAt(0));
        Dialog d = draw(a, 1, false, false);
        // Opening the draw hides the ad frame, and closing it and idling shows the frame again.
        assertEquals(View.GONE, a.binding.adFrame.getVisibility());
        d.findViewById(R.id.cancel_button).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.binding.adFrame.getVisibility());
    }

    @Test
    public void interstitialCounterStartsAtZeroAndRisesWhileNoAdIsShown() {
        // -1 means nothing is stored: leaving through back then stores 0; a stored 4 becomes 5 and
        // 5 becomes 6 while no ad is shown.
        int[] stored = {-1, 4, 5};
        int[] after = {0, 5, 6};
        for (int i = 0; i < stored.length; i++) {
            if (stored[i] >= 0) prefs("ANUNCIO").edit().putInt("ANUNCIOS_INTERT", stored[i]).commit();
            SorteosPalabras a = open();
            a.onBackPressed();
            assertTrue(a.isFinishing());
            assertEquals(after[i], prefs("ANUNCIO").getInt("ANUNCIOS_INTERT", -1));
        }
        // With a skipped Unity ad delivered, the first exit after the stored 6 writes 0 and the
        // next exit 1.
        UnityAds.setTestDelivery(UnityAds.UnityAdsShowCompletionState.SKIPPED);
        int[] afterWithAds = {0, 1};
        for (int count : afterWithAds) {
            SorteosPalabras a = open();
            a.binding.exitButton.performClick();
            assertEquals(count, prefs("ANUNCIO").getInt("ANUNCIOS_INTERT", -1));
        }
    }
}
