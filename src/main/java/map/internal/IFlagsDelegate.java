/*
 * Binder interface exposing two boolean flags; FlagsProxy implements it remotely.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IFlagsDelegate extends IInterface {
    boolean isEnabled() throws RemoteException;

    boolean isVisible() throws RemoteException;

}
