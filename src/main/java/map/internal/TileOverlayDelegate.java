/*
 * Query-only tile overlay contract: visibility, z-index, zoom limits, a binder list and remote
 * equality, each declaring RemoteException.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface TileOverlayDelegate extends IInterface {

  boolean isVisible() throws RemoteException;

  boolean equalsRemote(TileOverlayDelegate other) throws RemoteException;

  ArrayList getBinders() throws RemoteException;

  int getZIndex() throws RemoteException;

  int getMinZoom() throws RemoteException;

  int getMaxZoom() throws RemoteException;

}
