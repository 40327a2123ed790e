/*
 * Robolectric tests of the AjustePrincipal settings screen. They check what each control writes to
 * the "AJUSTE" preferences and how a newly built screen shows it. The saved field reads the file
 * the activity writes, and open() builds a fresh screen, so a second open() reads back saved
 * state. Row lookups idle the looper before asking a RecyclerView for a laid-out holder, and
 * marked compares a row's background with the selected frame. The crop tests drive the pick button
 * through the picker, UcroppActivity and uCrop's own activity, delivering each result by hand.
 */
package sorteo.bing.cerberus.Main.ajuste;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import sorteo.bing.cerberus.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Reads the same private "AJUSTE" file the activity writes, so commits made by clicks are
     * visible to the assertions.
     */
    private final SharedPreferences saved =
            RuntimeEnvironment.getApplication().getSharedPreferences("AJUSTE", Context.MODE_PRIVATE);

    private static AjustePrincipal open() {
        return Robolectric.buildActivity(AjustePrincipal.class).setup().get();
    }

    private static View row(Activity activity, int list, int position) {
        // Idling a second of looper time lets layout and any posted scroll settle.
        // findViewHolderForAdapterPosition returns null for rows not laid out, so only on-screen
        // positions can be read this way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean marked(View row) {
        // Drawables inflated from the same resource share a ConstantState, so equal states mean
        // the row's background is ajuste_frame_selected.
        return row.getBackground().getConstantState()
                .equals(row.getContext().getDrawable(R.drawable.ajuste_frame_selected).getConstantState());
    }

    @Test
    public void speedRadiosSaveTheDrawIntervalOnlyWhenItChanges() {
        AjustePrincipal settings = open();
        // With nothing saved, normal is checked. Clicking it again must not write, so the key
        // stays absent.
        assertTrue(((RadioButton) settings.findViewById(R.id.ajuste_speed_normal)).isChecked());
        settings.findViewById(R.id.ajuste_speed_normal).performClick();
        assertFalse(saved.contains("VELOCIDAD_BOLILLERO"));
        settings.findViewById(R.id.ajuste_speed_fast).performClick();
        // The expected intervals are fast 1000, slow 2000 and normal 1500 in VELOCIDAD_BOLILLERO.
        // A reopened screen must show the saved radio checked.
        assertEquals(1000, saved.getInt("VELOCIDAD_BOLILLERO", 0));

        settings = open();
        assertTrue(((RadioButton) settings.findViewById(R.id.ajuste_speed_fast)).isChecked());
        assertFalse(((RadioButton) settings.findViewById(R.id.ajuste_speed_normal)).isChecked());
        settings.findViewById(R.id.ajuste_speed_slow).performClick();
        assertEquals(2000, saved.getInt("VELOCIDAD_BOLILLERO", 0));
        settings.findViewById(R.id.ajuste_speed_normal).performClick();
        assertEquals(1500, saved.getInt("VELOCIDAD_BOLILLERO", 0));
    }

    @Test
    public void voiceBarsShowTheirValueAndApplySavesOnlyWhatChanged() {
        AjustePrincipal settings = open();
        SeekBar tone = settings.findViewById(R.id.ajuste_tone_bar);
        Button apply = settings.findViewById(R.id.ajuste_apply);
        TextView toneText = settings.findViewById(R.id.ajuste_tone_value);
        // The bars start at 50 and show "value/100". Apply is enabled only while a bar differs
        // from its saved value, so returning the tone to 50 disables it again.
        assertEquals("50/100", toneText.getText().toString());
        assertFalse(apply.isEnabled());
        tone.setProgress(75);
        assertEquals("75/100", toneText.getText().toString());
        assertTrue(apply.isEnabled());
        tone.setProgress(50);
        assertFalse(apply.isEnabled());
        tone.setProgress(75);
        apply.performClick();
        // Only the changed bar is saved: tone progress 75 becomes TONO 1.5 plus POS_TONO 75, while
        // both speed keys stay absent.
        assertEquals(1.5f, saved.getFloat("TONO", 0), 0);
        assertEquals(75, saved.getInt("POS_TONO", 0));
        assertFalse(saved.contains("VELOCIDAD"));
        assertFalse(saved.contains("POS_VELOCIDAD"));
        assertFalse(apply.isEnabled());
        // After saving, the button reads ajuste_saved and stays disabled until the next change.
        assertEquals(settings.getString(R.string.ajuste_saved), apply.getText().toString());

        settings = open();
        // The reopened screen restores the tone bar and its label from the saved position; the
        // speed bar stays at 50.
        assertEquals(75, ((SeekBar) settings.findViewById(R.id.ajuste_tone_bar)).getProgress());
        assertEquals("75/100", ((TextView) settings.findViewById(R.id.ajuste_tone_value)).getText().toString());
        assertEquals(50, ((SeekBar) settings.findViewById(R.id.ajuste_speed_bar)).getProgress());
    }

    @Test
    public void playSpeaksASampleInSpanish() {
        AjustePrincipal settings = open();
        settings.findViewById(R.id.ajuste_play).performClick();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine does not call its init listener by itself. The test fires SUCCESS,
        // after which the sample "365" must have been spoken in Spanish.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("365", shadowOf(engine).getLastSpokenText());
        assertEquals("es", shadowOf(engine).getCurrentLanguage().getLanguage());
    }

    @Test
    public void aBorderRowIsSavedTintsTheControlsAndThemesTheNextScreens() {
        AjustePrincipal settings = open();
        // With nothing saved, row 0 is marked as the default border.
        assertTrue(marked(row(settings, R.id.ajuste_border_list, 0)));
        // Row 4 maps to border_purple. Both its position and its color resource are saved, and the
        // color is applied at once to the radio and seek bar tints.
        row(settings, R.id.ajuste_border_list, 4).performClick();
        assertEquals(4, saved.getInt("POS_BORDE", -1));
        assertEquals(R.color.border_purple, saved.getInt("BORDE", 0));
        int purple = settings.getColor(R.color.border_purple);
        assertEquals(purple, ((RadioButton) settings.findViewById(R.id.ajuste_speed_fast)).getButtonTintList().getDefaultColor());
        assertEquals(purple, ((SeekBar) settings.findViewById(R.id.ajuste_speed_bar)).getThumbTintList().getDefaultColor());
        // Marking moves: only the newly chosen row keeps the selected frame.
        assertTrue(marked(row(settings, R.id.ajuste_border_list, 4)));
        assertFalse(marked(row(settings, R.id.ajuste_border_list, 0)));

        settings = open();
        assertTrue(marked(row(settings, R.id.ajuste_border_list, 4)));
        // A screen built afterwards marks row 4 and takes purple as its status bar color.
        assertEquals(purple, settings.getWindow().getStatusBarColor());
    }

    @Test
    public void ballAndBackgroundRowsSaveTheirImage() {
        AjustePrincipal settings = open();
        assertTrue(marked(row(settings, R.id.ajuste_ball_list, 0)));
        // Ball row 2 saves position 2 and ajuste_ball_01 as ID_IMAGEN.
        row(settings, R.id.ajuste_ball_list, 2).performClick();
        assertEquals(2, saved.getInt("POS_BOLILLERO", -1));
        assertEquals(R.drawable.ajuste_ball_01, saved.getInt("ID_IMAGEN", -1));
        assertTrue(marked(row(settings, R.id.ajuste_ball_list, 2)));
        assertFalse(marked(row(settings, R.id.ajuste_ball_list, 0)));

        // Seeds a saved background image with ID 0. Reopening keeps the ball marking at 2,
        // background row 1 saves text_dark, and row 0 saves ID 0, the same value a cropped image
        // is saved with.
        saved.edit().putString("URI_IMAGEN_F", "file:///tmp/fondo.jpg").putInt("ID_IMAGEN_F", 0).commit();
        settings = open();
        assertTrue(marked(row(settings, R.id.ajuste_ball_list, 2)));
        row(settings, R.id.ajuste_background_list, 1).performClick();
        assertEquals(1, saved.getInt("POS_BOLILLERO_F", -1));
        assertEquals(R.color.text_dark, saved.getInt("ID_IMAGEN_F", -1));
        row(settings, R.id.ajuste_background_list, 0).performClick();
        assertEquals(0, saved.getInt("ID_IMAGEN_F", -1));
    }

    @Test
    public void backClosesSettingsAndCrop() {
        AjustePrincipal settings = open();
        // Both screens share the cancel_button id, and clicking it finishes each of them. The
        // cropper is given an "ID" and an "IMAGE_URI" as a launch from settings would.
        settings.findViewById(R.id.cancel_button).performClick();
        assertTrue(settings.isFinishing());
        Intent crop = new Intent(settings, UcroppActivity.class).putExtra("ID", 1).putExtra("IMAGE_URI", "file:///x/a.png");
        UcroppActivity cropper = Robolectric.buildActivity(UcroppActivity.class, crop).setup().get();
        cropper.findViewById(R.id.cancel_button).performClick();
        assertTrue(cropper.isFinishing());
    }

    private static Intent cropped(String uri) {
        // The result intent the settings screen reads, carrying the cropped image URI under
        // "IMAGEN_RECORTADA".
        return new Intent().putExtra("IMAGEN_RECORTADA", uri);
    }

    @Test
    public void cropResultsCountOnlyUnderTheirOwnCodesAndReplaceTheEarlierImage() {
        AjustePrincipal settings = open();
        // The screen accepts request 100 with result 101 for the ball image and request 110 with
        // result 120 for the background. The swapped pairs here must save nothing.
        settings.onActivityResult(100, 120, cropped("file:///x/a.jpg"));
        settings.onActivityResult(110, 101, cropped("file:///x/a.jpg"));
        assertFalse(saved.contains("URI_IMAGEN"));
        assertFalse(saved.contains("URI_IMAGEN_F"));
        settings.onActivityResult(100, 101, cropped("file:///x/a.jpg"));
        // Two ball crops still leave 31 rows, so the second replaces the first instead of adding a
        // row. The picked image takes row 0 (position 0, ID 0), which moves ball_blue to row 1.
        settings.onActivityResult(100, 101, cropped("file:///x/b.jpg"));
        assertEquals("file:///x/b.jpg", saved.getString("URI_IMAGEN", ""));
        assertEquals(31, ((RecyclerView) settings.findViewById(R.id.ajuste_ball_list)).getAdapter().getItemCount());
        row(settings, R.id.ajuste_ball_list, 1).performClick();
        assertEquals(R.drawable.ball_blue, saved.getInt("ID_IMAGEN", -1));
        row(settings, R.id.ajuste_ball_list, 0).performClick();
        assertEquals(0, saved.getInt("POS_BOLILLERO", -1));
        assertEquals(0, saved.getInt("ID_IMAGEN", -1));
    }

    /** Runs a pick from the button through the permission check, the picker, UcroppActivity and uCrop; returns the crop's size. */
    private float[] pickAndCrop(ActivityController<AjustePrincipal> controller, int button, int request, int result,
                              int width, int height) throws Exception {
        AjustePrincipal settings = controller.get();
        // Writes a blank PNG of the requested size into the cache, so the picker result points at
        // a real image file.
        File source = new File(settings.getCacheDir(), "source" + button + ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", source);
        // Granting READ_MEDIA_IMAGES first lets the button go straight to the image picker instead
        // of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        settings.findViewById(button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The picker result is delivered while the screen is stopped, and the screen then
        // restarts, as when returning from the system picker.
        controller.pause().stop();
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        controller.restart().start().resume();

        // The screen answers the pick by starting UcroppActivity for a result under the expected
        // request code.
        ShadowActivity.IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(request, crop.requestCode);
        ActivityController<UcroppActivity> cropping = Robolectric.buildActivity(UcroppActivity.class, crop.intent).setup();
        // UcroppActivity starts uCrop on its first setup. recreate() then checks that a recreated
        // instance does not start uCrop a second time.
        ShadowActivity.IntentForResult ucrop = shadowOf(cropping.get()).getNextStartedActivityForResult();
        UcroppActivity cropper = cropping.recreate().get();
        assertNull(shadowOf(cropper).getNextStartedActivityForResult());
        // uCrop's activity is built from that intent, and its result is handed to the recreated
        // cropper. The cropper must finish with the expected result code, and its intent is passed
        // back to settings under the crop request.
        UCropActivity cutter = Robolectric.buildActivity(UCropActivity.class, ucrop.intent).setup().get();
        shadowOf(cropper).receiveResult(ucrop.intent, shadowOf(cutter).getResultCode(), shadowOf(cutter).getResultIntent());
        assertTrue(cropper.isFinishing());
        assertEquals(result, shadowOf(cropper).getResultCode());
        Intent back = shadowOf(cropper).getResultIntent();
        shadowOf(settings).receiveResult(crop.intent, result, back);
        // Returns the aspect ratio x and y, then the maximum width and height, all read from the
        // uCrop intent.
        return new float[]{ucrop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), ucrop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0),
                ucrop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), ucrop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0)};
    }

    @Test
    public void pickedImagesAreCroppedAndBecomeTheFirstChoice() throws Exception {
        ActivityController<AjustePrincipal> controller = Robolectric.buildActivity(AjustePrincipal.class).setup();
        // An 800x600 pick for the ball gives a square crop capped at 512x512. The saved URI is a
        // .jpg, and the image becomes position 0 with ID 0.
        float[] ball = pickAndCrop(controller, R.id.ajuste_pick_ball, 100, 101, 800, 600);
        assertArrayEquals(new float[]{1, 1, 512, 512}, ball, 0);
        assertTrue(saved.getString("URI_IMAGEN", "").endsWith(".jpg"));
        assertEquals(0, saved.getInt("POS_BOLILLERO", -1));
        assertEquals(0, saved.getInt("ID_IMAGEN", -1));

        float[] background = pickAndCrop(controller, R.id.ajuste_pick_background, 110, 120, 1000, 1000);
        // A 1000x1000 background pick gives a 9:16 crop capped at 2000x2000, also saved as
        // position 0 with ID 0.
        assertArrayEquals(new float[]{9, 16, 2000, 2000}, background, 0);
        assertTrue(saved.getString("URI_IMAGEN_F", "").endsWith(".jpg"));
        assertEquals(0, saved.getInt("POS_BOLILLERO_F", -1));
        assertEquals(0, saved.getInt("ID_IMAGEN_F", -1));

        AjustePrincipal settings = open();
        // A screen built afterwards lists 31 balls and marks row 0 in both lists.
        assertEquals(31, ((RecyclerView) settings.findViewById(R.id.ajuste_ball_list)).getAdapter().getItemCount());
        assertTrue(marked(row(settings, R.id.ajuste_ball_list, 0)));
        assertTrue(marked(row(settings, R.id.ajuste_background_list, 0)));
    }
}
