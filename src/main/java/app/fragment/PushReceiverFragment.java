/*
 * Screen base that hears push notifications broadcast through the app's LocalBroadcastManager
 * while it is started. onUserStart registers pushReceiver for the received-notification action and
 * onUserStop unregisters it, so the two calls must stay paired. The receiver takes a
 * PushNotification from the intent extra and passes it to onPushNotification, which subclasses
 * override.
 */
package app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.viewbinding.ViewBinding;
import app.push.model.PushNotification;

import java.io.Serializable;

public abstract class PushReceiverFragment<T extends ViewBinding> extends BaseScreen<T> {
    public final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            Serializable serializable;
            // Null intents and intents without the notification extra are ignored.
            if (intent == null || !intent.hasExtra("EXTRA_PUSH_NOTIFICATION")) {
                return;
            }
            // From API 33 the typed getSerializableExtra is used; older versions use the untyped
            // call and turn a value of another type into null.
            if (Build.VERSION.SDK_INT >= 33) {
                serializable = intent.getSerializableExtra("EXTRA_PUSH_NOTIFICATION", PushNotification.class);
            } else {
                Serializable serializableExtra = intent.getSerializableExtra("EXTRA_PUSH_NOTIFICATION");
                if (!(serializableExtra instanceof PushNotification)) {
                    serializableExtra = null;
                }
                serializable = (PushNotification) serializableExtra;
            }
            PushNotification pushNotification = (PushNotification) serializable;
            // A missing or mistyped extra ends up null and is not delivered.
            if (pushNotification != null) {
                PushReceiverFragment.this.onPushNotification(pushNotification);
            }
        }
    };

    public void onPushNotification(PushNotification pushNotification) {
    }

    @Override
    public void initBeforeInflate() {
        super.initBeforeInflate();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
    }

    @Override
    public void onUserStart() {
        super.onUserStart();
        // Registration lasts until onUserStop, so a stopped screen receives no pushes.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter("ACTION_PUSH_NOTIFICATION_RECEIVED");
        broadcastManager.registerReceiver(this.pushReceiver, intentFilter);
    }

    @Override
    public void onUserStop() {
        super.onUserStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.pushReceiver);
    }
}
