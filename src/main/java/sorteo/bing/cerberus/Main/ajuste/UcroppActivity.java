/*
 * Crops an image passed by intent with the uCrop library and returns the cropped file's uri.
 * onCreate reads the target and source uri from the extras, picks a cache destination and starts
 * the crop screen once; onActivityResult sends back "IMAGEN_RECORTADA" with result code 101 for
 * target 1 or 120 otherwise, which are the codes AjustePrincipal checks.
 */
package sorteo.bing.cerberus.Main.ajuste;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;

import listener.CloseClickListener;
import com.yalantis.ucrop.UCrop;

import base.BaseActivity;

import java.io.File;
import java.util.UUID;

public class UcroppActivity extends BaseActivity {

    public Uri sourceUri;
    public int cropTarget;
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492901);

        Intent intent = getIntent();
        // Without extras cropTarget stays 0 and sourceUri null; with extras a missing "ID"
        // defaults to 1, and target 1 reads "IMAGE_URI" while others read "IMAGE_URI_F".
        if (intent.getExtras() != null) {
            cropTarget = intent.getIntExtra("ID", 1);
            sourceUri = Uri.parse(cropTarget == 1 ? intent.getStringExtra("IMAGE_URI") :
                    intent.getStringExtra("IMAGE_URI_F"));
        }

        // A random name gives each crop its own file in the cache directory.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), UUID.randomUUID().toString() + ".jpg"));

        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);
        // Target 1 is cropped square with a circular dimmed overlay, up to 512x512. Other targets
        // are cropped 9:16, up to 2000x2000.
        // On recreation the crop screen started before is still open, and its result comes back
        // to the new instance; a second one is not started.
        if (savedInstanceState == null) {
            if (cropTarget == 1) {
                UCrop.of(sourceUri, destinationUri)
                        .withOptions(options)
                        .withAspectRatio(1, 1)
                        .withMaxResultSize(512, 512)
                        .start(this);
            } else {
                UCrop.of(sourceUri, destinationUri)
                        .withAspectRatio(9, 16)
                        .withMaxResultSize(2000, 2000)
                        .start(this);
            }
        }

        ImageButton frase = (ImageButton) findViewById(2131296434);
        frase.setOnClickListener(new CloseClickListener(this, 4));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful uCrop result finishes with data; a cancelled crop leaves this screen
        // open until the close button or back is used.
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                Intent result = new Intent();
                result.putExtra("IMAGEN_RECORTADA", String.valueOf(resultUri));
                if (cropTarget == 1) setResult(101, result);
                else setResult(120, result);
                finish();
            }
        }
    }
}
