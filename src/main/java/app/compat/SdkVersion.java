package app.compat;

import android.os.Build;

/**
 * Static checks of the running API level, with no instance state.
 */
public final class SdkVersion {

    // Instant apps exist from API 26 (O) on.
    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
