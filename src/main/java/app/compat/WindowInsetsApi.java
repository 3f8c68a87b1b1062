/*
 * Registers a notification delegate package on a NotificationManager and sets system-window or
 * tappable-element insets on a WindowInsets builder.
 */
package app.compat;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsApi {

    public static void setNotificationDelegate(NotificationManager notificationManager) {
        // The delegate is a fixed package name, which lets that package post notifications on this
        // app's behalf.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setSystemWindowInsets(WindowInsets.Builder windowInsets, Insets insets) {
        windowInsets.setSystemWindowInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder windowInsets, Insets insets) {
        windowInsets.setTappableElementInsets(insets);
    }
}
