package app.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;

public final class NotificationChannelApi {

    public static NotificationChannel createVipOrderChannel() {
        // The versioned id is what identifies the channel. Editing the id creates a separate
        // channel, because an existing channel's importance cannot be raised by the app.
        return new NotificationChannel("com.garvatix.ceptesokcourier.notification.new_vip_order_channel_v2.1", "Özel Vip Yeni Sipariş Bildirimleri", 4);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id exists.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static NotificationChannel getFallbackNotificationChannel(NotificationManager notificationManager) {
        // Must use the same id as ChannelIntentApi's fallback channel.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }
}
