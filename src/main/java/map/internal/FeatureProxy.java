/*
 * Read-only Binder proxy for a map feature. Each getter sends an argument-less request with its
 * own integer code to transactAndReadException and reads one value from the reply. The value is
 * copied out before reply.recycle(), because a recycled Parcel must not be read again. Unlike the
 * other proxies here, the constructor fixes the interface descriptor itself instead of taking it
 * as a parameter.
 */
package map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;

public final class FeatureProxy extends RemoteProxyBase implements IFeatureDelegate {

    @Override
    public final HashMap getProperties() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x5, this.obtainAndWriteInterfaceToken());
        // ParcelUtils.CLASS_LOADER is used to resolve any Parcelable values stored in the map; the
        // keys and values come back untyped, as a raw HashMap.
        final HashMap hashMap = reply.readHashMap(ParcelUtils.CLASS_LOADER);
        reply.recycle();
        return hashMap;
    }

    @Override
    public final String getFeatureType() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x3, this.obtainAndWriteInterfaceToken());
        final String fType = reply.readString();
        reply.recycle();
        return fType;
    }

    @Override
    public final String getFeatureId() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x2, this.obtainAndWriteInterfaceToken());
        final String fId = reply.readString();
        reply.recycle();
        return fId;
    }

    @Override
    public final int getVersion() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x1, this.obtainAndWriteInterfaceToken());
        final int ver = reply.readInt();
        reply.recycle();
        return ver;
    }

    @Override
    public final String getFeatureName() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x4, this.obtainAndWriteInterfaceToken());
        final String fName = reply.readString();
        reply.recycle();
        return fName;
    }

    public FeatureProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IFeatureDelegate");
    }
}
