/*
 * Handles push-messaging callbacks: each new token is saved to preferences and broadcast locally
 * only when it is new, and messages flagged for display become system notifications that open
 * SplashActivity. Token handling reads App's refreshingToken flag and compares against the stored
 * token. Message handling picks a channel from the "sound" data entry and posts with fixed id 0,
 * so each notification replaces the previous one.
 */
package com.garvatix.ceptesokcourier.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garvatix.ceptesokcourier.App
import com.garvatix.ceptesokcourier.R
import enums.NotificationType
import app.push.model.PushNotification
import pushservice.PushMessagingService
import com.garvatix.ceptesokcourier.controller.activity.SplashActivity
import app.prefs.PreferencesHelper

class FCMService : PushMessagingService() {
    override fun onNewToken(token: String) {
        // The broadcast goes out only while no token refresh is in progress and the token differs
        // from the stored one, so an unchanged token never triggers listeners; the comparison must
        // run before the new value is saved below.
        if (!App.Companion.getInstance().refreshingToken && token != PreferencesHelper.getInstance(this).get("FCM_TOKEN")) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ACTION_FCM_SERVICE_FCM_TOKEN_REFRESHED")
                .putExtra("EXTRA_FCM_TOKEN", token))
        }
        // Saved on every call, even during a refresh or when unchanged, so the stored value always
        // matches the latest token.
        PreferencesHelper.getInstance(this).put("FCM_TOKEN", token)
    }

    override fun onMessageReceived(pushNotification: PushNotification) {
        // Messages whose showNotification() is false are dropped without any notification.
        if (pushNotification.showNotification()) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
            // PendingIntent; FLAG_IMMUTABLE is added only from API 23, where it exists.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
            // Null data or a missing "sound" key falls through to the default channel.
            val notificationBuilder: NotificationCompat.Builder = if (pushNotification.data?.get("sound") == NotificationType.NEW_VIP_ORDER.value)
                NotificationCompat.Builder(this, "com.garvatix.ceptesokcourier.notification.new_vip_order_channel_v2.1")
            else
                NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
            notificationBuilder.setContentTitle(pushNotification.title)
            notificationBuilder.setContentText(pushNotification.message)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setContentIntent(pendingIntent)
            // Timings alternate off and on, starting with a 1000 ms delay.
            notificationBuilder.setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            notificationBuilder.setSmallIcon(R.drawable.ic_logo)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                notificationBuilder.setColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
            } else {
                notificationBuilder.setColor(resources.getColor(R.color.colorPrimary))
            }
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(0, notificationBuilder.build())
        }
    }
}
