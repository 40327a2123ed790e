/*
 * Robolectric tests that drive Bolillero_Planilla_Vertical through its bound views and dialogs and
 * check what they show and store. Each test starts a fresh activity, usually through open(), which
 * first stores a draw speed of 1. It then clicks and types through small helpers. confirmRange
 * fills and confirms the number menu. buildBoard picks card type, parts and lines. draw presses
 * the ball, waits for the thread named DrawAnimationThread and drains the main looper before
 * reading the shown number. Snackbar texts are found by walking a window's view tree, and
 * SharedPreferences files are read directly to check stored counters.
 */
package sorteo.bing.cerberus.BolilleroPlanilla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.list.HistoryItem;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import sorteo.bing.cerberus.Ayuda;
import sorteo.bing.cerberus.R;

@RunWith(RobolectricTestRunner.class)
public class VerticalTest {
    /**
     * Activity under test; each open() replaces it with a new instance, while stored preferences
     * carry over within the same test.
     */
    private Bolillero_Planilla_Vertical v;

    /**
     * Runs after every test and clears the ad delivery that exitShowsTheInterstitialAtTwentyExits
     * sets to COMPLETED.
     */
    @After
    public void noAds() {
        UnityAds.setTestDelivery(null);
    }

    /**
     * Opens a private preferences file on the Robolectric application by name, so tests can seed
     * values before the activity starts and read what it wrote.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private void open() {
        // commit() writes synchronously, so the value is stored before setup() builds the
        // activity.
        prefs("AJUSTE").edit().putInt("VELOCIDAD_BOLILLERO", 1).commit();
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views and listeners are live.
        v = Robolectric.buildActivity(Bolillero_Planilla_Vertical.class).setup().get();
    }

    /**
     * Only sets text; the caller must have opened the menu first, or accept that the text goes
     * into views that are not showing.
     */
    private void type(String min, String max) {
        v.menuBinding.minInput.setText(min);
        v.menuBinding.maxInput.setText(max);
    }

    /**
     * Leaves the mode radio as it was, so callers that want range mode click rangeRadio
     * beforehand.
     */
    private void confirmRange(String min, String max) {
        v.binding.menuButton.performClick();
        type(min, max);
        v.menuBinding.confirmButton.performClick();
    }

    /**
     * The switch click toggles, so calling this while the limit is already on turns it off. The
     * dialog is left without pressing confirm, and the draw tests still see the typed limit take
     * effect.
     */
    private void limit(String n) {
        v.binding.menuButton.performClick();
        v.menuBinding.limitSwitch.performClick();
        v.menuBinding.limitInput.setText(n);
    }

    /**
     * Returns whatever numberText holds, which is the previous number, or empty, when the press
     * was refused.
     */
    private String draw() throws InterruptedException {
        v.binding.ballButton.performClick();
        // The thread set is taken after the click, so a draw thread started by it is joined if
        // still alive, for at most 5 seconds. When no such thread exists, for example on an error
        // path, nothing is joined.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("DrawAnimationThread")) t.join(5000);
        }
        // Runs the main-looper tasks queued meanwhile, such as the result posted back by the draw
        // thread, before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return v.binding.numberText.getText().toString();
    }

    /** The newest snackbar's text; it then times out, so none queues (weakly held) behind it. */
    private static String snack(View root) {
        // Advances the clock 300 ms so a just-requested snackbar is attached to the tree before
        // searching.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        String found = lastSnack(root);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return found;
    }

    /**
     * Depth-first search in child order. The text of the last SnackbarContentLayout found wins, so
     * the newest of several attached snackbars is returned; null when there is none.
     */
    private static String lastSnack(View view) {
        if (view instanceof SnackbarContentLayout) {
            return ((SnackbarContentLayout) view).getMessageView().getText().toString();
        }
        String found = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String s = lastSnack(((ViewGroup) view).getChildAt(i));
                if (s != null) found = s;
            }
        }
        return found;
    }

    /**
     * Casts the adapter entry, so it throws ClassCastException if the entry at i is not a
     * HistoryItem.
     */
    private HistoryItem row(int i) {
        return (HistoryItem) v.historyAdapter.items.get(i);
    }

    /**
     * Root of the activity's own window. Snackbars raised inside a dialog are searched from that
     * dialog's decor view instead.
     */
    private View screen() {
        return v.getWindow().getDecorView();
    }

    /**
     * A list in a Robolectric test gets no real layout pass. Measuring it 2000 px wide and at most
     * 400 px high, then laying it out, binds its visible rows. Only rows within those 400 px can
     * be matched; any other label ends in an AssertionError.
     */
    private void pickRow(RecyclerView list, String label) {
        // Applies pending adapter updates before measuring, so rows reflect the dialog's current
        // data.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(text(row))) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * Returns the first TextView text found depth-first, even an empty one, so a row matches only
     * if its first TextView carries the label.
     */
    private static String text(View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String s = text(((ViewGroup) view).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    private void buildBoard(View typeButton, String parts, String lines) {
        typeButton.performClick();
        // Lets 200 ms pass so the size dialog opened by the type choice is showing before its
        // lists are used.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        pickRow(v.dialogBinding.optionsList, parts);
        pickRow(v.dialogBinding.planillaList, lines);
        v.dialogBinding.acceptButton.performClick();
    }

    /**
     * Confirm is enabled only while both min and max hold text; clearing max disables it again.
     */
    @Test
    public void menuOpensTheRangeDialogWhoseConfirmShowsTheSummary() {
        open();
        v.binding.menuButton.performClick();
        assertTrue(v.numberDialog.isShowing());
        v.menuBinding.rangeRadio.performClick();
        v.menuBinding.minInput.setText("1");
        assertFalse(v.menuBinding.confirmButton.isEnabled());
        v.menuBinding.maxInput.setText("90");
        assertTrue(v.menuBinding.confirmButton.isEnabled());
        v.menuBinding.maxInput.setText("");
        assertFalse(v.menuBinding.confirmButton.isEnabled());
        v.menuBinding.maxInput.setText("90");
        // The first click turns the limit on and reveals limitInput.
        v.menuBinding.limitSwitch.performClick();
        assertEquals(View.VISIBLE, v.menuBinding.limitInput.getVisibility());
        assertEquals(v.getString(R.string.limit_on), v.menuBinding.limitSwitch.getText().toString());
        v.menuBinding.limitInput.setText("10");
        v.menuBinding.confirmButton.performClick();

        assertFalse(v.numberDialog.isShowing());
        assertEquals(v.getString(R.string.vertical_summary_title), v.binding.summaryText.getText().toString());
        assertEquals(v.getString(R.string.mode_without_repetition), v.binding.infoText1.getText().toString());
        assertEquals("1", v.binding.infoText2.getText().toString());
        assertEquals("90", v.binding.infoText3.getText().toString());
        assertEquals("10", v.binding.infoText4.getText().toString());
        assertEquals(View.VISIBLE, v.binding.firstRow.getVisibility());
        assertEquals(View.VISIBLE, v.binding.secondRow.getVisibility());

        // Clicking the switch a second time turns the limit off, and confirming then hides
        // secondRow.
        v.binding.menuButton.performClick();
        v.menuBinding.limitSwitch.performClick();
        v.menuBinding.confirmButton.performClick();
        assertEquals(View.GONE, v.binding.secondRow.getVisibility());
    }

    /**
     * Parts become rows and lines become columns: choosing 4 and 5 yields 4 row entries and 5
     * columns. The third card type maps to cardAdapter.type 1.
     */
    @Test
    public void inputFrameLeadsThroughCardTypeAndSizeToTheBoard() {
        open();
        v.binding.inputFrame.performClick();
        assertTrue(v.dialog.isShowing());
        buildBoard(v.planillaBinding.thirdOptionButton, "4", "5");

        assertFalse(v.dialog.isShowing());
        assertFalse(v.rangeDialog.isShowing());
        assertEquals(View.VISIBLE, v.binding.cardContainer.getVisibility());
        assertEquals(4, v.cardAdapter.rowNumbers.size());
        assertEquals(5, v.cardAdapter.columns);
        assertEquals(1, v.cardAdapter.type);
        assertEquals(v.getString(R.string.title_type_3), v.binding.numberInput.getText().toString());
        assertEquals(View.GONE, v.binding.inputContainer.getVisibility());
        assertEquals(View.VISIBLE, v.binding.optionsButton.getVisibility());
        // Once a board exists, the menu is fixed to defaultRadio and the range choice is hidden.
        assertTrue(v.menuBinding.defaultRadio.isChecked());
        assertEquals(View.GONE, v.menuBinding.rangeRadio.getVisibility());
    }

    @Test
    public void optionsButtonReopensTheSizeDialog() {
        open();
        v.binding.inputFrame.performClick();
        buildBoard(v.planillaBinding.secondOptionButton, "3", "4");
        Dialog built = v.rangeDialog;

        v.binding.optionsButton.performClick();
        // Each press builds a new size dialog rather than reshowing the old one.
        assertNotSame(built, v.rangeDialog);
        assertTrue(v.rangeDialog.isShowing());
        // getInt falls back to 0, so this passes whether POS_PART is stored as 0 or absent.
        assertEquals(0, prefs("OPCIONES_PLANILLAS").getInt("POS_PART", 0));
        assertEquals(3, v.drawnAdapter.items.size());
    }

    /**
     * With modeSwitch turned off no board is needed. In range mode with 1..3 and a limit of 2, two
     * draws give two distinct numbers and a third is refused.
     */
    @Test
    public void rangeDrawTakesEachNumberOnceUpToTheLimit() throws Exception {
        open();
        v.binding.modeSwitch.performClick();
        v.binding.menuButton.performClick();
        v.menuBinding.rangeRadio.performClick();
        confirmRange("1", "3");
        limit("2");
        Set<String> drawn = new HashSet<>();
        drawn.add(draw());
        drawn.add(draw());
        assertEquals(2, drawn.size());
        for (String n : drawn) assertTrue(n, n.matches("[123]"));

        draw();
        assertEquals(v.getString(R.string.limit_reached) + " 2 números.", snack(screen()));
        assertEquals(2, v.historyAdapter.items.size());
        // After a refusal the ball is enabled again, so play can continue.
        assertTrue(v.binding.ballButton.isEnabled());
        // 99999999999 exceeds Integer.MAX_VALUE (2147483647), and the draw answers with the
        // not-a-number message instead of using it as a limit.
        v.menuBinding.limitInput.setText("99999999999");
        draw();
        assertEquals(v.getString(R.string.error_not_a_number), snack(screen()));
        assertTrue(v.binding.ballButton.isEnabled());
    }

    @Test
    public void defaultDrawRunsOnTheDrawThread() throws Exception {
        open();
        v.binding.inputFrame.performClick();
        buildBoard(v.planillaBinding.fourthOptionButton, "2", "3");
        confirmRange("10", "12");
        assertEquals(v.getString(R.string.mode_with_repetition), v.binding.infoText1.getText().toString());
        // Checked right after the press, before any thread is joined: while a draw runs the ball
        // is disabled and busy is true. draw() then presses again and waits for the result.
        v.binding.ballButton.performClick();
        assertFalse(v.binding.ballButton.isEnabled());
        assertTrue(v.busy);
        String n = draw();
        // With a board, the range 10..12 is drawn with repetition, so any of 10, 11 or 12 can
        // appear.
        assertTrue(n, n.matches("1[012]"));
        assertFalse(v.busy);
        assertTrue(v.binding.ballButton.isEnabled());
    }

    @Test
    public void drawnNumberIsShownKeptAndAnnounced() throws Exception {
        open();
        v.binding.modeSwitch.performClick();
        confirmRange("1", "99");
        String n = draw();
        assertEquals(1, v.historyAdapter.items.size());
        assertEquals(n, row(0).title);
        assertEquals("1º", row(0).subtitle);
        // The activity's speech engine is the second element of store.
        TextToSpeech tts = (TextToSpeech) v.store.second;
        // Reports a successful engine start through the shadow's listener; only after that is the
        // number checked as spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(n, shadowOf(tts).getLastSpokenText());

        v.binding.announceSwitch.performClick();
        assertEquals(v.getString(R.string.announce_off), v.binding.announceSwitch.getText().toString());
        shadowOf(tts).clearLastSpokenText();
        draw();
        // The subtitle is the draw's ordinal, so the second draw reads 2º, and with announcing off
        // nothing is spoken.
        assertEquals("2º", row(1).subtitle);
        assertNull(shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void newGameClearsTheDrawAndTheSummary() throws Exception {
        open();
        v.binding.modeSwitch.performClick();
        confirmRange("1", "9");
        draw();
        v.binding.newGameButton.performClick();

        // New game turns modeSwitch back on although this test had turned it off.
        assertTrue(v.binding.modeSwitch.isChecked());
        assertEquals(0, v.historyAdapter.items.size());
        assertEquals("", v.binding.numberText.getText().toString());
        assertEquals("", v.binding.summaryText.getText().toString());
        assertEquals(View.GONE, v.binding.firstRow.getVisibility());
        assertEquals("", v.menuBinding.minInput.getText().toString());
        // minInput is emptied, so confirm is disabled until a new range is typed.
        assertFalse(v.menuBinding.confirmButton.isEnabled());
        assertEquals(View.VISIBLE, v.binding.inputContainer.getVisibility());
    }

    /**
     * With modeSwitch on, which is the state after open(), a draw without a board only shows
     * error_no_board and records nothing.
     */
    @Test
    public void modeSwitchDecidesWhetherADrawNeedsABoard() throws Exception {
        open();
        confirmRange("1", "9");
        draw();
        assertEquals(v.getString(R.string.error_no_board), snack(screen()));
        assertEquals(0, v.historyAdapter.items.size());

        v.binding.modeSwitch.performClick();
        assertFalse(v.binding.modeSwitch.isChecked());
        confirmRange("1", "9");
        assertTrue(draw().matches("[1-9]"));
    }

    /**
     * The vertical screen is opened from Bolillero_Planilla's intent. Closing finishes it without
     * touching ANUNCIOS_INTERT, unlike exitButton, which stores that counter.
     */
    @Test
    public void closeButtonReturnsToTheHorizontalScreen() {
        Bolillero_Planilla p = Robolectric.buildActivity(Bolillero_Planilla.class).setup().get();
        p.binding.verticalButton.performClick();
        Intent intent = shadowOf(p).getNextStartedActivity();
        assertEquals(Bolillero_Planilla_Vertical.class.getName(), intent.getComponent().getClassName());
        v = Robolectric.buildActivity(Bolillero_Planilla_Vertical.class, intent).setup().get();
        v.binding.closeButton.performClick();
        assertTrue(v.isFinishing());
        assertFalse(prefs("ANUNCIO").contains("ANUNCIOS_INTERT"));
    }

    @Test
    public void helpOpensAyudaWithThePlanillaText() {
        open();
        v.binding.helpButton.performClick();
        Intent intent = shadowOf(v).getNextStartedActivity();
        assertEquals(Ayuda.class.getName(), intent.getComponent().getClassName());
        assertEquals(v.getString(R.string.help_planilla_draw), intent.getStringExtra("mensaje_ayuda"));
    }

    @Test
    public void shareCardAppearsAtTheNinthNumberAndOpensTheShareDialog() throws Exception {
        open();
        v.binding.modeSwitch.performClick();
        confirmRange("1", "50");
        // Range 1..50 gives room for nine distinct draws. The share card stays hidden through
        // eight and appears on the ninth.
        for (int i = 0; i < 8; i++) draw();
        assertEquals(View.GONE, v.binding.shareCard.getVisibility());
        draw();
        assertEquals(View.VISIBLE, v.binding.shareCard.getVisibility());
        v.binding.shareCard.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotSame(v.numberDialog, share);
        assertTrue(share.isShowing());
    }

    @Test
    public void exitShowsTheInterstitialAtTwentyExits() {
        // The counter is seeded at 20 and the ad delivery set to complete. The exit then resets
        // the counter to 0.
        prefs("ANUNCIO").edit().putInt("ANUNCIOS_INTERT", 20).commit();
        UnityAds.setTestDelivery(UnityAds.UnityAdsShowCompletionState.COMPLETED);
        open();
        v.binding.exitButton.performClick();
        assertTrue(v.isFinishing());
        assertEquals(0, prefs("ANUNCIO").getInt("ANUNCIOS_INTERT", -1));
    }

    /**
     * With no ad delivered the counter only climbs. Absent becomes 0, 0 becomes 1, and a seeded 20
     * becomes 21 rather than being reset.
     */
    @Test
    public void exitCounterWithoutAnAd() {
        open();
        v.binding.exitButton.performClick();
        assertTrue(v.isFinishing());
        assertEquals(0, prefs("ANUNCIO").getInt("ANUNCIOS_INTERT", -1));

        open();
        v.binding.exitButton.performClick();
        assertEquals(1, prefs("ANUNCIO").getInt("ANUNCIOS_INTERT", -1));

        prefs("ANUNCIO").edit().putInt("ANUNCIOS_INTERT", 20).commit();
        open();
        v.binding.exitButton.performClick();
        assertTrue(v.isFinishing());
        assertEquals(21, prefs("ANUNCIO").getInt("ANUNCIOS_INTERT", -1));
    }

    /**
     * Every bad range is refused with a snackbar inside the number dialog, so the search starts at
     * that dialog's decor view. The dialog stays open, and no summary is written.
     */
    @Test
    public void rangeDialogRefusesBadRanges() {
        open();
        v.binding.menuButton.performClick();
        View dialog = v.numberDialog.getWindow().getDecorView();
        String[][] cases = {
                {"5", "5", v.getString(R.string.error_min_not_below_max)},
                {"", "5", v.getString(R.string.error_fill_range)},
                {"1", "1000", v.getString(R.string.error_max_too_big)},
                {"1", "99999999999", v.getString(R.string.error_not_a_number)},
        };
        for (String[] c : cases) {
            type(c[0], c[1]);
            v.menuBinding.confirmButton.performClick();
            // The message names the case as min..max, so a failure shows which pair broke.
            assertEquals(c[0] + ".." + c[1], c[2], snack(dialog));
            // Another 4 seconds ensure the previous snackbar is gone before the next case raises
            // its own.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            assertTrue(v.numberDialog.isShowing());
        }
        assertEquals("", v.binding.summaryText.getText().toString());
    }

    @Test
    public void sizeDialogRefusesMissingChoicesAndSheetOneNumbersDownTheColumns() {
        open();
        v.binding.inputFrame.performClick();
        // The first card type is chosen through its label rather than its button.
        v.planillaBinding.firstOptionLabel.performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        View size = v.rangeDialog.getWindow().getDecorView();
        v.dialogBinding.acceptButton.performClick();
        assertEquals(v.getString(R.string.error_choose_both), snack(size));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        pickRow(v.dialogBinding.optionsList, "2");
        v.dialogBinding.acceptButton.performClick();
        assertEquals(v.getString(R.string.error_choose_lines), snack(size));
        assertTrue(v.rangeDialog.isShowing());

        pickRow(v.dialogBinding.planillaList, "3");
        v.dialogBinding.acceptButton.performClick();
        assertFalse(v.rangeDialog.isShowing());
        assertEquals(java.util.Arrays.asList("1", "3", "5", "2", "4", "6"), v.mediaHelper.numbers);
        assertEquals(View.VISIBLE, v.binding.firstScroll.getVisibility());
        // This card type leaves the menu in range mode with the default choice hidden, the reverse
        // of the third type.
        assertTrue(v.menuBinding.rangeRadio.isChecked());
        assertEquals(View.GONE, v.menuBinding.defaultRadio.getVisibility());
    }

    @Test
    public void poolIsFilledOncePerGameAndEmptiesWithoutRepeats() throws Exception {
        open();
        v.binding.modeSwitch.performClick();
        v.binding.menuButton.performClick();
        v.menuBinding.rangeRadio.performClick();
        confirmRange("4", "6");
        Set<String> drawn = new HashSet<>();
        drawn.add(draw());
        // Changing the range to 4..9 mid-game does not refill the pool. The next two draws still
        // come from 4..6, so the three draws cover exactly 4, 5 and 6.
        confirmRange("4", "9");
        drawn.add(draw());
        drawn.add(draw());
        assertEquals(new HashSet<>(java.util.Arrays.asList("4", "5", "6")), drawn);

        draw();
        // A fourth draw finds the pool empty, reports it and records nothing.
        assertEquals(v.getString(R.string.all_numbers_drawn), snack(screen()));
        assertEquals(3, v.historyAdapter.items.size());
        assertTrue(v.binding.ballButton.isEnabled());

        // Switching the radio away and back clears the history. The next confirmed range, 7..8, is
        // then the one drawn from.
        v.menuBinding.defaultRadio.performClick();
        v.menuBinding.rangeRadio.performClick();
        assertEquals(0, v.historyAdapter.items.size());
        confirmRange("7", "8");
        assertTrue(draw().matches("[78]"));
    }
}
