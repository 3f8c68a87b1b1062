package compat;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op calls of the permission check (API 29 and up).
 */
public final class AppOpsCompat {

    public static AppOpsManager getAppOpsManager(Context context) {
        // Can return null when the service is not available. checkOpNoThrow below allows for that.
        return context.getSystemService(AppOpsManager.class);
    }

    // The AppOpsManager mode of the op for the uid and package, without noting it.
    public static int checkOpNoThrow(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        // With no manager the op counts as ignored, so the check reports it as not allowed.
        return appOpsManager == null ? AppOpsManager.MODE_IGNORED : appOpsManager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
