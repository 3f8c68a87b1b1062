/*
 * Forwards mandatory system-gesture insets to a WindowInsets builder, a platform call available
 * from API 29.
 */
package app.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsApi {

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder windowInsets, Insets insets) {
        windowInsets.setMandatorySystemGestureInsets(insets);
    }
}
