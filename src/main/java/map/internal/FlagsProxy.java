/*
 * Binder proxy that queries two boolean flags from a remote IFlagsDelegate. Each call sends no
 * arguments, only a distinct code: 0x1 for isEnabled and 0x2 for isVisible.
 */
package map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FlagsProxy extends RemoteProxyBase implements IFlagsDelegate {

    @Override
    public final boolean isEnabled() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x1, this.obtainAndWriteInterfaceToken());
        // The flag is read before reply.recycle(), after which the Parcel must not be touched.
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x2, this.obtainAndWriteInterfaceToken());
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    public FlagsProxy(IBinder remote, final String s) {
        super(remote, s);
    }
}
