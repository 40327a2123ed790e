/*
 * Settings screen for speech tone and speed, an interval setting, two image lists and a border
 * theme, all kept in the "AJUSTE" preference store. onCreate applies the theme for the saved
 * "BORDE" value before inflating, binds the views, restores the saved bar and list positions, and
 * fills three horizontal lists whose adapters share that store. onClick plays a speech sample with
 * the current bar values, saves tone and speed on apply, stores the interval from the radio
 * buttons, and asks for image-read permission before a pick. onActivityResult takes a result
 * carrying "IMAGEN_RECORTADA" (codes 100/101 for the main list, 110/120 for the front list) and
 * puts that uri first in the matching list.
 */
package sorteo.bing.cerberus.Main.ajuste;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import activity.contract.GetContent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import result.ResultLauncher;

import bindings.ViewSlotsBinding;
import com.karumi.dexter.Dexter;

import androidx.viewbinding.ViewBindings;

import prefs.PreferenceStore;

import base.BaseActivity;

import tts.SpeechInitListener;

import java.util.ArrayList;

import permissions.PermissionListener;
import listener.ResultCallback;
import listener.SeekBarListener;

import adapter.BorderListAdapter;
import adapter.ImageListAdapter;

public class AjustePrincipal extends BaseActivity implements View.OnClickListener {

    public ResultLauncher leftCropLauncher;
    public ArrayList imageList, imageListFront;
    /**
     * prefs wraps the "AJUSTE" store and its second field is used as that store's editor; speech
     * is built from the activity alone, holds the TextToSpeech created on each play tap, and is
     * released in onPause and onDestroy.
     */
    public PreferenceStore prefs, speech;
    public ResultLauncher rightCropLauncher;
    /**
     * Saved custom image uris, empty when none was chosen; when non-empty each sits at index 0 of
     * its list, which onActivityResult relies on when it replaces it.
     */
    public String imageUri, imageUriFront;
    public ViewSlotsBinding binding;
    public ImageListAdapter imageAdapter;
    public ImageListAdapter imageAdapterFront;
    /**
     * Seek bar progress values; each is divided by 50 to get the float stored or spoken, so 50
     * gives 1.0 and 100 gives 2.0.
     */
    public int tonePosition;
    /**
     * Current interval value, one of 1000, 1500 or 2000 when set from this screen; it is compared
     * before writing so unchanged taps write nothing.
     */
    public int speedMs;
    public int speedPosition;
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getSharedPreferences("AJUSTE", MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        // The saved border value picks the theme, and it must be set before the layout is inflated
        // so the views use it. The default 2131034906 has no case and lands in the default branch;
        // it is also the first entry of borderList, so a fresh install matches border position 0.
        switch (preferences.getInt("BORDE", 2131034906)) {
            case 2131034139:
                setTheme(2131952167);
                break;
            case 2131034142:
                setTheme(2131952190);
                break;
            case 2131034143:
                setTheme(2131952191);
                break;
            case 2131034887:
                setTheme(2131952277);
                break;
            case 2131034888:
                setTheme(2131952278);
                break;
            case 2131034949:
                setTheme(2131952279);
                break;
            case 2131034950:
                setTheme(2131952280);
                break;
            default:
                setTheme(2131952192);
        }

        // Inflated with no parent; the root is later cast to ConstraintLayout, so the layout's
        // root must be one.
        View root = getLayoutInflater().inflate(2131492892, null, false);
        // Every view of the layout must be present; the first missing id is reported.
        int viewId;
        ViewSlotsBinding views = null;
        // Cards, images, layouts and plain text views are checked for presence only. Just the
        // views passed to ViewSlotsBinding are kept.
        find:
        {
            // viewId is set before each lookup, so after a break it still holds the id that failed
            // and can be named in the exception.
            viewId = 2131296333;
            ImageButton pickImageButton = (ImageButton) ViewBindings.findChildViewById(root, viewId);
            if (pickImageButton == null) break find;
            viewId = 2131296334;
            ImageButton pickFrontButton = (ImageButton) ViewBindings.findChildViewById(root, viewId);
            if (pickFrontButton == null) break find;
            viewId = 2131296404;
            if ((CardView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131296405;
            if ((CardView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131296406;
            if ((CardView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131296407;
            if ((CardView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131296408;
            if ((CardView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131296434;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(root, viewId);
            if (backButton == null) break find;
            viewId = 2131296569;
            Button applyButton = (Button) ViewBindings.findChildViewById(root, viewId);
            if (applyButton == null) break find;
            viewId = 2131296594;
            if ((ImageView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131296595;
            if ((ImageView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131296596;
            if ((ImageView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131296597;
            if ((ImageView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131296598;
            if ((ImageView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131296599;
            if ((ImageView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131296679;
            if ((LinearLayout) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131296680;
            if ((LinearLayout) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131296773;
            if ((NestedScrollView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131296853;
            TextView toneText = (TextView) ViewBindings.findChildViewById(root, viewId);
            if (toneText == null) break find;
            viewId = 2131296854;
            TextView speedText = (TextView) ViewBindings.findChildViewById(root, viewId);
            if (speedText == null) break find;
            viewId = 2131296857;
            RadioButton slowRadio = (RadioButton) ViewBindings.findChildViewById(root, viewId);
            if (slowRadio == null) break find;
            viewId = 2131296858;
            RadioButton normalRadio = (RadioButton) ViewBindings.findChildViewById(root, viewId);
            if (normalRadio == null) break find;
            viewId = 2131296859;
            RadioButton fastRadio = (RadioButton) ViewBindings.findChildViewById(root, viewId);
            if (fastRadio == null) break find;
            viewId = 2131296877;
            RecyclerView imageRecycler = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
            if (imageRecycler == null) break find;
            viewId = 2131296878;
            RecyclerView borderRecycler = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
            if (borderRecycler == null) break find;
            viewId = 2131296879;
            RecyclerView frontRecycler = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
            if (frontRecycler == null) break find;
            viewId = 2131296883;
            LinearLayout playLayout = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
            if (playLayout == null) break find;
            viewId = 2131297023;
            if ((TextView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131297024;
            if ((TextView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131297026;
            if ((TextView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131297027;
            if ((TextView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131297028;
            if ((TextView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131297033;
            if ((TextView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131297034;
            if ((TextView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131297035;
            if ((TextView) ViewBindings.findChildViewById(root, viewId) == null) break find;
            viewId = 2131297068;
            SeekBar toneBar = (SeekBar) ViewBindings.findChildViewById(root, viewId);
            if (toneBar == null) break find;
            viewId = 2131297095;
            SeekBar speedBar = (SeekBar) ViewBindings.findChildViewById(root, viewId);
            if (speedBar == null) break find;
            // Reached only when every lookup above succeeded; otherwise views stays null.
            views = new ViewSlotsBinding((ConstraintLayout) root, pickImageButton, pickFrontButton, backButton, applyButton,
                    toneText, speedText, slowRadio, normalRadio, fastRadio, imageRecycler, borderRecycler,
                    frontRecycler, playLayout, toneBar, speedBar);
        }
        if (views == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(viewId)));
        }
        binding = views;
        setContentView(root);

        speech = new PreferenceStore(this);
        prefs = new PreferenceStore(this, "AJUSTE");
        // Default 1500 matches the middle radio button, which is checked at the end of onCreate.
        speedMs = ((SharedPreferences) prefs.preferences).getInt("VELOCIDAD_BOLILLERO", 1500);
        ((ImageButton) binding.c).setOnClickListener(this);
        ((RadioButton) binding.g).setOnClickListener(this);
        ((RadioButton) binding.h).setOnClickListener(this);
        ((RadioButton) binding.i).setOnClickListener(this);
        ((LinearLayout) binding.m).setOnClickListener(this);
        ((Button) binding.d).setOnClickListener(this);
        ((ImageButton) binding.a).setOnClickListener(this);
        ((ImageButton) binding.b).setOnClickListener(this);
        // Default 50 divides to 1.0, the same default onClick uses for "TONO" and "VELOCIDAD", so
        // an untouched bar counts as unchanged on apply.
        tonePosition = ((SharedPreferences) prefs.preferences).getInt("POS_TONO", 50);
        speedPosition = ((SharedPreferences) prefs.preferences).getInt("POS_VELOCIDAD", 50);
        ((SeekBar) binding.n).setProgress(tonePosition);
        ((SeekBar) binding.o).setProgress(speedPosition);
        // Labels show the raw progress, e.g. a saved tone position of 75 shows "75/100".
        String tone = tonePosition + "/100", vel = speedPosition + "/100";
        ((TextView) binding.e).setText(tone);
        ((TextView) binding.f).setText(vel);
        ((Button) binding.d).setEnabled(false);
        ((SeekBar) binding.n).setOnSeekBarChangeListener(new SeekBarListener(this, tonePosition, speedPosition, 0));
        ((SeekBar) binding.o).setOnSeekBarChangeListener(new SeekBarListener(this, speedPosition, tonePosition, 1));

        // Both launchers are registered while the activity is being created; the ResultCallback
        // tags 0 and 1 let the shared callback type tell the two launchers apart.
        leftCropLauncher = registerForActivityResult(new GetContent(1), new ResultCallback(this, 0));
        rightCropLauncher = registerForActivityResult(new GetContent(1), new ResultCallback(this, 1));

        ((RecyclerView) binding.j).setLayoutManager(new LinearLayoutManager(this, 0, false));
        ((RecyclerView) binding.j).setHasFixedSize(true);
        // The main list holds an optional custom uri followed by 30 built-in drawable ids stored
        // as strings, so a custom image shifts every built-in entry up by one; e.g. with a custom
        // image the first built-in is at index 1.
        imageList = new ArrayList<>();
        imageUri = ((SharedPreferences) prefs.preferences).getString("URI_IMAGEN", "");
        if (!imageUri.isEmpty()) {
            imageList.add(imageUri);
        }
        imageList.add(String.valueOf(2131165435));
        imageList.add(String.valueOf(2131165376));
        imageList.add(String.valueOf(2131165377));
        imageList.add(String.valueOf(2131165378));
        imageList.add(String.valueOf(2131165379));
        imageList.add(String.valueOf(2131165380));
        imageList.add(String.valueOf(2131165381));
        imageList.add(String.valueOf(2131165382));
        imageList.add(String.valueOf(2131165316));
        imageList.add(String.valueOf(2131165321));
        imageList.add(String.valueOf(2131165525));
        imageList.add(String.valueOf(2131165383));
        imageList.add(String.valueOf(2131165394));
        imageList.add(String.valueOf(2131165395));
        imageList.add(String.valueOf(2131165396));
        imageList.add(String.valueOf(2131165397));
        imageList.add(String.valueOf(2131165398));
        imageList.add(String.valueOf(2131165399));
        imageList.add(String.valueOf(2131165400));
        imageList.add(String.valueOf(2131165401));
        imageList.add(String.valueOf(2131165384));
        imageList.add(String.valueOf(2131165385));
        imageList.add(String.valueOf(2131165386));
        imageList.add(String.valueOf(2131165387));
        imageList.add(String.valueOf(2131165388));
        imageList.add(String.valueOf(2131165389));
        imageList.add(String.valueOf(2131165390));
        imageList.add(String.valueOf(2131165391));
        imageList.add(String.valueOf(2131165392));
        imageList.add(String.valueOf(2131165393));
        // The saved position is used both as the adapter's selection and as the scroll target, and
        // it indexes the list as built here, custom entry included.
        int imagePosition = ((SharedPreferences) prefs.preferences).getInt("POS_BOLILLERO", 0);
        imageAdapter = new ImageListAdapter(this, imageList, prefs, imagePosition, imageUri, 0);
        ((RecyclerView) binding.j).setAdapter(imageAdapter);
        ((RecyclerView) binding.j).scrollToPosition(imagePosition);

        ((RecyclerView) binding.k).setLayoutManager(new LinearLayoutManager(this, 0, false));
        ((RecyclerView) binding.k).setHasFixedSize(true);
        // The order here defines the indexes saved as "POS_BORDE"; every value has a case in
        // onCreate's theme switch except 2131034906, which takes the default theme.
        ArrayList<Integer> borderList = new ArrayList<>();
        borderList.add(2131034906);
        borderList.add(2131034142);
        borderList.add(2131034949);
        borderList.add(2131034139);
        borderList.add(2131034888);
        borderList.add(2131034950);
        borderList.add(2131034887);
        borderList.add(2131034143);

        int borderPosition = ((SharedPreferences) prefs.preferences).getInt("POS_BORDE", 0);
        BorderListAdapter borderAdapter = new BorderListAdapter(this, borderList, prefs,
                borderPosition, (RadioButton) binding.i, (RadioButton) binding.h, (RadioButton) binding.g,
                (SeekBar) binding.n, (SeekBar) binding.o);
        ((RecyclerView) binding.k).setAdapter(borderAdapter);
        ((RecyclerView) binding.k).scrollToPosition(borderPosition);

        ((RecyclerView) binding.l).setLayoutManager(new LinearLayoutManager(this, 0, false));
        ((RecyclerView) binding.l).setHasFixedSize(true);
        // The front list holds an optional custom uri followed by a single built-in entry; unlike
        // the other two lists it is not scrolled to its saved position.
        imageListFront = new ArrayList<>();
        imageUriFront = ((SharedPreferences) prefs.preferences).getString("URI_IMAGEN_F", "");
        if (!imageUriFront.isEmpty()) {
            imageListFront.add(imageUriFront);
        }
        imageListFront.add(String.valueOf(2131165504));
        int imagePositionF = ((SharedPreferences) prefs.preferences).getInt("POS_BOLILLERO_F", 0);
        imageAdapterFront = new ImageListAdapter(this, imageListFront, prefs, imagePositionF, imageUriFront, 1);
        ((RecyclerView) binding.l).setAdapter(imageAdapterFront);

        // The arguments are in slow, normal, fast order: 1000 checks the fast radio button, 1500
        // the normal one and 2000 the slow one. Any other stored value leaves all three unchecked.
        if (speedMs == 1000) {
            selectSpeedRadio(false, false, true);
        } else if (speedMs == 1500) {
            selectSpeedRadio(false, true, false);
        } else if (speedMs == 2000) {
            selectSpeedRadio(true, false, false);
        }
    }

    @Override
    public void onClick(View view) {
        // Cases match the ids looked up in onCreate: play layout, apply button, back button, front
        // and main pick buttons, then the fast, normal and slow radio buttons.
        switch (view.getId()) {
            case 2131296883:
                // A new TextToSpeech is created on each tap and stored in speech.second; the init
                // listener receives pitch and rate, e.g. tone progress 25 gives pitch 0.5 and
                // speed progress 100 gives rate 2.0.
                float pitch = ((SeekBar) binding.n).getProgress() / 50.0f;
                float rate = ((SeekBar) binding.o).getProgress() / 50.0f;
                SpeechInitListener initListener = new SpeechInitListener(speech, pitch, rate, "365");
                speech.second = new TextToSpeech((BaseActivity) speech.preferences, initListener);
                break;
            case 2131296569:
                // The stored floats are compared with the bar values so only a changed setting is
                // written; its raw progress is saved with it so onCreate restores the bar. The
                // button is then disabled and relabelled.
                float mTonePosition = ((SharedPreferences) prefs.preferences).getFloat("TONO", 1.0f);
                float mSpeedPosition = ((SharedPreferences) prefs.preferences).getFloat("VELOCIDAD", 1.0f);
                float isTonePosition = ((SeekBar) binding.n).getProgress() / 50.0f;
                float isSpeedPosition = ((SeekBar) binding.o).getProgress() / 50.0f;
                if (isTonePosition != mTonePosition) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.second;
                    editor.putFloat("TONO", isTonePosition);
                    editor.apply();
                    prefs.putInt(((SeekBar) binding.n).getProgress(), "POS_TONO");
                }
                if (isSpeedPosition != mSpeedPosition) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.second;
                    editor.putFloat("VELOCIDAD", isSpeedPosition);
                    editor.apply();
                    prefs.putInt(((SeekBar) binding.o).getProgress(), "POS_VELOCIDAD");
                }
                ((Button) binding.d).setEnabled(false);
                ((Button) binding.d).setText(getString(2131886234));
                break;
            case 2131296434:
                finish();
                break;
            case 2131296334:
                // Android 13 and later ask for READ_MEDIA_IMAGES, older versions for
                // READ_EXTERNAL_STORAGE; the front pick uses listener codes 2 and 3, the main pick
                // 0 and 1.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Dexter.withContext(this)
                            .withPermission("android.permission.READ_MEDIA_IMAGES")
                            .withListener(new PermissionListener(this, 2))
                            .check();
                } else {
                    Dexter.withContext(this)
                            .withPermission("android.permission.READ_EXTERNAL_STORAGE")
                            .withListener(new PermissionListener(this, 3))
                            .check();
                }
                break;
            case 2131296333:
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Dexter.withContext(this)
                            .withPermission("android.permission.READ_MEDIA_IMAGES")
                            .withListener(new PermissionListener(this, 0))
                            .check();
                } else {
                    Dexter.withContext(this)
                            .withPermission("android.permission.READ_EXTERNAL_STORAGE")
                            .withListener(new PermissionListener(this, 1))
                            .check();
                }
                break;
            case 2131296859:
                // Writes only when the value changes and updates speedMs to match; the radio group
                // itself is not re-synced here.
                if (speedMs != 1000) {
                    prefs.putInt(1000, "VELOCIDAD_BOLILLERO");
                    speedMs = 1000;
                }
                break;
            case 2131296858:
                if (speedMs != 1500) {
                    prefs.putInt(1500, "VELOCIDAD_BOLILLERO");
                    speedMs = 1500;
                }
                break;
            case 2131296857:
                if (speedMs != 2000) {
                    prefs.putInt(2000, "VELOCIDAD_BOLILLERO");
                    speedMs = 2000;
                }
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result codes must match and data must be present; any other result is
        // ignored. The cropped uri is preferred over the intent's data uri.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            String cropUri = data.getStringExtra("IMAGEN_RECORTADA");
            String sUri = String.valueOf(data.getData());
            String uri = sUri;
            if (cropUri != null) {
                uri = cropUri;
            }
            // Removing the old custom entry first keeps at most one custom image in the list; e.g.
            // 31 entries with a custom image drop to 30 and return to 31 after the insert below.
            if (!imageUri.isEmpty()) {
                imageList.remove(0);
                imageAdapter.refresh();
            }
            // The new uri is saved as "URI_IMAGEN" and both position keys are reset to 0, so the
            // new image is selected now and at the next onCreate, where it is again placed at
            // index 0.
            imageAdapter.customUri = uri;
            PreferenceStore adapterPrefs = imageAdapter.preferences;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) adapterPrefs.second;
            editor.putString("URI_IMAGEN", uri);
            editor.apply();
            imageAdapter.items.add(0, uri);
            adapterPrefs.putInt(0, "POS_BOLILLERO");
            adapterPrefs.putInt(0, "ID_IMAGEN");
            imageAdapter.selected = 0;
            imageAdapter.refresh();
            ((RecyclerView) binding.j).scrollToPosition(0);
            // Keeping imageUri in step lets a later result know index 0 holds a custom entry.
            imageUri = uri;
        } else if (requestCode == 110 && resultCode == 120 && data != null) {
            String cropUri = data.getStringExtra("IMAGEN_RECORTADA");
            String sUri = String.valueOf(data.getData());
            String uri = sUri;
            if (cropUri != null) {
                uri = cropUri;
            }
            // Same replacement for the front list under the "_F" keys; this branch does not scroll
            // its list.
            if (!imageUriFront.isEmpty()) {
                imageListFront.remove(0);
                imageAdapterFront.refresh();
            }
            imageAdapterFront.customUri = uri;
            PreferenceStore adapterPrefs = imageAdapterFront.preferences;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) adapterPrefs.second;
            editor.putString("URI_IMAGEN_F", uri);
            editor.apply();
            imageAdapterFront.items.add(0, uri);
            adapterPrefs.putInt(0, "POS_BOLILLERO_F");
            adapterPrefs.putInt(0, "ID_IMAGEN_F");
            imageAdapterFront.selected = 0;
            imageAdapterFront.refresh();
            imageUriFront = uri;
        }
    }

    @Override
    public final void onPause() {
        // Release runs on pause as well as destroy, so a sample player is let go whenever the
        // screen leaves the foreground, even if onDestroy never runs.
        speech.release();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        speech.release();
        super.onDestroy();
    }

    /**
     * Each flag is applied as given; every caller in onCreate passes exactly one true.
     */
    public final void selectSpeedRadio(boolean slow, boolean normal, boolean fast) {
        ((RadioButton) binding.g).setChecked(slow);
        ((RadioButton) binding.h).setChecked(normal);
        ((RadioButton) binding.i).setChecked(fast);
    }

}
