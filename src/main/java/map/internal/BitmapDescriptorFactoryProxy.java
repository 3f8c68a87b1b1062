/*
 * Client-side Binder proxy that asks a remote IBitmapDescriptorFactory for bitmap descriptors and
 * returns each one as an IObjectWrapper. Every method follows the same three steps. It takes a
 * Parcel from obtainAndWriteInterfaceToken and appends its single argument. It then passes that
 * Parcel with a fixed integer code to transactAndReadException, and hands the reply to
 * util.ObjectWrappers.readWrapper, which builds the returned wrapper. The methods differ only in
 * that code and in how the argument is written, so the code alone tells the calls apart.
 */
package map.internal;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.maps.model.PinConfig;

public final class BitmapDescriptorFactoryProxy extends RemoteProxyBase implements IBitmapDescriptorFactory {

    @Override
    public final IObjectWrapper fromPinConfig(final PinConfig config) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // PinConfig here, and Bitmap in fromBitmap, are Parcelable, so they go through
        // ParcelUtils.writeParcelable rather than a primitive Parcel writer.
        ParcelUtils.writeParcelable(data, config);
        final Parcel reply = this.transactAndReadException(0x8, data);
        return util.ObjectWrappers.readWrapper(reply);
    }

    @Override
    public final IObjectWrapper fromResource(final int n) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // No range check is made on the calling side; the int is sent exactly as given.
        data.writeInt(n);
        final Parcel reply = this.transactAndReadException(0x1, data);
        return util.ObjectWrappers.readWrapper(reply);
    }

    @Override
    public final IObjectWrapper fromAsset(final String s) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeString(s);
        final Parcel reply = this.transactAndReadException(0x3, data);
        return util.ObjectWrappers.readWrapper(reply);
    }

    @Override
    public final IObjectWrapper defaultMarker(final float n) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeFloat(n);
        final Parcel reply = this.transactAndReadException(0x5, data);
        return util.ObjectWrappers.readWrapper(reply);
    }

    @Override
    public final IObjectWrapper fromFile(final String s) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeString(s);
        final Parcel reply = this.transactAndReadException(0x7, data);
        return util.ObjectWrappers.readWrapper(reply);
    }

    @Override
    public final IObjectWrapper fromBitmap(final Bitmap bitmap) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(data, bitmap);
        final Parcel reply = this.transactAndReadException(0x6, data);
        return util.ObjectWrappers.readWrapper(reply);
    }

    @Override
    public final IObjectWrapper fromPath(final String s) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeString(s);
        final Parcel reply = this.transactAndReadException(0x2, data);
        return util.ObjectWrappers.readWrapper(reply);
    }

    @Override
    public final IObjectWrapper defaultBitmap() throws RemoteException {
        // No argument is written, so the Parcel carries only what obtainAndWriteInterfaceToken put
        // in it before the transaction.
        final Parcel reply = this.transactAndReadException(0x4, this.obtainAndWriteInterfaceToken());

        return util.ObjectWrappers.readWrapper(reply);
    }

    public BitmapDescriptorFactoryProxy(IBinder remote, final String s) {
        super(remote, s);
    }
}
