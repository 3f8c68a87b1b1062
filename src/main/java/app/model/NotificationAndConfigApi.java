package app.model;

import android.app.NotificationChannel;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.StrictMode;

public final class NotificationAndConfigApi {

    public static void doNothing() {
        // No-op
    }

    public static void setChannelSound(NotificationChannel notificationChannel, Uri uri) {
        // Null audio attributes leave the stream settings to the platform default.
        notificationChannel.setSound(uri, null);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // Written directly with no check, so callers must pass a valid colour-mode value.
        configuration.colorMode = colorMode;
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
