/*
 * Wraps platform calls: typed system-service lookups returned as plain Object for callers to cast,
 * plus single-setter forwards to LayerDrawable, StrictMode thread-policy and StaticLayout
 * builders.
 */
package app.compat;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.os.StrictMode;
import android.os.UserManager;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

import com.garvatix.ceptesokcourier.App;

public final class ServiceApi {

    public static Object getUserManager(Context context) {
        return context.getSystemService(UserManager.class);
    }

    /**
     * Takes the app's Application subclass rather than any Context; getSystemService can return
     * null when the service is unavailable.
     */
    public static Object getNotificationManager(App application) {
        return application.getSystemService(NotificationManager.class);
    }

    public static void setLayerGravity(LayerDrawable layerDrawable) {
        // Centers the second layer (index 1). Gravity 17 is Gravity.CENTER, the OR of
        // CENTER_VERTICAL (16) and CENTER_HORIZONTAL (1).
        layerDrawable.setLayerGravity(1, 17);
    }

    public static void detectResourceMismatches(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void setTextDirection(StaticLayout.Builder staticLayout, TextDirectionHeuristic textDirectionHeuristic) {
        staticLayout.setTextDirection(textDirectionHeuristic);
    }

    public static void setIncludePad(StaticLayout.Builder staticLayout, boolean includePad) {
        staticLayout.setIncludePad(includePad);
    }
}
