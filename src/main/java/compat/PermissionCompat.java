package compat;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op calls of the permission check (API 23 and up).
 */
public final class PermissionCompat {

    // The app op behind a permission, or null when it has none.
    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        // Can return null when the service is not available.
        return context.getSystemService(serviceClass);
    }

    // Notes the op on behalf of the given package; returns the AppOpsManager mode.
    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        // Unlike checkOpNoThrow, this records the access on behalf of the proxied package. The
        // manager must not be null here.
        return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }
}
