/*
 * Push message model built from an incoming Firebase RemoteMessage's data map, with a flag in that
 * map controlling display.
 */
package app.push.model;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

public final class PushNotification extends BaseRecord {
    private Map<String, String> data;
    private String message;
    private String title;

    public final Map<String, String> getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final String getTitle() {
        return title;
    }

    public final void setData(Map<String, String> map) {
        data = map;
    }

    public final void setMessage(String str) {
        message = str;
    }

    public final void setTitle(String str) {
        title = str;
    }

    /**
     * Returns true unless the data map holds "showNotification" equal to "false", so a missing map
     * or key means show.
     */
    public final boolean showNotification() {
        boolean z;
        Map<String, String> map = data;
        if (map != null) {
            String str = map.get("showNotification");
            if (str != null && TextUtils.equals(str, "false")) {
                z = true;
                return !z;
            }
        }
        z = false;
        return !z;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Copies the "title" and "body" data entries into title and message, and keeps the whole
         * data map, so those entries also remain inside data.
         */
        public final PushNotification prepare(RemoteMessage notification) {
            Intrinsics.checkNotNullParameter(notification, "notification");
            PushNotification pushNotification = new PushNotification();
            pushNotification.setTitle((String) notification.getData().get("title"));
            pushNotification.setMessage((String) notification.getData().get("body"));
            pushNotification.setData(notification.getData());
            return pushNotification;
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Factory Companion = new Factory(null);
}
