package channels;

import android.app.NotificationChannel;

/**
 * Sets the user-visible properties of the saved-PDF notification channel (API 26+).
 */
public final class ChannelSetup {
    private ChannelSetup() {
    }

    public static void configure(NotificationChannel channel) {
        channel.setDescription("Aviso cuando una planilla se guarda en PDF en Descargas");
    }
}
