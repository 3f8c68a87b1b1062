/*
 * Binder proxy for a remote IInfoWindowDelegate. The three setters each write one listener with
 * ParcelUtils.writeInterface and call transactAndReadExceptionReturnVoid, so nothing is read back.
 * The getters send no arguments and read a single boolean or String from the reply before
 * recycling it. Which remote method runs depends only on the integer code each method passes.
 */
package map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InfoWindowProxy extends RemoteProxyBase implements IInfoWindowDelegate {

    @Override
    public final void setInfoWindowAdapter(final FeatureClickListener listener) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // setInfoWindowAdapter and setInfoWindowContents write the same FeatureClickListener type
        // and differ only in their codes, 0x5 and 0x4, so those codes must not be exchanged.
        ParcelUtils.writeInterface(data, listener);
        this.transactAndReadExceptionReturnVoid(0x5, data);
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x2, this.obtainAndWriteInterfaceToken());
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setOnInfoWindowClickListener(final IInfoWindowClickListener listener) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeInterface(data, listener);
        this.transactAndReadExceptionReturnVoid(0x3, data);
    }

    @Override
    public final void setInfoWindowContents(final FeatureClickListener listener) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeInterface(data, listener);
        this.transactAndReadExceptionReturnVoid(0x4, data);
    }

    @Override
    public final String getTitleText() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x6, this.obtainAndWriteInterfaceToken());
        // Parcel.readString returns null when a null string was written, so callers may receive
        // null here and in getSnippetText.
        final String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final String getSnippetText() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x1, this.obtainAndWriteInterfaceToken());
        final String result = reply.readString();
        reply.recycle();
        return result;
    }

    public InfoWindowProxy(IBinder remote, final String s) {
        super(remote, s);
    }
}
