package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public final class NetworkUtils {
    /** Whether the device has a connected network. */
    public static boolean isOnline(Context context) {
        // Needs the ACCESS_NETWORK_STATE permission, or this lookup throws SecurityException.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Null network info means no active network, which counts as offline.
        return info != null && info.isConnected();
    }
}
