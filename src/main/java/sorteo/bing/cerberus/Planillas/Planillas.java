/*
 * Builds a themed screen that shows a sheet of lists, two prize rows, and three optional rows
 * keyed MP, BRU and UALA, each with an editable alias. onCreate reads SharedPreferences to choose
 * the theme and hide rows, and the settings dialog built in onClick hands listeners the editors
 * and keys of those same preference files. The export path starts at the permission button and
 * goes through storage permission, either directly or via onActivityResult with request code 1001,
 * into exportPdf. exportPdf writes the sheet to Downloads and passes the file to notifyPdfSaved,
 * and pendingPdf carries the file across a notification-permission request. An exit counter kept
 * in the "ANUNCIO" store is read in onResume and advanced in showAdAndExit, which decides whether
 * an interstitial is shown on leaving.
 */
package sorteo.bing.cerberus.Planillas;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.bingo.planilla.EditorActionListener;
import app.dialog2.DismissClickListener;

import channels.ChannelSetup;

import bindings.ViewSlotsBinding;
import com.karumi.dexter.Dexter;
import com.unity3d.ads.UnityAds;

import androidx.viewbinding.ViewBindings;

import prefs.PreferenceStore;

import base.BaseActivity;

import permissions.PermissionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import handlers.AdShowListener;
import handlers.AliasSaveListener;
import handlers.AliasTextWatcher;
import handlers.ChannelFactory;
import handlers.OptionClickListener;
import handlers.SwitchClickListener;

import sorteo.bing.cerberus.Ayuda;
import sorteo.bing.cerberus.R;

import databinding.PlanillasBinding;

/**
 * Activity that is also the click listener for its own header buttons. Its shared state lives in
 * the public fields below, which onCreate fills before onClick, onResume or the exit path read
 * them.
 */
public class Planillas extends BaseActivity implements View.OnClickListener {

    /**
     * Set once in onCreate, after every required view was found; onClick, applyOptionVisibility
     * and bindAliasField reach the screen's views through it.
     */
    public PlanillasBinding mainBinding;
    /**
     * Replaced each time the settings dialog opens, so it refers only to the views of the most
     * recently built dialog.
     */
    public ViewSlotsBinding dialogBinding;
    /**
     * Copy of the stored "ANUNCIOS_INTERT" value, refreshed in every onResume; -1 means nothing
     * has been stored yet.
     */
    public int adCounter;
    /**
     * Store over the "ANUNCIO" file. onResume reads the counter from its preferences, and
     * showAdAndExit writes it with putInt(value, key).
     */
    public PreferenceStore adHelper;
    /**
     * Taken from the "opcionDialog" intent extra in onCreate.
     */
    public int dialogOption;

    /**
     * Value used when the starting intent carries no "opcionDialog" extra.
     */
    public static final int DEFAULT_OPTION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is read and applied before the layout is inflated, because views take their
        // styled attributes from the theme in effect when they are inflated. Calling setTheme
        // after the inflate would not restyle views that already exist.
        SharedPreferences borderPrefs = getSharedPreferences("AJUSTE", Context.MODE_PRIVATE);
        borderPrefs.edit();

        int currentTheme = borderPrefs.getInt("BORDE", 2131034906);
        int selectedStyle;

        // Maps the stored "BORDE" value to a style resource. The fallback used when nothing is
        // stored, 2131034906, matches none of the cases, so an unset preference lands in the
        // default branch, as does any unknown stored value.
        switch (currentTheme) {
            case 2131034139:
                selectedStyle = 2131952167;
                break;
            case 2131034142:
                selectedStyle = 2131952190;
                break;
            case 2131034143:
                selectedStyle = 2131952191;
                break;
            case 2131034887:
                selectedStyle = 2131952277;
                break;
            case 2131034888:
                selectedStyle = 2131952278;
                break;
            case 2131034949:
                selectedStyle = 2131952279;
                break;
            case 2131034950:
                selectedStyle = 2131952280;
                break;
            default:
                selectedStyle = 2131952192;
                break;
        }
        setTheme(selectedStyle);


        // Inflar el layout y enlazar las vistas requeridas
        View root = getLayoutInflater().inflate(2131492898, null, false);
        // Manual view binding. missingId holds the id being checked, so when a lookup returns
        // null, the labelled break leaves binding null and missingId names the absent view.
        // Lookups whose result is only null-tested still make that view required, even though it
        // is not passed to the binding.
        PlanillasBinding binding = null;
        int missingId = 2131296271;
        bind:
        {
            if ((EditText) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131296272;
            if ((EditText) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131296273;
            if ((EditText) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131296342;
            ImageButton btnConfiguracionPlani = (ImageButton) ViewBindings.findChildViewById(root, missingId);
            if (btnConfiguracionPlani == null) break bind;
            missingId = 2131296361;
            ImageButton helpButton = (ImageButton) ViewBindings.findChildViewById(root, missingId);
            if (helpButton == null) break bind;
            missingId = 2131296394;
            ImageButton secondaryButton = (ImageButton) ViewBindings.findChildViewById(root, missingId);
            if (secondaryButton == null) break bind;
            missingId = 2131296434;
            ImageButton cancelButton = (ImageButton) ViewBindings.findChildViewById(root, missingId);
            if (cancelButton == null) break bind;
            missingId = 2131296484;
            Button permisButton = (Button) ViewBindings.findChildViewById(root, missingId);
            if (permisButton == null) break bind;
            missingId = 2131296485;
            if ((EditText) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131296499;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, missingId);
            if (headerLayout == null) break bind;
            missingId = 2131296565;
            if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131296634;
            LinearLayout bruLayout = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (bruLayout == null) break bind;
            missingId = 2131296636;
            NestedScrollView outerScroll = (NestedScrollView) ViewBindings.findChildViewById(root, missingId);
            if (outerScroll == null) break bind;
            missingId = 2131296638;
            NestedScrollView planillaScroll = (NestedScrollView) ViewBindings.findChildViewById(root, missingId);
            if (planillaScroll == null) break bind;
            missingId = 2131296643;
            LinearLayout mpLayout = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (mpLayout == null) break bind;
            missingId = 2131296644;
            FrameLayout optionsFrame = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
            if (optionsFrame == null) break bind;
            missingId = 2131296648;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, missingId);
            if (contentLayout == null) break bind;
            missingId = 2131296650;
            LinearLayout ualaLayout = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (ualaLayout == null) break bind;
            missingId = 2131296686;
            if ((LinearLayout) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131296687;
            if ((LinearLayout) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131296688;
            if ((LinearLayout) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131296838;
            TextView blinkText = (TextView) ViewBindings.findChildViewById(root, missingId);
            if (blinkText == null) break bind;
            missingId = 2131296839;
            ImageButton blinkButton = (ImageButton) ViewBindings.findChildViewById(root, missingId);
            if (blinkButton == null) break bind;
            missingId = 2131296845;
            LinearLayout prizeLayout = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (prizeLayout == null) break bind;
            missingId = 2131296846;
            LinearLayout secondPrizeLayout = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (secondPrizeLayout == null) break bind;
            missingId = 2131296855;
            if ((LinearLayout) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131296867;
            RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(root, missingId);
            if (firstList == null) break bind;
            missingId = 2131296868;
            RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(root, missingId);
            if (secondList == null) break bind;
            missingId = 2131296871;
            RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(root, missingId);
            if (thirdList == null) break bind;
            missingId = 2131296874;
            RecyclerView fourthList = (RecyclerView) ViewBindings.findChildViewById(root, missingId);
            if (fourthList == null) break bind;
            missingId = 2131296876;
            RecyclerView fifthList = (RecyclerView) ViewBindings.findChildViewById(root, missingId);
            if (fifthList == null) break bind;
            missingId = 2131296892;
            if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131296999;
            TextView bruAlias = (TextView) ViewBindings.findChildViewById(root, missingId);
            if (bruAlias == null) break bind;
            missingId = 2131297004;
            TextView mpAlias = (TextView) ViewBindings.findChildViewById(root, missingId);
            if (mpAlias == null) break bind;
            missingId = 2131297010;
            TextView ualaAlias = (TextView) ViewBindings.findChildViewById(root, missingId);
            if (ualaAlias == null) break bind;
            missingId = 2131297011;
            if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131297013;
            if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131297014;
            if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131297017;
            if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131297018;
            if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131297042;
            if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131297043;
            if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131297044;
            if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131297046;
            if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131297047;
            if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = 2131297064;
            EditText inputField = (EditText) ViewBindings.findChildViewById(root, missingId);
            if (inputField == null) break bind;
            missingId = 2131297102;
            View bottomView = ViewBindings.findChildViewById(root, missingId);
            if (bottomView == null) break bind;

            // inflate returned the layout's root view. The cast assumes that root is a
            // ConstraintLayout and throws ClassCastException otherwise.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            binding = new PlanillasBinding(rootLayout, btnConfiguracionPlani, helpButton,
                    secondaryButton, cancelButton, permisButton, headerLayout,
                    bruLayout, outerScroll, planillaScroll, mpLayout, optionsFrame,
                    contentLayout, ualaLayout, blinkText, blinkButton,
                    prizeLayout, secondPrizeLayout, firstList, secondList, thirdList,
                    fourthList, fifthList, bruAlias, mpAlias, ualaAlias,
                    inputField, bottomView);
        }
        // Fails at once with the resource name of the first absent view, instead of failing later
        // on a null field.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // The binding is stored before setContentView and before any listener below dereferences
        // it.
        mainBinding = binding;
        setContentView(root);

        // onResume reads the counter through this store, and onResume runs after onCreate, so the
        // store is set by then.
        adHelper = new PreferenceStore(this, "ANUNCIO");


        SharedPreferences perdonarPrefs = getSharedPreferences("OPCIONES_PLANILLAS", MODE_PRIVATE);

        perdonarPrefs.edit();


        // Configurar listeners
        mainBinding.cancelButton.setOnClickListener(this);
        // The four header buttons share this activity as their listener, and onClick tells them
        // apart by view id.
        mainBinding.helpButton.setOnClickListener(this);
        mainBinding.btnConfiguracionPlani.setOnClickListener(this);
        mainBinding.permisButton.setOnClickListener(this);


        // Each call follows one naming scheme: the hidden flag sits in "<name>_ajuste" under
        // "<name>", and the alias sits in "<name>_alias_ajuste" under "<name>_alias". The settings
        // dialog gives its listeners editors and keys for these same files.
        applyOptionVisibility("MP_ajuste", "MP", "MP_alias_ajuste", "MP_alias", mainBinding.mpLayout, mainBinding.mpAlias);
        applyOptionVisibility("BRU_ajuste", "BRU", "BRU_alias_ajuste", "BRU_alias", mainBinding.bruLayout, mainBinding.bruAlias);
        applyOptionVisibility("UALA_ajuste", "UALA", "UALA_alias_ajuste", "UALA_alias", mainBinding.ualaLayout, mainBinding.ualaAlias);


        SharedPreferences sharedPreferences1 = getSharedPreferences("PREMIOS_ajuste", Context.MODE_PRIVATE);


        int opcionGuardada = sharedPreferences1.getInt("PREMIOS", 0); // 0 = ambos visibles

        // Value 1 hides both prize rows and 2 hides only the second one. 0, or any other number
        // such as 3, keeps both visible. The settings dialog applies the same mapping to its two
        // prize switches.
        switch (opcionGuardada) {
            case 1:
                mainBinding.prizeLayout.setVisibility(View.GONE);
                mainBinding.secondPrizeLayout.setVisibility(View.GONE);

                break;
            case 2:
                mainBinding.secondPrizeLayout.setVisibility(View.GONE);

                break;
            case 0:
            default:
                // No hacemos nada, ambos quedan visibles
                break;
        }


        dialogOption = getIntent().getIntExtra("opcionDialog", DEFAULT_OPTION);


        // createBlinkAnimation builds a new instance on each call, so the button and the text each
        // run their own animation object.
        mainBinding.blinkButton.startAnimation(createBlinkAnimation());
        mainBinding.blinkText.startAnimation(createBlinkAnimation());

        // Opens the same "OPCIONES_PLANILLAS" file as the SharedPreferences read above, wrapped in
        // the store type that OptionClickListener takes.
        PreferenceStore perdonarAnuncios = new PreferenceStore(this, "OPCIONES_PLANILLAS");

        mainBinding.optionsFrame.setOnClickListener(new OptionClickListener(0, this, perdonarAnuncios));

        mainBinding.titleText.setOnEditorActionListener(new EditorActionListener(this, 2));

    }


    /**
     * Handles one optional row. A true flag under key sets the row to GONE, which removes it from
     * the layout. Otherwise the alias TextView gets the stored alias, and an empty or missing
     * alias leaves the layout's text in place, because readPreference returns "" for absent keys.
     */
    public final void applyOptionVisibility(String prefFileAjuste, String key, String prefFileAlias, String aliasKey, LinearLayout linearLayout, TextView alias) {
        SharedPreferences sharedPreferences = getSharedPreferences(prefFileAjuste, MODE_PRIVATE);
        boolean isHidden = sharedPreferences.getBoolean(key, false);

        if (isHidden) {
            linearLayout.setVisibility(View.GONE);
        } else {
            String storedAlias = readPreference(prefFileAlias, aliasKey);
            if (!storedAlias.isEmpty()) {
                alias.setText(readPreference(prefFileAlias, aliasKey));

            }
        }
    }

    /**
     * Opacity goes from 1 to 0 over 900 ms at a linear rate. REVERSE mode then runs it back from 0
     * to 1, repeating without end, so one full fade out and in takes 1800 ms. The 250 ms start
     * offset delays the first fade.
     */
    public static AlphaAnimation createBlinkAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(900);
        animation.setInterpolator(new LinearInterpolator());
        animation.setStartOffset(250);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }


    /**
     * Dispatches on the clicked view's id; an id that matches no branch does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.help_button) {

            // Opens Ayuda with a help string under "mensaje_ayuda". overridePendingTransition,
            // called right after startActivity, replaces the default animation for this
            // transition.
            Intent intent = new Intent(Planillas.this, Ayuda.class);
            intent.putExtra("mensaje_ayuda", getString(2131886289));
            startActivity(intent);
            overridePendingTransition(R.anim.help_enter, R.anim.help_exit);
        } else if (id == R.id.cancel_button) {
            // Closing goes through the exit-counter logic rather than calling finish directly.
            showAdAndExit();
        } else if (id == R.id.permis_button) {
            // Notification channels exist only from API 26, so the channel is created only there.
            // Calling createNotificationChannel again with an existing id does not add a second
            // channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = ChannelFactory.create();
                ChannelSetup.configure(channel);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(channel);
            }

            // From API 30, storage access is checked as all-files access. If it is already
            // granted, the export runs at once; otherwise the system settings screen opens, and
            // onActivityResult checks again on return under request code 1001.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11+
                if (Environment.isExternalStorageManager()) {
                    // Ya hay permiso
                    exportPdf();
                } else {
                    // The settings page aimed at this package is tried first. If no activity
                    // handles it, the catch path opens the general all-files access screen under
                    // the same request code, so onActivityResult still handles the return.
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
                        startActivityForResult(intent, 1001);
                    } catch (Exception ex) {
                        // Si falla, reintentar sin los datos del paquete
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivityForResult(intent, 1001);
                    }
                }
            } else {
                // API < 30 -> usar Dexter normal
                Dexter.withContext(this)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener(this, 4))
                        .check();
            }


        } else if (id == R.id.btn_configuracion_plani) {


            // Reads the same flags and prize value that onCreate used, so the dialog's switches
            // start in the state the screen shows.
            SharedPreferences MP = getSharedPreferences("MP_ajuste", MODE_PRIVATE);
            SharedPreferences BRU = getSharedPreferences("BRU_ajuste", MODE_PRIVATE);
            SharedPreferences UALA = getSharedPreferences("UALA_ajuste", MODE_PRIVATE);
            SharedPreferences PREMIOS = getSharedPreferences("PREMIOS_ajuste", Context.MODE_PRIVATE);


            // Absent keys read as false and 0, the same "visible" defaults that onCreate assumes.
            boolean mp = MP.getBoolean("MP", false);
            boolean bru = BRU.getBoolean("BRU", false);
            boolean uala = UALA.getBoolean("UALA", false);
            int premios = PREMIOS.getInt("PREMIOS", 0); // 0 = ambos visibles


            // A new Dialog and view tree are built on every click, and dialogBinding is
            // overwritten with them.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Inflar el diálogo y enlazar las vistas requeridas
            View dialogView = getLayoutInflater().inflate(2131492909, null, false);
            // Same fail-fast binding pattern as in onCreate: missingId names the first required
            // dialog view that is absent.
            ViewSlotsBinding dialogViews = null;
            int missingId = 2131296338;
            bind:
            {
                LinearLayout bruRow = (LinearLayout) ViewBindings.findChildViewById(dialogView, missingId);
                if (bruRow == null) break bind;
                missingId = 2131296339;
                LinearLayout mpRow = (LinearLayout) ViewBindings.findChildViewById(dialogView, missingId);
                if (mpRow == null) break bind;
                missingId = 2131296340;
                LinearLayout ualaRow = (LinearLayout) ViewBindings.findChildViewById(dialogView, missingId);
                if (ualaRow == null) break bind;
                missingId = 2131296434;
                ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(dialogView, missingId);
                if (closeButton == null) break bind;
                missingId = 2131296518;
                EditText bruAliasInput = (EditText) ViewBindings.findChildViewById(dialogView, missingId);
                if (bruAliasInput == null) break bind;
                missingId = 2131296519;
                EditText mpAliasInput = (EditText) ViewBindings.findChildViewById(dialogView, missingId);
                if (mpAliasInput == null) break bind;
                missingId = 2131296520;
                EditText ualaAliasInput = (EditText) ViewBindings.findChildViewById(dialogView, missingId);
                if (ualaAliasInput == null) break bind;
                missingId = 2131296566;
                Button bruSaveButton = (Button) ViewBindings.findChildViewById(dialogView, missingId);
                if (bruSaveButton == null) break bind;
                missingId = 2131296567;
                Button mpSaveButton = (Button) ViewBindings.findChildViewById(dialogView, missingId);
                if (mpSaveButton == null) break bind;
                missingId = 2131296568;
                Button ualaSaveButton = (Button) ViewBindings.findChildViewById(dialogView, missingId);
                if (ualaSaveButton == null) break bind;
                missingId = 2131296675;
                if ((LinearLayout) ViewBindings.findChildViewById(dialogView, missingId) == null) break bind;
                missingId = 2131296676;
                if ((LinearLayout) ViewBindings.findChildViewById(dialogView, missingId) == null) break bind;
                missingId = 2131296970;
                Switch bruSwitch = (Switch) ViewBindings.findChildViewById(dialogView, missingId);
                if (bruSwitch == null) break bind;
                missingId = 2131296974;
                Switch mpSwitch = (Switch) ViewBindings.findChildViewById(dialogView, missingId);
                if (mpSwitch == null) break bind;
                missingId = 2131296975;
                Switch prizeSwitch = (Switch) ViewBindings.findChildViewById(dialogView, missingId);
                if (prizeSwitch == null) break bind;
                missingId = 2131296976;
                Switch secondPrizeSwitch = (Switch) ViewBindings.findChildViewById(dialogView, missingId);
                if (secondPrizeSwitch == null) break bind;
                missingId = 2131296977;
                Switch ualaSwitch = (Switch) ViewBindings.findChildViewById(dialogView, missingId);
                if (ualaSwitch == null) break bind;
                missingId = 2131297022;
                if ((TextView) ViewBindings.findChildViewById(dialogView, missingId) == null) break bind;
                missingId = 2131297023;
                if ((TextView) ViewBindings.findChildViewById(dialogView, missingId) == null) break bind;

                dialogViews = new ViewSlotsBinding((ConstraintLayout) dialogView, bruRow, mpRow, ualaRow, closeButton,
                        bruAliasInput, mpAliasInput, ualaAliasInput, bruSaveButton, mpSaveButton,
                        ualaSaveButton, bruSwitch, mpSwitch, prizeSwitch, secondPrizeSwitch, ualaSwitch);
            }
            if (dialogViews == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
            }
            dialogBinding = dialogViews;

            // The transparent window background means only the layout's own background is drawn.
            // setLayout(-1, -2) is MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans
            // the screen width and sizes to its content.
            dialog.setContentView(dialogView);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(-1, -2);

            ((ImageButton) dialogBinding.d).setOnClickListener(new DismissClickListener(dialog, 3));


                // One editor per option file, each handed to a switch listener with its own code
                // (2, 3 or 4).
                SharedPreferences.Editor editor = MP.edit();
                SharedPreferences.Editor editors = BRU.edit();
                SharedPreferences.Editor editorss = UALA.edit();

                // For each option stored as hidden, one switch is unchecked and one row is set to
                // GONE. Options that are not hidden keep the checked state and visibility set in
                // the dialog layout.
                if (mp) {
                    ((Switch) dialogBinding.l).setChecked(false);
                    ((LinearLayout) dialogBinding.b).setVisibility(View.GONE);
                }

                if (bru) {

                    ((Switch) dialogBinding.k).setChecked(false);
                    ((LinearLayout) dialogBinding.a).setVisibility(View.GONE);
                }
                if (uala) {
                    ((Switch) dialogBinding.o).setChecked(false);
                    ((LinearLayout) dialogBinding.c).setVisibility(View.GONE);
                }


                ((Switch) dialogBinding.l).setOnClickListener(new SwitchClickListener(this, editor, 2));
                ((Switch) dialogBinding.k).setOnClickListener(new SwitchClickListener(this, editors, 3));
                ((Switch) dialogBinding.o).setOnClickListener(new SwitchClickListener(this, editorss, 4));

                // Saved aliases are restored before bindAliasField attaches the text watchers. The
                // setText calls here are therefore not seen by those watchers, and the disabled
                // state set on the save buttons is left as it is.
                restoreSavedAlias((EditText) dialogBinding.f, (Button) dialogBinding.i, "MP_alias_ajuste", "MP_alias");
                restoreSavedAlias((EditText) dialogBinding.e, (Button) dialogBinding.h, "BRU_alias_ajuste", "BRU_alias");
                restoreSavedAlias((EditText) dialogBinding.g, (Button) dialogBinding.j, "UALA_alias_ajuste", "UALA_alias");

                // Each save listener also receives the matching TextView on the main screen, along
                // with the same preference file and key that applyOptionVisibility reads.
                bindAliasField((EditText) dialogBinding.f, (Button) dialogBinding.i, "MP_alias_ajuste", "MP_alias", mainBinding.mpAlias);
                bindAliasField((EditText) dialogBinding.e, (Button) dialogBinding.h, "BRU_alias_ajuste", "BRU_alias", mainBinding.bruAlias);
                bindAliasField((EditText) dialogBinding.g, (Button) dialogBinding.j, "UALA_alias_ajuste", "UALA_alias", mainBinding.ualaAlias);


                // One editor for the prize file is shared by both prize switch listeners, which
                // are told apart by codes 0 and 1.
                SharedPreferences.Editor premiosEditor = PREMIOS.edit();


            // Same mapping as in onCreate: 1 unchecks both prize switches and 2 unchecks one. 0
            // and other values keep the layout's checked state.
            switch (premios) {
                case 1:
                    ((Switch) dialogBinding.m).setChecked(false);
                    ((Switch) dialogBinding.n).setChecked(false);
                    break;
                case 2:
                    ((Switch) dialogBinding.n).setChecked(false);
                    break;
                case 0:
                default:
                    break;
            }


                // Listeners
                ((Switch) dialogBinding.m).setOnClickListener(new SwitchClickListener(this, premiosEditor, 0));
                ((Switch) dialogBinding.n).setOnClickListener(new SwitchClickListener(this, premiosEditor, 1));


                // Shown only after every listener is attached, so no tap can reach a view that is
                // not yet wired.
                dialog.show();

        }
    }

    /**
     * With a non-empty saved alias, the field is filled, the save button is disabled and it gets a
     * label from a string resource. With no saved alias, the field and button keep their layout
     * state.
     */
    public final void restoreSavedAlias(EditText editText, Button button, String pref, String key) {
        String savedAlias = readPreference(pref, key);
        if (!savedAlias.isEmpty()) {
            editText.setText(savedAlias);
            button.setEnabled(false);
            button.setText(getString(2131886233));
        }
    }

    /**
     * Wires one alias row. Text changes go to a watcher that holds the button, and the save
     * listener gets the field, the button, the preference file, the key and the main-screen
     * TextView.
     */
    public final void bindAliasField(EditText editText, Button button, String pref, String key, TextView alias) {
        editText.addTextChangedListener(new AliasTextWatcher(this, button));
        button.setOnClickListener(new AliasSaveListener(this, editText, button, pref, key, alias));
    }

    /**
     * getString falls back to "" for an absent key, so callers test isEmpty rather than null.
     */
    public final String readPreference(String file, String key) {
        SharedPreferences sharedPreferences = getSharedPreferences(file, MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    /**
     * Page width comes from the scroll view, height from its child. PdfDocument.PageInfo.Builder
     * rejects a width of 0, so this only works once the view has been laid out.
     */
    public final void exportPdf() {
        // Obtener la vista del layout que deseas exportar
        NestedScrollView scrollView = findViewById(R.id.scrollView_planilla);
        // findViewById searches the current content view. Null means the sheet's scroll view is
        // not in it, and the export stops before any document is created.
        if (scrollView == null) {
            Toast.makeText(this, "Error: no se encontró el layout para generar el PDF", Toast.LENGTH_SHORT).show();
            return;
        }

        // Crear un nuevo documento PDF
        PdfDocument documento = new PdfDocument();

        // Establecer el tamaño de la página
        int anchoPagina = scrollView.getWidth();
        // Adds 200 to the view height. A 1080 x 1600 view gives a 1080 x 1800 page.
        // The view is the scroll view's child: the whole sheet, not only its visible part.
        int altoMaximoPagina = scrollView.getChildAt(0).getHeight() + 200;
        // The third argument is the page number, 1 for the only page.
        PdfDocument.PageInfo paginaInfo = new PdfDocument.PageInfo.Builder(anchoPagina, altoMaximoPagina, 1).create();
        // Drawing happens on this page's canvas, and the page must be finished before the document
        // is written out.
        PdfDocument.Page pagina = documento.startPage(paginaInfo);

        // Dibujar en el lienzo de la página
        Canvas canvas = pagina.getCanvas();

        // Dibujar la imagen dentro de un rectángulo
        Bitmap logo = BitmapFactory.decodeResource(getResources(), 2131165376);
        // decodeResource returns null when the resource cannot be decoded, and the export then
        // continues without the logo after a toast. The logo is stretched into the 180 by 180 px
        // square from (20, 20) to (200, 200), whatever its own proportions.
        if (logo != null) {
            Rect logoRect = new Rect(20, 20, 200, 200);
            canvas.drawBitmap(logo, null, logoRect, null);
        } else {
            Toast.makeText(this, "Error: no se pudo cargar la imagen de fondo", Toast.LENGTH_SHORT).show();
        }

        // Configurar el estilo de texto para el título
        Paint titlePaint = new Paint();
        // CENTER alignment makes the x passed to drawText the middle of the text, not its left
        // edge.
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(50);
        titlePaint.setColor(Color.BLACK);

        // Dibujar el título en la parte superior de la página
        String titleText = "Título Personalizado";
        // The title is centered at x = width / 2 with its baseline at y = 100. The content drawn
        // next is shifted down by the 200 px of logo and title the page height adds.
        canvas.drawText(titleText, anchoPagina / 2, 100, titlePaint);

        // Ajustar el lienzo para mover el contenido hacia abajo
        canvas.translate(0, 200);

        // Renderizar el contenido del NestedScrollView en el lienzo
        scrollView.getChildAt(0).draw(canvas);

        // Finalizar la página
        documento.finishPage(pagina);

        // Definir la ubicación del archivo PDF
        File archivoPdf = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "cortito.pdf");

        // Asegurar que el archivo no se sobrescriba
        int intentos = 1;
        // Picks the first free name. If cortito.pdf and cortito_1.pdf both exist, the loop moves
        // to cortito_1.pdf with intentos 1, then to cortito_2.pdf with intentos 2, finds that name
        // free and stops.
        while (archivoPdf.exists()) {
            archivoPdf = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "cortito_" + intentos + ".pdf");
            intentos++;
        }

        // Escribir el documento PDF en el archivo
        try {
            // try-with-resources closes the stream even when writeTo throws. The toast and the
            // notification run only after the write completes.
            try (FileOutputStream salida = new FileOutputStream(archivoPdf)) { documento.writeTo(salida); }
            Toast.makeText(this, "PDF guardado en " + archivoPdf.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            notifyPdfSaved(archivoPdf);
        } catch (IOException e) {
            // An IOException from opening or writing lands here, so the user sees an error toast
            // and notifyPdfSaved is not called.
            e.printStackTrace();
            Toast.makeText(this, "Error al guardar el PDF", Toast.LENGTH_SHORT).show();
        }

        // Cerrar el documento PDF
        documento.close();
    }

    public final void notifyPdfSaved(File pdfFile) {
        // Without the notification permission, it is requested and pendingPdf keeps this file.
        // The PDF is already written at this point either way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            pendingPdf = pdfFile;
            // Reuses 1001, but permission results go to onRequestPermissionsResult, not
            // onActivityResult; the 1001 check there posts pendingPdf once granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
            return;
        }

        // On API 26 and above, notifications are posted to the channel that has this id.
        String CHANNEL_ID = "PDF_DOWNLOAD_CHANNEL";

        // ACTION_VIEW with the PDF MIME type lets the user pick an app that can display PDFs when
        // the notification is tapped.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Construir la URI content:// del archivo según la raíz configurada más específica del FileProvider
        String canonicalPath;
        try {
            // The canonical path resolves symbolic links and "..", so the path checked against the
            // provider's roots is the file's real location.
            canonicalPath = pdfFile.getCanonicalPath();
        } catch (IOException e) {
            // Rethrown as an unchecked exception, which propagates out of exportPdf because that
            // handler catches only IOException.
            throw new IllegalArgumentException("Failed to resolve canonical path for " + pdfFile);
        }
        // The provider's roots are in res/xml/planillas_file_paths.xml; a file outside them throws.
        Uri pdfUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(canonicalPath));

        intent.setDataAndType(pdfUri, "application/pdf");
        // The read grant lets the chosen viewer open the content URI without holding storage
        // permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // FLAG_IMMUTABLE is required for PendingIntents from API 31. FLAG_UPDATE_CURRENT updates a
        // matching existing PendingIntent instead of creating another one.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.planillas_notification);
        builder.setContentTitle("Descarga completada");
        builder.setContentText("Archivo PDF descargado");
        // 0 is PRIORITY_DEFAULT, which takes effect only below API 26, where no channel sets the
        // importance.
        builder.setPriority(0);
        builder.setContentIntent(pendingIntent);
        // Auto-cancel removes the notification once it is tapped.
        builder.setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        Notification notification = builder.build();
        // Posted with a null tag and id 1, so each saved PDF replaces the previous notification.
        notificationManager.notify(null, 1, notification);
    }

    /**
     * The PDF whose notification waits for the POST_NOTIFICATIONS answer.
     */
    public File pendingPdf;

    /**
     * Only request 1001, with a stored file and a granted first result, calls notifyPdfSaved
     * again, which now passes its permission check and posts. pendingPdf is cleared after every
     * result, so a denial or an unrelated request never leaves an old file to notify about later.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001 && pendingPdf != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            notifyPdfSaved(pendingPdf);
        }
        pendingPdf = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Read again on each resume; -1 comes back when the key has never been written.
        adCounter = ((SharedPreferences) adHelper.preferences).getInt("ANUNCIOS_INTERT", -1);

        // Loads the interstitial when the counter is unset (-1) or 4 or more. This covers the
        // values at which showAdAndExit tries to show an ad: -1, and 5 or more.
        if (adCounter == -1 || adCounter >= 4) {
            // A NullPointerException from the load is caught and logged, so it does not stop
            // onResume.
            try {
                UnityAds.load("Interstitial_Android");
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            }
        }
    }

    /**
     * Counts exits. With the counter at 0 to 4, it is incremented and the activity finishes, so
     * after a reset the exits at 0, 1, 2, 3 and 4 store 1 to 5, and the sixth exit, at 5, shows
     * the interstitial and stores 0. At -1 (never stored), the ad is tried at once. If the ad SDK
     * is not initialised, no ad is shown: from 5 or more the counter still grows, so the next exit
     * tries again, and from -1 it becomes 0.
     */
    public final void showAdAndExit() {
        if (adCounter >= 5) {
            if (UnityAds.isInitialized()) {
                // When the ad is shown, this method does not call finish; the AdShowListener is
                // given the activity.
                UnityAds.show(this, "Interstitial_Android", new AdShowListener(this));
                adHelper.putInt(0, "ANUNCIOS_INTERT");
            } else {
                adHelper.putInt(adCounter + 1, "ANUNCIOS_INTERT");
                finish();
            }
        } else if (adCounter == -1) {
            if (UnityAds.isInitialized()) {
                UnityAds.show(this, "Interstitial_Android", new AdShowListener(this));
                adHelper.putInt(0, "ANUNCIOS_INTERT");
            } else {
                adHelper.putInt(0, "ANUNCIOS_INTERT");
                finish();
            }
        } else {
            adHelper.putInt(adCounter + 1, "ANUNCIOS_INTERT");
            finish();
        }
    }

    /**
     * Request 1001 comes from the all-files access settings screen. The result code is not used;
     * the grant is read again from isExternalStorageManager. Below API 30 that screen is never
     * opened, so this branch does nothing there.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    exportPdf();
                } else {
                    Toast.makeText(this, "Permiso denegado", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // showAdAndExit runs before the default back handling.
        showAdAndExit();
        super.onBackPressed();
    }
}
