/*
 * Robolectric tests cover Bolillero_Planilla, a screen that builds a board of one of four types
 * from a size dialog and then draws numbers onto it. The build helper chains the steps the screen
 * needs, in order. It starts the activity with a draw speed of 10, taps the options frame to open
 * the type picker and taps a type to open the size dialog. It then picks a parts row and a lines
 * row and accepts. The draw helper clicks the ball button, joins the animation thread and idles
 * the main looper. The snack helper searches the whole view tree for snackbar text, and exit
 * counting is read from the "ANUNCIO" preferences.
 */
package sorteo.bing.cerberus.BolilleroPlanilla;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import adapters.NumberAdapter;
import app.list.HistoryItem;
import sorteo.bing.cerberus.Ayuda;
import sorteo.bing.cerberus.R;

@RunWith(RobolectricTestRunner.class)
public class BolilleroPlanillaTest {

    @After
    public void tearDown() {
        // Clears the ad test delivery that the interstitial test sets, so a COMPLETED state does
        // not carry into other tests.
        UnityAds.setTestDelivery(null);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Bolillero_Planilla start() {
        // Stored with commit before the activity is built, so its creation reads this draw speed.
        app().getSharedPreferences("AJUSTE", 0).edit().putInt("VELOCIDAD_BOLILLERO", 10).commit();
        return Robolectric.buildActivity(Bolillero_Planilla.class,
                new Intent(app(), Bolillero_Planilla.class)).setup().get();
    }

    private static void openSizeDialog(Bolillero_Planilla p, int type) {
        p.binding.optionsFrame.performClick();
        // Types 1 to 4 map to array slots 0 to 3. The array mixes buttons and labels; both act as
        // tap targets, as the first test taps thirdOptionLabel.
        View[] types = {p.optionsBinding.firstOptionButton, p.optionsBinding.secondOptionLabel,
                p.optionsBinding.thirdOptionButton, p.optionsBinding.fourthOptionLabel};
        types[type - 1].performClick();
        // 200 ms of looper time lets the picker close and the size dialog open before the caller
        // reads dialogBinding.
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
    }

    private static List<String> labels(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads only the attached child views, not the adapter, so rows that were never laid out
        // are missing from the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitulo)).getText().toString());
        }
        return out;
    }

    private static void pick(RecyclerView list, String label) {
        int i = labels(list).indexOf(label);
        // Fails with the labels actually present, so a wrong size choice is easy to spot.
        if (i < 0) fail("no row " + label + " in " + labels(list));
        list.getChildAt(i).performClick();
        ShadowLooper.idleMainLooper(50, MILLISECONDS);
    }

    private static Bolillero_Planilla build(int type, String parts, String lines) {
        Bolillero_Planilla p = start();
        openSizeDialog(p, type);
        pick(p.dialogBinding.optionsList, parts);
        pick(p.dialogBinding.planillaList, lines);
        p.dialogBinding.acceptButton.performClick();
        shadowOf(getMainLooper()).idle();
        return p;
    }

    private static void collectSnack(View v, List<TextView> out) {
        // The walk is depth-first, so views added later come later in out; snack takes the last
        // match as the newest.
        if (v.getId() == R.id.snackbar_text) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectSnack(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The newest snackbar's text; it then times out, so none queues (weakly held) behind it. */
    private static String snack(View root) {
        // 600 ms lets the snackbar appear; the 3 s after the search lets it time out.
        ShadowLooper.idleMainLooper(600, MILLISECONDS);
        List<TextView> found = new ArrayList<>();
        collectSnack(root.getRootView(), found);
        ShadowLooper.idleMainLooper(3, SECONDS);
        return found.isEmpty() ? null : found.get(found.size() - 1).getText().toString();
    }

    private static void range(Bolillero_Planilla p, String from, String to) {
        p.binding.rangeStartInput.setText(from);
        p.binding.rangeEndInput.setText(to);
    }

    private static void draw(Bolillero_Planilla p) throws InterruptedException {
        p.binding.ballButton.performClick();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ("DrawAnimationThread".equals(t.getName())) t.join(5000);
        }
        shadowOf(getMainLooper()).idle();
    }

    private static String lastHistory(Bolillero_Planilla p) {
        HistoryItem h = (HistoryItem) p.itemAdapter.items.get(p.itemAdapter.items.size() - 1);
        // Title and subtitle joined by a space give strings such as "42 1º": the number, then its
        // ordinal.
        return h.title + " " + h.subtitle;
    }

    private static boolean visible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    @Test
    public void optionsFrameOpensTheTypePickerAndAChosenTypeOpensTheSizeDialog() {
        Bolillero_Planilla p = start();
        p.binding.optionsFrame.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertNotNull(picker.findViewById(R.id.planilla_draw_type_1_button));
        p.optionsBinding.thirdOptionLabel.performClick();
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        assertFalse(picker.isShowing());
        assertTrue(p.numberDialog.isShowing());
        assertEquals(p.getString(0x7f12015b), p.dialogBinding.titleText.getText().toString());
        assertEquals(19, p.dialogBinding.optionsList.getAdapter().getItemCount());
        assertEquals(Arrays.asList("2", "3", "4", "5", "6"), labels(p.dialogBinding.planillaList));
    }

    @Test
    public void acceptBuildsTheBoardOfEachType() {
        int[] titles = {0x7f12007a, 0x7f120057, 0x7f12015b, 0x7f120022};
        for (int type = 1; type <= 4; type++) {
            // Each type is built with 2 parts and 3 lines on a fresh activity.
            Bolillero_Planilla p = build(type, "2", "3");
            assertFalse(p.numberDialog.isShowing());
            assertFalse(visible(p.binding.inputContainer));
            assertTrue(visible(p.binding.resetButton));
            assertEquals(p.getString(titles[type - 1]), p.binding.titleText.getText().toString());
            // Type 1 shows primaryScroll, type 2 secondaryScroll, and types 3 and 4 share
            // gridContainer.
            View board = type == 1 ? p.binding.primaryScroll
                    : type == 2 ? p.binding.secondaryScroll : p.binding.gridContainer;
            assertTrue("type " + type, visible(board));
            assertEquals(type == 1, p.binding.manualRadio.isChecked());
            // The manual radio is checked and shown only for type 1; the other types show the grid
            // toggle instead.
            assertEquals(type == 1, visible(p.binding.manualRadio));
            assertEquals(type != 1, visible(p.binding.gridToggle));
        }
    }

    @Test
    public void resetButtonReopensTheSizeDialog() {
        Bolillero_Planilla p = build(2, "2", "3");
        p.binding.resetButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(p.numberDialog.isShowing());
        // For type 2, the reopened dialog offers 3 line choices.
        assertEquals(3, p.dialogBinding.planillaList.getAdapter().getItemCount());
    }

    @Test
    public void sequentialDrawShowsTheNumberAddsItToHistoryAndAnnouncesItWhenSwitchedOn()
            throws InterruptedException {
        Bolillero_Planilla p = build(3, "2", "3");
        range(p, "1", "90");
        draw(p);
        String n = p.binding.numberText.getText().toString();
        int value = Integer.parseInt(n);
        assertTrue(value >= 1 && value <= 90);
        // The first draw is stored in history with ordinal 1º.
        assertEquals(n + " 1º", lastHistory(p));
        assertTrue(p.binding.ballButton.isEnabled());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(n, shadowOf(tts).getLastSpokenText());

        // Switching announcing off changes the switch label. The next draw still adds a 2º history
        // entry, but nothing is spoken.
        p.binding.announceSwitch.performClick();
        assertEquals(p.getString(0x7f12012c), p.binding.announceSwitch.getText().toString());
        shadowOf(tts).clearLastSpokenText();
        draw(p);
        assertEquals(2, p.itemAdapter.items.size());
        assertTrue(lastHistory(p).endsWith(" 2º"));
        // clearLastSpokenText before the draw makes null mean that the draw spoke nothing.
        assertNull(shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void sequentialDrawIsRefusedWhenNoBoardIsShown() throws InterruptedException {
        Bolillero_Planilla p = start();
        range(p, "1", "90");
        draw(p);
        // With no board built, the draw is refused and leaves both the number and the history
        // empty.
        assertEquals(p.getString(0x7f12012d), snack(p.binding.ballButton));
        assertEquals("", p.binding.numberText.getText().toString());
        assertEquals(0, p.itemAdapter.items.size());
    }

    @Test
    public void manualDrawsTakeEveryPoolNumberOnceThenRefuseAndShowTheShareCardAtNine()
            throws InterruptedException {
        Bolillero_Planilla p = build(1, "2", "3");
        // A type 1 board with range 1–9 has nine numbers to give, and each draw must be a new one.
        range(p, "1", "9");
        HashSet<String> seen = new HashSet<>();
        for (int i = 1; i <= 9; i++) {
            assertFalse(visible(p.binding.shareCard));
            draw(p);
            String n = p.binding.numberText.getText().toString();
            assertTrue(n, Integer.parseInt(n) >= 1 && Integer.parseInt(n) <= 9);
            seen.add(n);
        }
        assertEquals(9, seen.size());
        // The share card appears only once the ninth number is drawn.
        assertTrue(visible(p.binding.shareCard));
        draw(p);
        // A tenth draw is refused and the history stays at nine entries.
        assertEquals(p.getString(0x7f1200e0), snack(p.binding.ballButton));
        assertEquals(9, p.itemAdapter.items.size());

        p.binding.shareCard.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void limitSwitchCapsTheNumberOfDraws() throws InterruptedException {
        Bolillero_Planilla p = build(3, "2", "3");
        range(p, "1", "90");
        p.binding.limitSwitch.performClick();
        assertEquals(p.getString(0x7f120172), p.binding.limitSwitch.getText().toString());
        assertTrue(visible(p.binding.quantityInput));
        draw(p);
        // With the limit switch on and no quantity, the draw is refused.
        assertEquals(p.getString(0x7f1200dc), snack(p.binding.ballButton));
        p.binding.quantityInput.setText("2");
        // With a quantity of 2, three draws add only 2 entries. The third is refused with the
        // message that ends in " 2 números.".
        draw(p);
        draw(p);
        draw(p);
        assertEquals(2, p.itemAdapter.items.size());
        assertEquals(p.getString(0x7f1200db) + " 2 números.", snack(p.binding.ballButton));
        assertTrue(p.binding.ballButton.isEnabled());
        // 99999999999 is above the largest int and gets its own refusal message, while the button
        // stays enabled.
        p.binding.quantityInput.setText("99999999999");
        draw(p);
        assertEquals(p.getString(0x7f1200d8), snack(p.binding.ballButton));
        assertTrue(p.binding.ballButton.isEnabled());

        // Turning the limit off hides and clears the quantity, so a further draw is allowed and
        // history reaches 3.
        p.binding.limitSwitch.performClick();
        assertEquals(p.getString(0x7f120171), p.binding.limitSwitch.getText().toString());
        assertFalse(visible(p.binding.quantityInput));
        assertEquals("", p.binding.quantityInput.getText().toString());
        draw(p);
        assertEquals(3, p.itemAdapter.items.size());
    }

    @Test
    public void newGameAndPlanillaSwitchClearTheBoardAndHistory() throws InterruptedException {
        Bolillero_Planilla p = build(2, "2", "3");
        range(p, "1", "90");
        draw(p);
        // New game empties the history, number and range, hides the board and shows the inputs
        // again, with gridToggle and planillaSwitch checked.
        p.binding.newGameButton.performClick();
        assertEquals(0, p.itemAdapter.items.size());
        assertEquals("", p.binding.numberText.getText().toString());
        assertEquals("", p.binding.rangeStartInput.getText().toString());
        assertFalse(visible(p.binding.secondaryScroll));
        assertTrue(visible(p.binding.inputContainer));
        assertTrue(p.binding.gridToggle.isChecked());
        assertTrue(p.binding.planillaSwitch.isChecked());

        p = build(1, "2", "3");
        // On a type 1 board, turning planillaSwitch off hides the board and reset button and shows
        // the radio and grid controls.
        p.binding.planillaSwitch.performClick();
        assertFalse(visible(p.binding.primaryScroll));
        assertTrue(visible(p.binding.inputContainer));
        assertFalse(visible(p.binding.resetButton));
        assertTrue(visible(p.binding.manualRadio));
        assertTrue(visible(p.binding.gridToggle));
        assertTrue(visible(p.binding.gridToggleLabel));
    }

    @Test
    public void helpOpensAyudaWithThePlanillaHelpText() {
        Bolillero_Planilla p = start();
        p.binding.helpButton.performClick();
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(Ayuda.class.getName(), next.getComponent().getClassName());
        assertEquals(p.getString(0x7f1200d0), next.getStringExtra("mensaje_ayuda"));
    }

    @Test
    public void titleDoneKeyDropsTheFocus() {
        Bolillero_Planilla p = start();
        assertTrue(p.binding.titleText.requestFocus());
        // Pressing the IME done action on the title field takes focus away from it.
        p.binding.titleText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(p.binding.titleText.hasFocus());
    }

    private static SharedPreferences ads() {
        return app().getSharedPreferences("ANUNCIO", 0);
    }

    @Test
    public void exitAndBackCountTowardsTheInterstitialAndFinish() {
        // A stored counter of 5 becomes 6 after the exit button and 7 after back. Both paths
        // finish the screen and count once each.
        ads().edit().putInt("ANUNCIOS_INTERT", 5).commit();
        Bolillero_Planilla p = start();
        p.binding.exitButton.performClick();
        assertTrue(p.isFinishing());
        assertEquals(6, ads().getInt("ANUNCIOS_INTERT", -1));

        p = start();
        p.onBackPressed();
        assertTrue(p.isFinishing());
        assertEquals(7, ads().getInt("ANUNCIOS_INTERT", -1));
    }

    @Test
    public void interstitialIsShownOnTheFirstExitAndFromTwentyOn() {
        // With no stored counter, the first exit leaves it at 0.
        Bolillero_Planilla p = start();
        p.binding.exitButton.performClick();
        assertTrue(p.isFinishing());
        assertEquals(0, ads().getInt("ANUNCIOS_INTERT", -1));

        // At 20 with no ad delivered, the exit still counts up to 21.
        ads().edit().putInt("ANUNCIOS_INTERT", 20).commit();
        p = start();
        p.binding.exitButton.performClick();
        assertTrue(p.isFinishing());
        assertEquals(21, ads().getInt("ANUNCIOS_INTERT", -1));

        // When test delivery reports a completed ad, the counter is reset to 0 on exit.
        UnityAds.setTestDelivery(UnityAds.UnityAdsShowCompletionState.COMPLETED);
        p = start();
        p.binding.exitButton.performClick();
        assertTrue(p.isFinishing());
        assertEquals(0, ads().getInt("ANUNCIOS_INTERT", -1));
    }

    @Test
    public void sizeDialogRefusesAMissingChoiceAndOffersLinesByType() {
        Bolillero_Planilla p = start();
        openSizeDialog(p, 1);
        assertEquals(Arrays.asList("3", "4", "5"), labels(p.dialogBinding.planillaList));
        View accept = p.dialogBinding.acceptButton;
        // Accepting with nothing picked is refused. After picking only a line, the refusal message
        // is a different one.
        accept.performClick();
        assertEquals(p.getString(0x7f1200d7), snack(accept));
        pick(p.dialogBinding.planillaList, "4");
        accept.performClick();
        assertEquals(p.getString(0x7f1200d6), snack(accept));
        // Refusals keep the size dialog open and build no board, so reset stays hidden.
        assertTrue(p.numberDialog.isShowing());
        assertFalse(visible(p.binding.resetButton));

        p.numberDialog.dismiss();
        openSizeDialog(p, 2);
        pick(p.dialogBinding.optionsList, "3");
        accept = p.dialogBinding.acceptButton;
        accept.performClick();
        assertEquals(p.getString(0x7f1200e2), snack(accept));
        assertTrue(p.numberDialog.isShowing());
        assertEquals(Arrays.asList("3", "4", "5"), labels(p.dialogBinding.planillaList));

        p.numberDialog.dismiss();
        openSizeDialog(p, 4);
        assertEquals(p.getString(0x7f120022), p.dialogBinding.titleText.getText().toString());
        assertEquals(Arrays.asList("2", "3", "4", "5", "6"), labels(p.dialogBinding.planillaList));
        RecyclerView.Adapter parts = p.dialogBinding.optionsList.getAdapter();
        assertEquals(-1, parts.getItemViewType(5));
        assertEquals(1, parts.getItemViewType(6));
    }

    @Test
    public void eachBoardTypeLaysOutItsCells() {
        Bolillero_Planilla p = build(1, "2", "3");
        // The type 1 board fills by columns: the cell in row r and column c holds r + parts·c.
        // With 2 parts and 3 lines, the rows read 1,3,5 and 2,4,6, and the grid has a span of 3.
        assertEquals(Arrays.asList("1", "3", "5", "2", "4", "6"), p.verticalAdapter.numbers);
        assertEquals(3, ((GridLayoutManager) p.binding.verticalGrid.getLayoutManager()).getSpanCount());
        assertEquals(2, p.binding.verticalRowList.getAdapter().getItemCount());
        assertEquals(1, ((NumberAdapter) p.binding.verticalRowList.getAdapter()).kind);
        p = build(1, "3", "4");
        // The same rule with 3 parts and 4 lines gives rows 1,4,7,10 / 2,5,8,11 / 3,6,9,12.
        assertEquals(Arrays.asList("1", "4", "7", "10", "2", "5", "8", "11", "3", "6", "9", "12"),
                p.verticalAdapter.numbers);

        p = build(2, "2", "3");
        // The type 2 board numbers its cells from 0. Positions carry row 1 for the first three
        // cells and row 2 for the next three, matching 3 columns and 2 row headers.
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "5"), p.gridHelper.numbers);
        StringBuilder rows = new StringBuilder();
        for (app.bingo.planilla.NumberPair pair : p.gridHelper.positions) rows.append(pair.row);
        assertEquals("111222", rows.toString());
        assertEquals(3, p.binding.columnList.getAdapter().getItemCount());
        assertEquals(2, p.binding.rowList.getAdapter().getItemCount());
        assertEquals(0, ((NumberAdapter) p.binding.rowList.getAdapter()).kind);
        assertEquals(3, ((GridLayoutManager) p.binding.cellGrid.getLayoutManager()).getSpanCount());

        p = build(4, "3", "5");
        // With 3 parts and 5 lines, type 4 sets the grid adapter type to 2 and has 3 cell rows of
        // 5 columns each.
        assertEquals(2, p.gridAdapter.type);
        assertEquals(3, p.gridAdapter.rowNumbers.size());
        assertEquals(5, p.gridAdapter.columns);
        assertEquals(3, p.gridAdapter.cells.size());
        assertEquals(Arrays.asList("v", "v", "v", "v", "v"), p.gridAdapter.cells.get(2));
        p = build(3, "2", "6");
        // Type 3 sets the adapter type to 1 and keeps one column number per line; here 6 lines
        // give 6 column numbers.
        assertEquals(1, p.gridAdapter.type);
        assertEquals(6, p.gridAdapter.columnNumbers.size());
    }
}
