/*
 * Maps a Dexter single-permission result to the owning screen: a grant launches the image picker
 * or PDF export chosen by kind, a denial shows a short toast, and a rationale request just
 * continues.
 */
package permissions;

import android.app.Activity;
import android.widget.Toast;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;

import sorteo.bing.cerberus.Main.ajuste.AjustePrincipal;
import sorteo.bing.cerberus.Planillas.Planillas;

/**
 * Dexter result of a single permission. On grant: kinds 0/1 (AjustePrincipal) pick the ball image,
 * kinds 2/3 (AjustePrincipal) pick the background image, kind 4 (Planillas) exports the PDF.
 */
public final class PermissionListener implements com.karumi.dexter.listener.single.PermissionListener {
    public final Activity owner;
    public final int kind;

    public PermissionListener(Activity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        // Kinds 0 to 3 need owner to be AjustePrincipal and any other kind needs Planillas; a
        // mismatched owner throws ClassCastException at the cast.
        switch (kind) {
            case 0:
            case 1:
                ((AjustePrincipal) owner).leftCropLauncher.launch("image/*");
                break;
            case 2:
            case 3:
                ((AjustePrincipal) owner).rightCropLauncher.launch("image/*");
                break;
            default:
                ((Planillas) owner).exportPdf();
                break;
        }
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        Toast.makeText(owner, "Permiso denegado", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Continuing the token lets Dexter go on to the system prompt without any rationale shown
        // first.
        token.continuePermissionRequest();
    }
}
