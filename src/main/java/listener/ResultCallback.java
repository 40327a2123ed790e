package listener;

import android.content.Intent;
import android.net.Uri;

import app.result.ActivityResultCallback;
import sorteo.bing.cerberus.Main.ajuste.AjustePrincipal;
import sorteo.bing.cerberus.Main.ajuste.UcroppActivity;

/**
 * Receives the image picked for the settings screen and sends it to the crop screen: target 0 the
 * ball image (ID 1, "IMAGE_URI", request 100), target 1 the background (ID 2, "IMAGE_URI_F",
 * request 110). AjustePrincipal.onActivityResult takes the crop back. A cancelled pick does nothing.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final AjustePrincipal activity;
    public final int target;

    public ResultCallback(AjustePrincipal activity, int target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        if (!(result instanceof Uri)) return;
        Intent intent = new Intent(activity, UcroppActivity.class);
        if (target == 0) {
            intent.putExtra("ID", 1);
            intent.putExtra("IMAGE_URI", result.toString());
            activity.startActivityForResult(intent, 100);
        } else {
            intent.putExtra("ID", 2);
            intent.putExtra("IMAGE_URI_F", result.toString());
            activity.startActivityForResult(intent, 110);
        }
    }
}
