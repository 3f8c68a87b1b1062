/*
 * Returns the top-right rounded corner from window insets; getRoundedCorner needs API 31 and
 * returns null when that corner is not rounded.
 */
package app.permission;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class WindowInsetsUtils {
    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }
}
