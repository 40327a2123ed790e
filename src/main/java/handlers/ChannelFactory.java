package handlers;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the notification channel of saved PDFs (API 26+), the one notifyPdfSaved posts on.
 */
public final class ChannelFactory {
    public static final String CHANNEL_ID = "PDF_DOWNLOAD_CHANNEL";

    private ChannelFactory() {
    }

    public static NotificationChannel create() {
        return new NotificationChannel(CHANNEL_ID, "Descargas de PDF", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
