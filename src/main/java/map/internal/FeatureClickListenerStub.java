/*
 * Handles transaction code 1 by rebuilding the caller's event delegate from the binder in the
 * request, handing it to the subclass's onFeatureClick and writing an empty success reply; every
 * other code returns false.
 */
package map.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub that dispatches incoming feature click calls to {@link #onFeatureClick}.
 */
public abstract class FeatureClickListenerStub extends StubBase implements FeatureClickListener {

  public FeatureClickListenerStub() {
    super("com.google.android.gms.maps.model.internal.IOnFeatureClickListener");
  }

  @Override
  public final boolean dispatchTransaction(
      int code,
      Parcel data,
      Parcel reply,
      int flags) throws RemoteException {
    switch (code) {
      case 1:
        OverlayProxy delegate;
        final IBinder delegateBinder = data.readStrongBinder();
        // A null binder in the request becomes a null delegate rather than an error.
        if (delegateBinder == null) {
          delegate = null;
        } else {
          IInterface iface = delegateBinder.queryLocalInterface(
              "com.google.android.gms.maps.model.internal.IFeatureClickEventDelegate");
          // If the binder lives in this process and queryLocalInterface finds an OverlayProxy
          // under that descriptor, that object is used directly; otherwise a new OverlayProxy
          // wraps the remote binder with the same descriptor.
          delegate = (iface instanceof OverlayProxy) ? (OverlayProxy) iface
              : new OverlayProxy(
                  delegateBinder,
                  "com.google.android.gms.maps.model.internal.IFeatureClickEventDelegate");
        }
        ParcelUtils.enforceNoDataAvail(data);
        onFeatureClick(delegate);
        reply.writeNoException();
        return true;
      default:
        return false;
    }
  }

}
