/*
 * Robolectric tests of the home screen (MainActivity) and the screens it opens. Each test builds a
 * fresh activity, clicks a button or a row in one of its dialogs, and drains the main looper. It
 * then reads, from the activity's shadow, the next activity the screen tried to start. Theme tests
 * write a "BORDE" color resource into the "AJUSTE" preferences before building a screen, then
 * compare that screen's status bar color with the color. The visit test reads the "CALIFICAR"
 * preferences that each home launch updates.
 */
package sorteo.bing.cerberus.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import sorteo.bing.cerberus.Ayuda;
import sorteo.bing.cerberus.BOLILLERO.Bolillero;
import sorteo.bing.cerberus.BolilleroPlanilla.Bolillero_Planilla;
import sorteo.bing.cerberus.Main.ajuste.AjustePrincipal;
import sorteo.bing.cerberus.Planillas.Planillas;
import sorteo.bing.cerberus.R;
import sorteo.bing.cerberus.SorteoPalabras.SorteosPalabras;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The eight border color resources the settings screen can save. The theme test loops over all
     * of them, so each one has its status bar color checked.
     */
    static final int[] BORDERS = {R.color.border_default, R.color.border_green, R.color.border_orange,
            R.color.border_red, R.color.border_purple, R.color.border_teal, R.color.border_pink, R.color.border_brown};

    /**
     * Opens one of the app's private preference files by name, so tests can seed or read what the
     * activities store.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static MainActivity home() {
        // setup() drives create, start, resume and visible, so the returned screen has its views
        // and listeners in place.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent click(Activity activity, int id) {
        // The click may post work to the main looper, so idling before reading the shadow lets
        // posted startActivity calls run. getNextStartedActivity consumes the intent, so each call
        // returns only what this click started, or null if nothing started.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent clickIn(Dialog dialog, Activity activity, int id) {
        // Same as click, but the view is looked up in the dialog, while the started intent is
        // recorded on the activity that owns the dialog.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static int primary(Activity activity) {
        // The status bar color stands in for the theme's primary color, which the tests compare
        // with the saved border.
        return activity.getWindow().getStatusBarColor();
    }

    @Test
    public void everyScreenTakesTheThemeOfTheSavedBorder() {
        for (int border : BORDERS) {
            // commit writes synchronously, so the activity built next reads this border. The
            // resource entry name labels each assertion, so a failure names the border that broke.
            prefs("AJUSTE").edit().putInt("BORDE", border).commit();
            int expected = RuntimeEnvironment.getApplication().getColor(border);
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(border);
            assertEquals(name, expected, primary(home()));
            // Ayuda is built too, to show that the help screen reads the same saved border.
            assertEquals(name, expected, primary(Robolectric.buildActivity(Ayuda.class).setup().get()));
        }
    }

    @Test
    public void homeFollowsABorderChosenWhileItWasBelow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The activity is paused and stopped, not destroyed, so the check covers a border changed
        // while home was in the back stack and picked up on restart rather than on recreation.
        controller.pause().stop();
        prefs("AJUSTE").edit().putInt("BORDE", R.color.border_teal).commit();
        controller.restart().start().resume();
        // Idling lets any theme change posted during resume run before the color is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.border_teal), primary(controller.get()));
    }

    @Test
    public void buttonsOpenSettingsBoardDrawerAndWordDraw() {
        MainActivity main = home();
        // Each click returns its own intent, because click consumed the earlier one from the
        // shadow.
        assertEquals(AjustePrincipal.class.getName(), click(main, R.id.btn_configuracion_plani).getComponent().getClassName());
        assertEquals(Bolillero_Planilla.class.getName(), click(main, R.id.main_planilla_button).getComponent().getClassName());
        assertEquals(SorteosPalabras.class.getName(), click(main, R.id.main_words_button).getComponent().getClassName());
    }

    @Test
    public void helpShowsItsTextAndClosesWithItsButtonOrBack() {
        // The intent home starts is reused to build Ayuda, so the text shown is whatever home put
        // in it; the test expects main_help_text.
        Intent intent = click(home(), R.id.help_button);
        assertEquals(Ayuda.class.getName(), intent.getComponent().getClassName());
        Ayuda help = Robolectric.buildActivity(Ayuda.class, intent).setup().get();
        assertEquals(help.getString(R.string.main_help_text),
                ((TextView) help.findViewById(R.id.textView_ayuda)).getText().toString());
        // Both the close button and back must finish Ayuda. A second instance is built because the
        // first is already finishing.
        help.findViewById(R.id.buttonReservado).performClick();
        assertTrue(help.isFinishing());

        Ayuda again = Robolectric.buildActivity(Ayuda.class, intent).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void mailOpensAChooserOrSaysThereIsNoMailApp() {
        MainActivity main = home();
        // With no activity checking, Robolectric accepts the chooser; the send intent sits inside
        // it as EXTRA_INTENT.
        Intent chooser = click(main, R.id.main_mail_button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(main.getString(R.string.main_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // checkActivities(true) makes startActivity fail when nothing resolves the intent, as on a
        // device with no mail app. The test then expects no started intent and this toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(main, R.id.main_mail_button));
        assertEquals("No hay aplicaciones de correo instaladas.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensOneDialogThatSharesAndCloses() {
        MainActivity main = home();
        click(main, R.id.main_menu_button);
        // Exactly one dialog is shown, so a single tap must not stack menus.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        Intent share = clickIn(menu, main, R.id.menu_btn_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share and reviews leave the menu open, since both are clicked on the same dialog. The
        // scrollable share row is the one expected to dismiss it.
        assertEquals(Intent.ACTION_VIEW, clickIn(menu, main, R.id.menu_btn_reviews).getAction());
        clickIn(menu, main, R.id.menu_btn_share_scrollable);
        assertFalse(menu.isShowing());
    }

    @Test
    public void sheetTypeRowsOpenPlanillasWithTheirType() {
        MainActivity main = home();
        click(main, R.id.main_sheets_button);
        Dialog types = ShadowDialog.getLatestDialog();
        // Each sheet type has a button and a text view, and both must open Planillas. Integer
        // division maps each pair of indexes to a type: i = 0,1 gives 1, i = 2,3 gives 2, and i =
        // 6,7 gives 4.
        int[] rows = {R.id.main_type_1_button, R.id.main_type_1_text, R.id.main_type_2_button, R.id.main_type_2_text,
                R.id.main_type_3_button, R.id.main_type_3_text, R.id.main_type_4_button, R.id.main_type_4_text};
        for (int i = 0; i < rows.length; i++) {
            Intent next = clickIn(types, main, rows[i]);
            assertEquals(Planillas.class.getName(), next.getComponent().getClassName());
            assertEquals(i / 2 + 1, next.getIntExtra("opcionDialog", -1));
        }
        clickIn(types, main, R.id.main_type_close);
        assertFalse(types.isShowing());
    }

    @Test
    public void drawerDialogOpensBolilleroInEachMode() {
        MainActivity main = home();
        click(main, R.id.main_drawer_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With nothing entered, the default mode is with repetitions ("CON Y SIN REP" true) and
        // there is no "SALEX" extra.
        Intent with = clickIn(dialog, main, R.id.button_terminar);
        assertEquals(Bolillero.class.getName(), with.getComponent().getClassName());
        assertTrue(with.getBooleanExtra("CON Y SIN REP", false));
        assertNull(with.getStringExtra("SALEX"));

        ((EditText) dialog.findViewById(R.id.textCantidad_letras)).setText("3");
        // A count typed in textCantidad_letras travels as the string extra "SALEX", here "3".
        assertEquals("3", clickIn(dialog, main, R.id.button_terminar).getStringExtra("SALEX"));

        // Tapping textFecha switches to the mode without repetitions. It hides the print option
        // layout and drops "SALEX", even though "3" is still typed.
        clickIn(dialog, main, R.id.textFecha);
        assertEquals(View.GONE, dialog.findViewById(R.id.layoutOpcionImprimir).getVisibility());
        Intent without = clickIn(dialog, main, R.id.button_terminar);
        assertFalse(without.getBooleanExtra("CON Y SIN REP", true));
        assertNull(without.getStringExtra("SALEX"));
        // Building Bolillero from this intent checks that it sets up in this mode without
        // throwing.
        Robolectric.buildActivity(Bolillero.class, without).setup();

        clickIn(dialog, main, R.id.button_salir);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void drawerDialogCancelGoesBackToTheStart() {
        MainActivity main = home();
        click(main, R.id.main_drawer_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText count = dialog.findViewById(R.id.textCantidad_letras);
        count.setText("3");
        clickIn(dialog, main, R.id.textFecha);
        // Cancel must undo both the typed count and the mode change: the text is empty, the print
        // layout is visible again, and the next confirm is back to with-repetitions.
        clickIn(dialog, main, R.id.button_cancelar);
        assertEquals("", count.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layoutOpcionImprimir).getVisibility());
        assertTrue(clickIn(dialog, main, R.id.button_terminar).getBooleanExtra("CON Y SIN REP", false));
    }

    @Test
    public void visitsAreCountedOncePerDay() {
        // Two launches on the same day count once: COUNT is 1 and DIA holds today in dd/MM/yyyy.
        home();
        home();
        SharedPreferences rate = prefs("CALIFICAR");
        assertEquals(1, rate.getInt("COUNT", 0));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), rate.getString("DIA", ""));
        // Moving DIA to an earlier day makes the next launch count as a new day, raising COUNT to
        // 2.
        rate.edit().putString("DIA", "01/01/2000").commit();
        home();
        assertEquals(2, rate.getInt("COUNT", 0));
    }
}
