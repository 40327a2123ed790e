/*
 * Robolectric tests drive the Bolillero draw screen through its view binding. Each test launches
 * the activity with a mode extra and an optional exclusion count, fills the range fields and
 * clicks the draw button. It then waits for the background animation thread and the main looper
 * before checking the result, count, history list, snackbars and started intents. Every helper
 * works on the shared field a, so start must run first in a test. Refusals are read from the
 * newest snackbar, which is then left to time out so that the next one is not queued behind it.
 */
package sorteo.bing.cerberus.BOLILLERO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sorteo.bing.cerberus.Ayuda;
import sorteo.bing.cerberus.R;

@RunWith(RobolectricTestRunner.class)
public class BolilleroTest {
    /**
     * Application context, used both to seed the "AJUSTE" preferences the screen reads and to
     * resolve the expected strings.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Activity under test. Each call to start replaces it, so tests that call start inside a loop
     * get a fresh screen on every pass.
     */
    private Bolillero a;

    @After
    public void tearDown() {
        // Turns off the ad test delivery that the share-card test switches on, so that setting
        // does not carry into the next test.
        MobileAds.setTestDelivery(false);
    }

    /** Starts the screen as the home screen's PrintDialogListener does; draws last 1 ms. */
    private void start(boolean withRepetition, String salex) {
        // commit writes synchronously, so the speed value is already stored when the activity
        // below reads its preferences during creation.
        ctx.getSharedPreferences("AJUSTE", 0).edit().putInt("VELOCIDAD_BOLILLERO", 1).commit();
        // A true "CON Y SIN REP" gives the with-repetition mode and false gives the pool mode, as
        // the modeTitle checks show. SALEX is added only when non-null, so an empty string still
        // reaches the screen.
        Intent intent = new Intent(ctx, Bolillero.class).putExtra("CON Y SIN REP", withRepetition);
        if (salex != null) intent.putExtra("SALEX", salex);
        // setup() runs the activity through create, start and resume, so the binding is ready when
        // start returns.
        a = Robolectric.buildActivity(Bolillero.class, intent).setup().get();
    }

    private void range(String min, String max) {
        a.binding.minInput.setText(min);
        a.binding.maxInput.setText(max);
    }

    private void press() throws InterruptedException {
        a.binding.drawButton.performClick();
        settle();
    }

    private void settle() throws InterruptedException {
        // The thread set is a snapshot of live threads. If the animation has already ended, no
        // thread matches and nothing is joined; join(5000) caps the wait when one does match.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ("DrawAnimationThread".equals(t.getName())) t.join(5000);
        }
        // Runs the main-looper tasks the animation thread posted, such as writing the result and
        // re-enabling the button, so assertions see the finished draw.
        shadowOf(getMainLooper()).idle();
    }

    private String draw() throws InterruptedException {
        press();
        return text(a.binding.resultText);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private String str(int id) {
        return ctx.getString(id);
    }

    /**
     * Text of the newest snackbar on the screen, which is then left to time out: material holds a
     * snackbar queued behind another one only weakly, so a garbage collection would drop it.
     */
    private String snack() {
        // One second of looper time lets a snackbar that was just requested be added to the
        // content view.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ViewGroup content = a.findViewById(android.R.id.content);
        String found = null;
        // Walks from the last child backwards and stops at index 1. Child 0 is the screen's own
        // layout, and the most recently added snackbar is met first.
        for (int i = content.getChildCount() - 1; i > 0 && found == null; i--) {
            TextView t = content.getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
            if (t != null) found = t.getText().toString();
        }
        // Three more seconds let the snackbar time out before the next action, so a following
        // refusal does not queue behind it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return found;
    }

    private void assertRefused(String message) {
        assertEquals(message, snack());
        // Checks that a refused draw gives the button back instead of leaving it disabled as it is
        // during an animation.
        assertTrue(a.binding.drawButton.isEnabled());
    }

    private static void layout(View v) {
        // Fixed 720x1280 exact specs make the RecyclerView bind its rows. Without a layout pass,
        // findViewHolderForAdapterPosition returns null.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
    }

    private List<String> labels(RecyclerView list, int id) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Relies on every item fitting inside the 1280 px height. A position laid out off
            // screen would have no holder here.
            out.add(text(list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)));
        }
        return out;
    }

    @Test
    public void drawWithRepetitionShowsTheNumberAndTheCount() throws Exception {
        start(true, null);
        assertEquals(str(R.string.mode_with_repetition), text(a.binding.modeTitle));
        range("1", "5");
        a.binding.drawButton.performClick();
        // Checked between the click and settle: the button stays disabled while the animation
        // runs.
        assertFalse(a.binding.drawButton.isEnabled());
        settle();
        int n = Integer.parseInt(text(a.binding.resultText));
        assertTrue(n >= 1 && n <= 5);
        assertTrue(a.binding.drawButton.isEnabled());
        assertEquals(View.VISIBLE, a.binding.totalLabel.getVisibility());
        assertEquals("1", text(a.binding.countText));
    }

    @Test
    public void limitSwitchStopsTheDrawAfterTheCount() throws Exception {
        start(true, null);
        range("1", "9");
        a.binding.repsSwitch.performClick();
        assertEquals(View.VISIBLE, a.binding.repsInput.getVisibility());
        a.binding.repsInput.setText("2");
        draw();
        draw();
        // Clearing the result before the refused press shows that a refusal writes nothing to it.
        a.binding.resultText.setText("");
        press();
        // The limit message is built as the limit_reached text, then " 2 ", then the numbers
        // suffix; here the limit is 2.
        assertRefused(str(R.string.limit_reached) + " 2 " + str(R.string.bolillero_numbers_suffix));
        assertEquals("", text(a.binding.resultText));
        assertEquals("2", text(a.binding.countText));
        // Turning the switch off both hides the quantity field and clears it, so an old limit is
        // not reused.
        a.binding.repsSwitch.performClick();
        assertEquals(View.GONE, a.binding.repsInput.getVisibility());
        assertEquals("", text(a.binding.repsInput));
    }

    @Test
    public void exclusionCountLeavesOutNumbersDrawnThatManyTimes() throws Exception {
        // A SALEX of "2" lets each number be drawn twice. In range 1–2, four draws must sort to
        // 1,1,2,2, and a fifth draw is refused with the count still at 4.
        start(true, "2");
        range("1", "2");
        List<String> drawn = new ArrayList<>();
        for (int i = 0; i < 4; i++) drawn.add(draw());
        drawn.sort(null);
        assertEquals(Arrays.asList("1", "1", "2", "2"), drawn);
        press();
        assertRefused(str(R.string.all_numbers_drawn));
        assertEquals("4", text(a.binding.countText));
    }

    @Test
    public void drawWithoutRepetitionTakesFromThePoolAndLocksTheRange() throws Exception {
        start(false, null);
        assertEquals(str(R.string.mode_without_repetition), text(a.binding.modeTitle));
        range("3", "7");
        int n = Integer.parseInt(draw());
        assertTrue(n >= 3 && n <= 7);
        // After the first draw in pool mode, both range fields are disabled so the pool cannot
        // change mid-game.
        assertFalse(a.binding.minInput.isEnabled());
        assertFalse(a.binding.maxInput.isEnabled());
        assertTrue(a.binding.drawButton.isEnabled());
    }

    @Test
    public void historyRowsCarryTheOrdinalAndToggleOnTap() throws Exception {
        start(true, null);
        range("1", "9");
        String first = draw();
        String second = draw();
        RecyclerView list = a.binding.historyList;
        assertEquals(Arrays.asList(first, second), labels(list, R.id.bolillero_history_number));
        // Each history row pairs the number with its ordinal ("1º", "2º") in draw order.
        assertEquals(Arrays.asList("1º", "2º"), labels(list, R.id.bolillero_history_ordinal));
        View row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bolillero_history_row);
        // Tapping a row switches its background to border_default, and a second tap switches it to
        // text_dark.
        row.performClick();
        assertEquals(ctx.getColor(R.color.border_default), ((ColorDrawable) row.getBackground()).getColor());
        row.performClick();
        assertEquals(ctx.getColor(R.color.text_dark), ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void drawnNumbersAreSpokenWithTheSavedVoiceUntilSpeechIsTurnedOff() throws Exception {
        // The saved floats 1.5 and 0.5 show up as 150 and 50 in the engine's params bundle, scaled
        // by 100.
        ctx.getSharedPreferences("AJUSTE", 0).edit().putFloat("TONO", 1.5f).putFloat("VELOCIDAD", 0.5f).commit();
        start(true, null);
        range("1", "9");
        String first = draw();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ShadowTextToSpeech engine = shadowOf(tts);
        // Init is reported only after the first draw, yet the first number is still spoken, so
        // speech waits for a successful init.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(first, engine.getLastSpokenText());
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        assertEquals(150, params.getInt("pitch"));
        assertEquals(50, params.getInt("rate"));
        // The volume button turns speech off: the next draw adds nothing to the spoken list. A
        // second click turns it back on for the third draw.
        a.binding.volumeButton.performClick();
        draw();
        assertEquals(1, engine.getSpokenTextList().size());
        a.binding.volumeButton.performClick();
        String third = draw();
        assertEquals(Arrays.asList(first, third), engine.getSpokenTextList());
    }

    @Test
    public void shareCardFromEightNumbersSharesThemSortedAndGivesTheBannerBack() throws Exception {
        MobileAds.setTestDelivery(true);
        start(true, null);
        shadowOf(getMainLooper()).idle();
        View container = a.binding.adContainer;
        // With test delivery on, the banner view is already attached to adContainer after the
        // first idle.
        assertSame(container, a.ads.getParent());
        range("1", "99");
        List<String> drawn = new ArrayList<>();
        // Seven draws keep the share card hidden; the eighth makes it visible.
        for (int i = 0; i < 7; i++) drawn.add(draw());
        assertEquals(View.GONE, a.binding.shareCard.getVisibility());
        drawn.add(draw());
        assertEquals(View.VISIBLE, a.binding.shareCard.getVisibility());

        a.binding.shareCard.performClick();
        // Opening the share dialog hides the banner container while the dialog is up.
        assertEquals(View.GONE, container.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView cards = dialog.findViewById(R.id.bolillero_share_list);
        assertEquals(drawn, labels(cards, R.id.bolillero_card_label));
        dialog.findViewById(R.id.bolillero_share_sort).performClick();
        List<Integer> sorted = new ArrayList<>();
        // The sort button orders numerically, so the expected list is sorted as Integers; for
        // example 10 comes after 9, not after 1.
        for (String s : drawn) sorted.add(Integer.valueOf(s));
        sorted.sort(null);
        List<String> sortedText = new ArrayList<>();
        for (Integer i : sorted) sortedText.add(String.valueOf(i));
        assertEquals(sortedText, labels(cards, R.id.bolillero_card_label));

        dialog.findViewById(R.id.bolillero_share_button).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the subject string, then ": ", then the sorted numbers joined by ",
        // ".
        assertEquals(str(R.string.bolillero_share_subject) + ": " + String.join(", ", sortedText),
                send.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(getMainLooper()).idle();
        // After the chooser starts and the looper idles, the dialog is closed and the banner
        // container is shown again.
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void resetHelpAndCloseButtons() throws Exception {
        start(true, null);
        range("1", "9");
        draw();
        a.binding.drawButton.performClick();
        // Reset is pressed while a draw is still animating. That draw still completes, so the
        // range stays and the history holds 2 entries.
        a.binding.resetButton.performClick();
        settle();
        assertEquals("1", text(a.binding.minInput));
        assertEquals(2, a.binding.historyList.getAdapter().getItemCount());
        // A reset with no draw running clears the result, range, count and history.
        a.binding.resetButton.performClick();
        assertEquals("", text(a.binding.resultText));
        assertEquals("", text(a.binding.minInput));
        assertEquals(View.GONE, a.binding.countText.getVisibility());
        assertEquals(0, a.binding.historyList.getAdapter().getItemCount());
        a.binding.helpButton.performClick();
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(Ayuda.class.getName(), help.getComponent().getClassName());
        assertEquals(str(R.string.bolillero_help), help.getStringExtra("mensaje_ayuda"));
        a.binding.closeButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rangeChecksRefuseWithTheirMessageInBothModes() throws Exception {
        // Each range check runs once with repetition and once without, on a fresh screen each
        // time.
        for (boolean withRepetition : new boolean[]{true, false}) {
            start(withRepetition, null);
            String[][] cases = {
                    {"", "5", str(R.string.error_fill_range)},
                    {"-", "5", str(R.string.error_not_a_number)},
                    {"5", "5", str(R.string.error_min_not_below_max)},
                    {"1", "1000", str(R.string.error_max_too_big)},
            };
            for (String[] c : cases) {
                range(c[0], c[1]);
                press();
                assertRefused(c[2]);
                assertEquals("", text(a.binding.resultText));
                // A refused draw must not lock the range fields, unlike a successful pool draw.
                assertTrue(a.binding.minInput.isEnabled());
            }
            // A negative minimum is allowed; -3 to 999 passes every check.
            range("-3", "999");
            int n = Integer.parseInt(draw());
            assertTrue(n >= -3 && n <= 999);
        }
    }

    @Test
    public void poolNeverRepeatsAndReportsAllNumbersDrawnUntilReset() throws Exception {
        start(false, null);
        range("1", "3");
        HashSet<String> drawn = new HashSet<>();
        for (int i = 0; i < 3; i++) drawn.add(draw());
        // The pool for 1–3 yields each number exactly once in three draws, and a fourth is
        // refused.
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "3")), drawn);
        press();
        assertRefused(str(R.string.all_numbers_drawn));
        assertEquals("3", text(a.binding.countText));
        // Reset unlocks the range fields, so a new range of 8–9 can be drawn from.
        a.binding.resetButton.performClick();
        range("8", "9");
        int n = Integer.parseInt(draw());
        assertTrue(n == 8 || n == 9);
    }

    @Test
    public void limitAppliesInEveryModeAndMustBeWritten() throws Exception {
        start(true, null);
        range("1", "9");
        a.binding.repsSwitch.performClick();
        press();
        // With the switch on and the quantity field empty, the draw is refused before any number
        // is taken.
        assertRefused(str(R.string.error_limit_empty));
        assertEquals("", text(a.binding.resultText));

        String reached = str(R.string.limit_reached) + " 1 " + str(R.string.bolillero_numbers_suffix);
        for (String salex : new String[]{null, "3"}) {
            // A null salex gives pool mode; "3" gives repetition mode with an exclusion count of
            // 3. The limit of 1 must stop both.
            start(salex != null, salex);
            range("1", "9");
            a.binding.repsSwitch.performClick();
            press();
            assertRefused(str(R.string.error_limit_empty));
            a.binding.repsInput.setText("1");
            draw();
            press();
            assertRefused(reached);
            assertEquals("1", text(a.binding.countText));
        }
        a.binding.resetButton.performClick();
        assertFalse(a.binding.repsSwitch.isChecked());
        // Reset also turns the limit switch off and restores its off label.
        assertEquals(str(R.string.limit_off), text(a.binding.repsSwitch));
    }

    @Test
    public void emptyExclusionCountIsRefused() throws Exception {
        start(true, "");
        range("1", "9");
        press();
        // An empty exclusion count is refused even when a valid limit is set, and no count is ever
        // shown.
        assertRefused(str(R.string.bolillero_error_exclusion_empty));
        a.binding.repsSwitch.performClick();
        a.binding.repsInput.setText("5");
        press();
        assertRefused(str(R.string.bolillero_error_exclusion_empty));
        assertEquals(View.GONE, a.binding.countText.getVisibility());
    }
}
