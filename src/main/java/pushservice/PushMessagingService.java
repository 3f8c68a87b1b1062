package pushservice;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.push.model.PushNotification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Turns each message from the messaging host into a PushNotification, broadcasts it to the open
 * screens and hands it to the subclass.
 */
public abstract class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        PushNotification pushNotification = PushNotification.Companion.prepare(remoteMessage);
        // Screens hear it through PushReceiverFragment while they are started.
        Intent intent = new Intent("ACTION_PUSH_NOTIFICATION_RECEIVED");
        intent.putExtra("EXTRA_PUSH_NOTIFICATION", pushNotification);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // sendBroadcast only queues the intent, so this hook may run before the screens receive
        // it.
        onMessageReceived(pushNotification);
    }

    public abstract void onMessageReceived(PushNotification pushNotification);
}
