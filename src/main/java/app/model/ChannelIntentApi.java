/*
 * Builds notification channels and camera output configurations, starts a foreground service from
 * the app's activity, and sets the preferred color space for bitmap decoding.
 */
package app.model;

import android.app.NotificationChannel;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

import app.fragment.BaseBindingActivity;

public final class ChannelIntentApi {

    public static NotificationChannel createFallbackNotificationChannel(String str) {
        // Importance 3 is IMPORTANCE_DEFAULT. The id is the same one NotificationChannelApi looks
        // up, and the caller supplies the user-visible name.
        return new NotificationChannel("fcm_fallback_notification_channel", str, 3);
    }

    public static OutputConfiguration createOutputConfiguration(Size size, Class cls) {
        return new OutputConfiguration(size, cls);
    }

    public static void startForegroundService(BaseBindingActivity activity, Intent intent) {
        activity.startForegroundService(intent);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
