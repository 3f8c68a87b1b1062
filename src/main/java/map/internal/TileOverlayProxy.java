/*
 * Client side of a tile overlay whose six queries each make one remote transaction, using codes 1
 * to 6 once each. Every method reads a single value from the reply and recycles it, and only
 * equalsRemote sends an argument.
 */
package map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class TileOverlayProxy extends RemoteProxyBase implements TileOverlayDelegate {

  @Override
  public final boolean isVisible() throws RemoteException {
    Parcel reply = transactForReply(4, obtainRequest());
    boolean _result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return _result;
  }

  @Override
  public final boolean equalsRemote(TileOverlayDelegate other) throws RemoteException {
    Parcel params = obtainRequest();
    // The other overlay goes as an interface reference; the boolean answer comes from the remote
    // side.
    ParcelUtils.writeStrongInterface(params, other);
    Parcel reply = transactForReply(5, params);
    boolean _result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return _result;
  }

  @Override
  public final ArrayList getBinders() throws RemoteException {
    Parcel reply = transactForReply(3, obtainRequest());
    // createBinderArrayList reads a count, then that many IBinder references; a count of -1 yields
    // null and 0 an empty list.
    ArrayList _result = reply.createBinderArrayList();
    reply.recycle();
    return _result;
  }

  @Override
  public final int getZIndex() throws RemoteException {
    Parcel reply = transactForReply(6, obtainRequest());
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override
  public final int getMinZoom() throws RemoteException {
    // Minimum and maximum zoom are separate round trips, codes 1 and 2, so reading both takes two
    // transactions.
    Parcel reply = transactForReply(1, obtainRequest());
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override
  public final int getMaxZoom() throws RemoteException {
    Parcel reply = transactForReply(2, obtainRequest());
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  /**
   * Both arguments go unchanged to RemoteProxyBase.
   */
  public TileOverlayProxy(IBinder remote, String interfaceDescriptor) {
    super(remote, interfaceDescriptor);
  }
}
