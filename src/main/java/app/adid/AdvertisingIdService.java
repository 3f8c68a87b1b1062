/*
 * Binder interface with two calls: the advertising ID string and whether limited ad tracking is
 * enabled.
 */
package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getAdvertisingId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;
}
