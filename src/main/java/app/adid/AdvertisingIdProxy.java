/*
 * Client for the Play services advertising ID binder interface. Each method stamps a fresh request
 * parcel with that interface token and sends it through transactAndRead under its own transaction
 * code. It then reads one value from the reply and recycles the reply.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdService {
    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override // app.adid.AdvertisingIdService
    public final String getAdvertisingId() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Transaction code 1 returns the ID string; the reply is recycled here because
        // transactAndRead hands it to the caller.
        Parcel reply = transactAndRead(1, data);
        String advertisingId = reply.readString();
        reply.recycle();
        return advertisingId;
    }

    @Override // app.adid.AdvertisingIdService
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int i = ServiceFlags.value;
        // The int 1 is the only argument written before transaction code 2.
        data.writeInt(1);
        Parcel reply = transactAndRead(2, data);
        // Any nonzero reply int counts as true.
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }
}
