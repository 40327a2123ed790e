/*
 * Robolectric tests of the Planillas sheet screen, launched with an "opcionDialog" type from 1 to
 * 4. Most tests open the size dialog from the options frame, pick a parts row and a lines row by
 * their labels, and confirm. They then read the texts of the generated grids and lists through the
 * activity's view binding. Other tests cover the settings dialog's switches and aliases against
 * their preference files, the rewarded-ad lock on large sizes, PDF export through a shadow
 * PdfDocument into a fresh Downloads folder, and the exit counter in "ANUNCIO".
 */
package sorteo.bing.cerberus.Planillas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import adapters.GridAdapter;
import adapters.NumberAdapter;
import grids.MultiGridAdapter;
import media.MediaHelper;
import sorteo.bing.cerberus.Ayuda;
import sorteo.bing.cerberus.R;

@RunWith(RobolectricTestRunner.class)
public class PlanillasTest {

    @After
    public void tearDown() {
        // UnityAds.setTestDelivery is static, so a COMPLETED delivery set by one test would make
        // ads succeed in later tests unless it is cleared here.
        UnityAds.setTestDelivery(null);
    }

    private static Planillas start(int type) {
        // The type goes in the "opcionDialog" extra, the same one home sends, and selects which
        // sheet layout is built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Planillas.class).putExtra("opcionDialog", type);
        return Robolectric.buildActivity(Planillas.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private static Dialog click(View view) {
        // Idling lets the click's posted work run. This returns the latest dialog shown, which is
        // an earlier one if the click opened none.
        view.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The row labelled label in the dialog list listId, scrolled into view. */
    private static View row(Dialog dialog, int listId, String label) {
        // A RecyclerView creates children only for visible rows, so each position is scrolled to
        // and the visible children are searched. The first child with a text exactly equal to
        // label wins; the error lists the visible texts when none matches.
        RecyclerView list = dialog.findViewById(listId);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(label)) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + label + " in " + texts(list));
    }

    private static void pick(Dialog dialog, int listId, String label) {
        click(row(dialog, listId, label));
    }

    /** The texts of the TextViews under view, in layout order. */
    private static List<String> texts(View view) {
        // Walks depth first in child order: a TextView, including EditText and Button, adds its
        // text, groups recurse, and other views add nothing.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    /** A snackbar under screen says text; it then times out, so none queues (weakly held) behind it. */
    private static void assertSnack(View screen, String text) {
        assertTrue(texts(screen).contains(text));
        // Four seconds of looper time let the snackbar time out; otherwise the next one would wait
        // behind it and its text would not be found.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    private static Dialog build(Planillas activity, String parts, String lines) {
        // Opens the size dialog, picks parts and then lines, and confirms, returning the dialog
        // for further checks.
        Dialog dialog = click(activity.mainBinding.optionsFrame);
        pick(dialog, R.id.planilla_container_options, parts);
        pick(dialog, R.id.planilla_container_ad, lines);
        click(dialog.findViewById(R.id.planilla_confirm_btn));
        return dialog;
    }

    @Test
    public void optionsFrameOpensTheSizeDialogAndConfirmBuildsTheSheet() {
        Planillas activity = start(2);
        Dialog dialog = click(activity.mainBinding.optionsFrame);
        assertTrue(dialog.isShowing());
        assertEquals(19, ((RecyclerView) dialog.findViewById(R.id.planilla_container_options)).getAdapter().getItemCount());
        pick(dialog, R.id.planilla_container_options, "3");
        pick(dialog, R.id.planilla_container_ad, "4");
        click(dialog.findViewById(R.id.planilla_confirm_btn));

        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.mainBinding.mainScroll.getVisibility());
        assertEquals(View.GONE, activity.mainBinding.promptLayout.getVisibility());
        assertEquals(activity.getString(R.string.title_type_2), activity.mainBinding.titleText.getText().toString());
        assertEquals(12, activity.mainBinding.mainGrid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.mainBinding.permisButton.getVisibility());

        // secondaryButton opens a new dialog instance. Once the sheet is built, the choices no
        // longer sit in OPCIONES_PLANILLAS.
        Dialog again = click(activity.mainBinding.secondaryButton);
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        assertTrue(prefs("OPCIONES_PLANILLAS").getAll().isEmpty());
    }

    @Test
    public void confirmRefusesMissingChoices() {
        Planillas activity = start(1);
        Dialog dialog = click(activity.mainBinding.optionsFrame);
        View confirm = dialog.findViewById(R.id.planilla_confirm_btn);
        View screen = dialog.getWindow().getDecorView();

        // Confirm checks in order: with nothing picked it shows error_choose_both, and with parts
        // but no lines it shows error_choose_lines.
        click(confirm);
        assertSnack(screen, activity.getString(R.string.error_choose_both));
        pick(dialog, R.id.planilla_container_options, "3");
        click(confirm);
        assertSnack(screen, activity.getString(R.string.error_choose_lines));
        // Clearing OPCIONES_PLANILLAS and then picking lines leaves parts missing, which shows
        // that confirm reads the choices from that file, giving error_choose_parts.
        prefs("OPCIONES_PLANILLAS").edit().clear().commit();
        pick(dialog, R.id.planilla_container_ad, "4");
        click(confirm);
        assertSnack(screen, activity.getString(R.string.error_choose_parts));
        // After each refusal the dialog stays open and no sheet is shown.
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, activity.mainBinding.topScroll.getVisibility());
    }

    @Test
    public void oneRewardedAdUnlocksLargeSizesForTwoSheets() {
        // With test delivery COMPLETED, the rewarded ad finishes successfully.
        UnityAds.setTestDelivery(UnityAds.UnityAdsShowCompletionState.COMPLETED);
        SharedPreferences ads = prefs("ANUNCIO");
        Planillas activity = start(2);
        Dialog dialog = click(activity.mainBinding.optionsFrame);
        // Picking the locked "8" saves nothing; only watching the ad records POS_PART 8.
        pick(dialog, R.id.planilla_container_options, "8");
        assertFalse(prefs("OPCIONES_PLANILLAS").contains("POS_PART"));
        tapLockedEight(dialog);
        assertEquals(8, prefs("OPCIONES_PLANILLAS").getInt("POS_PART", 0));
        pick(dialog, R.id.planilla_container_ad, "3");
        click(dialog.findViewById(R.id.planilla_confirm_btn));
        // The sheet has 8 parts in mainList. After this first build, ANUNCIO_PLANILLA is 1 and
        // ANUNCIO_VIP is true.
        assertEquals(8, activity.mainBinding.mainList.getAdapter().getItemCount());
        assertEquals(1, ads.getInt("ANUNCIO_PLANILLA", -1));
        assertTrue(ads.getBoolean("ANUNCIO_VIP", false));

        dialog = click(activity.mainBinding.secondaryButton);
        pick(dialog, R.id.planilla_container_options, "9");
        assertEquals(9, prefs("OPCIONES_PLANILLAS").getInt("POS_PART", 0));
        pick(dialog, R.id.planilla_container_ad, "3");
        click(dialog.findViewById(R.id.planilla_confirm_btn));
        // The second sheet takes the unlocked 9 without an ad and lowers the count to 0. On the
        // third dialog, 9 is locked again and picking it saves nothing.
        assertEquals(9, activity.mainBinding.mainList.getAdapter().getItemCount());
        assertEquals(0, ads.getInt("ANUNCIO_PLANILLA", -1));

        dialog = click(activity.mainBinding.secondaryButton);
        pick(dialog, R.id.planilla_container_options, "9");
        assertFalse(prefs("OPCIONES_PLANILLAS").contains("POS_PART"));
    }

    /** Whether size label still waits behind a rewarded ad (its row is the locked row type). */
    private static boolean locked(Dialog dialog, String label) {
        RecyclerView list = dialog.findViewById(R.id.planilla_container_options);
        // The labelled row is mapped back to its view holder, whose view type 1 marks a row still
        // behind an ad.
        return list.getChildViewHolder(row(dialog, R.id.planilla_container_options, label)).getItemViewType() == 1;
    }

    /** Taps the lock over size "8" and, in the ad dialog it opens, the watch button. */
    private static Dialog tapLockedEight(Dialog sizeDialog) {
        // The unlock frame over row "8" must be visible. Tapping it opens a separate ad dialog,
        // where the watch button requests the ad.
        View unlock = row(sizeDialog, R.id.planilla_container_options, "8").findViewById(R.id.reward_unlock_frame);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        Dialog ad = click(unlock);
        assertTrue(ad != sizeDialog && ad.isShowing());
        click(ad.findViewById(R.id.reward_watch_button));
        return ad;
    }

    @Test
    public void lockedRowStaysLockedWhenTheAdFails() {
        Planillas activity = start(2);
        Dialog sizeDialog = click(activity.mainBinding.optionsFrame);
        // Sizes up to 7 are open and 8 is locked.
        assertTrue(locked(sizeDialog, "8"));
        assertFalse(locked(sizeDialog, "7"));

        // Without test delivery the ad fails: a reward_load_failed toast, the watch button turns
        // into an enabled retry, nothing is saved and 8 stays locked.
        Dialog ad = tapLockedEight(sizeDialog);
        assertEquals(activity.getString(R.string.reward_load_failed), ShadowToast.getTextOfLatestToast());
        Button watch = ad.findViewById(R.id.reward_watch_button);
        assertEquals(activity.getString(R.string.reward_retry), watch.getText().toString());
        assertTrue(watch.isEnabled() && ad.isShowing());
        assertEquals(0, prefs("ANUNCIO").getInt("ANUNCIO_PLANILLA", 0));
        assertEquals(0, prefs("OPCIONES_PLANILLAS").getInt("POS_PART", 0));
        assertTrue(locked(sizeDialog, "8"));

        // reward_cancel_button closes the ad dialog. A second attempt opens a new ad dialog, which
        // closes with its cancel_button.
        ad.findViewById(R.id.reward_cancel_button).performClick();
        assertFalse(ad.isShowing());
        Dialog again = tapLockedEight(sizeDialog);
        again.findViewById(R.id.cancel_button).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void eachSheetTypeHasItsCells() {
        Planillas vertical = start(1);
        Dialog dialog = build(vertical, "3", "4");
        assertTrue(vertical.mainBinding.topGrid.getAdapter() instanceof MediaHelper);
        assertEquals(Arrays.asList("1", "4", "7", "10", "2", "5", "8", "11", "3", "6", "9", "12"),
                texts(vertical.mainBinding.topGrid));
        assertEquals(Arrays.asList("0", "1", "2"), texts(vertical.mainBinding.topList));
        assertEquals(vertical.getString(R.string.title_type_1), vertical.mainBinding.titleText.getText().toString());

        Planillas horizontal = start(2);
        build(horizontal, "2", "3");
        assertTrue(horizontal.mainBinding.mainGrid.getAdapter() instanceof GridAdapter);
        assertTrue(horizontal.mainBinding.mainList.getAdapter() instanceof NumberAdapter);
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "5"), texts(horizontal.mainBinding.mainGrid));
        assertEquals(Arrays.asList("0", "1"), texts(horizontal.mainBinding.mainList));

        Planillas bingo = start(3);
        dialog = build(bingo, "2", "6");
        // Type 3 titles the dialog title_type_3 and offers only 2 to 6 lines.
        assertEquals(bingo.getString(R.string.title_type_3), texts(dialog.findViewById(R.id.planilla_text_view)).get(0));
        assertEquals(Arrays.asList("2", "3", "4", "5", "6"), texts(dialog.findViewById(R.id.planilla_container_ad)));
        assertTrue(bingo.mainBinding.bottomGrid.getAdapter() instanceof MultiGridAdapter);
        assertEquals(View.VISIBLE, bingo.mainBinding.bottomLayout.getVisibility());
        // Each card starts with "Cartón n", followed by 2 × 3 = 6 numbered cells and six empty
        // texts.
        assertEquals(Arrays.asList("Cartón 1", "0", "1", "2", "3", "4", "5", "", "", "", "", "", "",
                "Cartón 2", "0", "1", "2", "3", "4", "5", "", "", "", "", "", ""), texts(bingo.mainBinding.bottomGrid));

        Planillas four = start(4);
        build(four, "2", "2");
        assertEquals(four.getString(R.string.title_type_4), four.mainBinding.titleText.getText().toString());
        // Type 4 with 2 and 2 gives two cards, each numbered 0 and 1.
        assertEquals(Arrays.asList("Cartón 1", "0", "1", "Cartón 2", "0", "1"), texts(four.mainBinding.bottomGrid));
    }

    @Test
    public void settingsSwitchesAndAliasesAreSavedAndShownOnReopening() {
        Planillas activity = start(1);
        Dialog settings = click(activity.mainBinding.btnConfiguracionPlani);
        // The settings dialog fills the width. The MP switch saves MP true and hides both mpLayout
        // and its alias row.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, settings.getWindow().getAttributes().width);
        click(settings.findViewById(R.id.planillas_mp_switch));
        assertTrue(prefs("MP_ajuste").getBoolean("MP", false));
        assertEquals(View.GONE, activity.mainBinding.mpLayout.getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.planillas_mp_alias_row).getVisibility());
        click(settings.findViewById(R.id.planillas_prize_switch_2));
        // Prize switch 2 saves PREMIOS 2 and hides secondPrizeLayout.
        assertEquals(2, prefs("PREMIOS_ajuste").getInt("PREMIOS", 0));
        assertEquals(View.GONE, activity.mainBinding.secondPrizeLayout.getVisibility());

        Button save = settings.findViewById(R.id.planillas_bru_save);
        ((EditText) settings.findViewById(R.id.planillas_bru_alias_input)).setText("mi.alias");
        // A non-empty alias enables save. Saving stores it in BRU_alias_ajuste and shows it in
        // bruAlias.
        assertTrue(save.isEnabled());
        click(save);
        assertEquals("mi.alias", prefs("BRU_alias_ajuste").getString("BRU_alias", ""));
        assertEquals("mi.alias", activity.mainBinding.bruAlias.getText().toString());

        // A new screen applies all three saved files at start. Its settings dialog shows both
        // switches unchecked and keeps save disabled, since the alias equals the stored one.
        Planillas reopened = start(1);
        assertEquals(View.GONE, reopened.mainBinding.mpLayout.getVisibility());
        assertEquals(View.VISIBLE, reopened.mainBinding.prizeLayout.getVisibility());
        assertEquals(View.GONE, reopened.mainBinding.secondPrizeLayout.getVisibility());
        assertEquals("mi.alias", reopened.mainBinding.bruAlias.getText().toString());
        settings = click(reopened.mainBinding.btnConfiguracionPlani);
        assertFalse(((Switch) settings.findViewById(R.id.planillas_mp_switch)).isChecked());
        assertEquals(View.GONE, settings.findViewById(R.id.planillas_mp_alias_row).getVisibility());
        assertFalse(((Switch) settings.findViewById(R.id.planillas_prize_switch_2)).isChecked());
        assertEquals("mi.alias", ((EditText) settings.findViewById(R.id.planillas_bru_alias_input)).getText().toString());
        assertFalse(settings.findViewById(R.id.planillas_bru_save).isEnabled());
    }

    @Test
    public void savedVisibilityOfAccountsAndPrizes() {
        // Seeds PREMIOS 1 and UALA true, which the new screen shows with both prize layouts and
        // ualaLayout hidden, while bruLayout stays visible.
        prefs("PREMIOS_ajuste").edit().putInt("PREMIOS", 1).commit();
        prefs("UALA_ajuste").edit().putBoolean("UALA", true).commit();
        Planillas activity = start(3);
        assertEquals(View.GONE, activity.mainBinding.prizeLayout.getVisibility());
        assertEquals(View.GONE, activity.mainBinding.secondPrizeLayout.getVisibility());
        assertEquals(View.GONE, activity.mainBinding.ualaLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mainBinding.bruLayout.getVisibility());

        Dialog settings = click(activity.mainBinding.btnConfiguracionPlani);
        Switch first = settings.findViewById(R.id.planillas_prize_switch_1);
        Switch second = settings.findViewById(R.id.planillas_prize_switch_2);
        assertFalse(first.isChecked() || second.isChecked());
        // The switches are linked. Turning the second on also checks the first and saves 0 (both
        // prizes). Turning the first off unchecks the second and saves 1 (none). Earlier, the
        // second alone off saved 2 (first only).
        click(second);
        assertTrue(first.isChecked());
        assertEquals(0, prefs("PREMIOS_ajuste").getInt("PREMIOS", -1));
        assertEquals(View.VISIBLE, activity.mainBinding.secondPrizeLayout.getVisibility());
        click(first);
        assertFalse(second.isChecked());
        assertEquals(1, prefs("PREMIOS_ajuste").getInt("PREMIOS", -1));
        assertEquals(View.GONE, activity.mainBinding.prizeLayout.getVisibility());

        click(settings.findViewById(R.id.planillas_uala_switch));
        // The UALA switch saves false and shows ualaLayout.
        assertFalse(prefs("UALA_ajuste").getBoolean("UALA", true));
        assertEquals(View.VISIBLE, activity.mainBinding.ualaLayout.getVisibility());

        EditText alias = settings.findViewById(R.id.planillas_mp_alias_input);
        alias.setText("x");
        alias.setText("  ");
        // An alias of only spaces keeps save disabled, even after a non-blank value was typed.
        assertFalse(settings.findViewById(R.id.planillas_mp_save).isEnabled());
    }

    /** PdfDocument's natives are absent under Robolectric: this one writes a header and the page size. */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        /**
         * page holds the size of the last started page. canvas keeps the Canvas referenced after
         * nativeStartPage returns, so the handle given out belongs to a live object.
         */
        private static String page;
        private static Canvas canvas;

        @Implementation
        protected long nativeCreateDocument() {
            // A fixed document handle; the shadow keeps no per-document state.
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long doc, int width, int height, int l, int t, int r, int b) {
            // Records the size as "WxH", then hands out a fresh Canvas's native pointer, so the
            // page is drawn through a real Canvas.
            page = width + "x" + height;
            canvas = new Canvas();
            return ReflectionHelpers.<Long>getField(canvas, "mNativeCanvasWrapper");
        }

        @Implementation
        protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws IOException {
            // The written file is just "%PDF " and the last page size in ASCII, which the PDF test
            // compares with the sheet's size.
            out.write(("%PDF " + page).getBytes("US-ASCII"));
        }
    }

    /** Downloads under a fresh external storage; FileProvider's roots of an earlier test are dropped. */
    private static File downloads(String... granted) throws Exception {
        // FileProvider caches path roots in the static sCache. Clearing it makes the provider
        // resolve roots against the storage set up below rather than one from an earlier test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The external storage root becomes the parent of Downloads, so the Downloads path the app
        // computes stays the same.
        ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().toPath());
        ShadowEnvironment.addExternalDir("sdcard");
        dir.mkdirs();
        // Only the permissions passed in are granted, so each caller decides whether notifications
        // are allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        return dir;
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void pdfButtonWritesTheSheetAndPostsTheNotification() throws Exception {
        // One export of a type 2 sheet with 2 parts and 3 lines gives one toast naming the path of
        // cortito.pdf in Downloads.
        File dir = downloads(Manifest.permission.POST_NOTIFICATIONS);
        Planillas activity = start(2);
        build(activity, "2", "3");
        click(activity.mainBinding.permisButton);

        File pdf = new File(dir, "cortito.pdf");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("PDF guardado en " + pdf.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        View sheet = ((ViewGroup) activity.findViewById(R.id.scrollView_planilla)).getChildAt(0);
        // The page is the sheet's width by its height plus 200.
        assertEquals("%PDF " + sheet.getWidth() + "x" + (sheet.getHeight() + 200),
                new String(Files.readAllBytes(pdf.toPath()), "US-ASCII"));
        // The export creates the PDF_DOWNLOAD_CHANNEL channel and posts one notification. Its
        // content intent opens the file as application/pdf through the provider's downloads
        // content URI.
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(manager.getNotificationChannel("PDF_DOWNLOAD_CHANNEL") != null);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("PDF_DOWNLOAD_CHANNEL", posted.get(0).getChannelId());
        assertEquals("Descarga completada", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals("application/pdf", open.getType());
        assertEquals("content://sorteo.bing.cerberus.provider/downloads/cortito.pdf", open.getData().toString());
    }

    private static void allFilesAccess(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the MANAGE_EXTERNAL_STORAGE app-op for this app's uid, the state the
        // all-files-access screen toggles.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void pdfWaitsForAllFilesAccessAndForTheNotificationPermission() throws Exception {
        File dir = downloads();
        // With the op errored, the PDF button opens the all-files-access settings for this package
        // for a result. A canceled result toasts "Permiso denegado" and writes nothing.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        Planillas activity = start(1);
        click(activity.mainBinding.permisButton);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals("package:sorteo.bing.cerberus", settings.getDataString());
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("Permiso denegado", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(dir, "cortito.pdf").exists());

        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Once access is allowed, an OK result writes the PDF. Without notification permission
        // nothing is posted and POST_NOTIFICATIONS is requested.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(new File(dir, "cortito.pdf").exists());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
        // After the grant, the request code 1001 result posts the one notification.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void pdfTakesTheFirstFreeName() throws Exception {
        File dir = downloads(Manifest.permission.POST_NOTIFICATIONS);
        // With a one-byte cortito.pdf already present, two exports go to cortito_1 and cortito_2
        // and leave the original untouched.
        Files.write(new File(dir, "cortito.pdf").toPath(), new byte[]{1});
        Planillas activity = start(1);
        click(activity.mainBinding.permisButton);
        click(activity.mainBinding.permisButton);
        assertEquals(1, new File(dir, "cortito.pdf").length());
        assertTrue(new File(dir, "cortito_1.pdf").length() > 1);
        assertTrue(new File(dir, "cortito_2.pdf").length() > 1);
    }

    @Test
    public void helpOpensAyudaWithTheSheetHelp() {
        Planillas activity = start(1);
        click(activity.findViewById(R.id.help_button));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Ayuda.class.getName(), next.getComponent().getClassName());
        // The help text for sheets travels in the "mensaje_ayuda" extra.
        assertEquals(activity.getString(R.string.planillas_help), next.getStringExtra("mensaje_ayuda"));
    }

    @Test
    public void titleDoneKeyDropsTheFocus() {
        Planillas activity = start(1);
        EditText title = activity.mainBinding.titleText;
        title.requestFocus();
        assertTrue(title.hasFocus());
        // The keyboard's done action takes focus away from the title.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(title.hasFocus());
    }

    @Test
    public void cancelAndBackCountExitsAndLeave() {
        // With the counter seeded at 2, cancel raises it to 3 and back raises it to 4: each exit
        // adds one.
        prefs("ANUNCIO").edit().putInt("ANUNCIOS_INTERT", 2).commit();
        Planillas activity = start(1);
        click(activity.mainBinding.cancelButton);
        assertTrue(activity.isFinishing());
        assertEquals(3, prefs("ANUNCIO").getInt("ANUNCIOS_INTERT", -1));

        Planillas back = start(1);
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(4, prefs("ANUNCIO").getInt("ANUNCIOS_INTERT", -1));
    }

    @Test
    public void interstitialCounterRules() {
        Planillas first = start(1);
        click(first.mainBinding.cancelButton);
        assertTrue(first.isFinishing());
        // With no counter stored, the first exit saves 0.
        assertEquals(0, prefs("ANUNCIO").getInt("ANUNCIOS_INTERT", -1));

        // At 5 with no ad delivered, an exit raises the counter to 6.
        prefs("ANUNCIO").edit().putInt("ANUNCIOS_INTERT", 5).commit();
        Planillas offline = start(1);
        click(offline.mainBinding.cancelButton);
        assertTrue(offline.isFinishing());
        assertEquals(6, prefs("ANUNCIO").getInt("ANUNCIOS_INTERT", -1));

        // With test delivery COMPLETED, an exit sets the counter back to 0.
        UnityAds.setTestDelivery(UnityAds.UnityAdsShowCompletionState.COMPLETED);
        Planillas shown = start(1);
        click(shown.mainBinding.cancelButton);
        assertTrue(shown.isFinishing());
        assertEquals(0, prefs("ANUNCIO").getInt("ANUNCIOS_INTERT", -1));
    }
}
