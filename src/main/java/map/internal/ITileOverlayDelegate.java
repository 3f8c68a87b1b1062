/*
 * Binder interface for a tile overlay: identity, equality, tile size, tile URL and clearing the
 * tile cache.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface ITileOverlayDelegate extends IInterface {
    boolean equalsRemote(ITileOverlayDelegate delegate) throws RemoteException;

    void clearTileCache() throws RemoteException;

    String getId() throws RemoteException;

    int getTileSize() throws RemoteException;

    String getTileUrl() throws RemoteException;

}
