package map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.adid.BinderProxy;

/**
 * Client-side base of the map proxies. Requests start with the interface token of the remote
 * object; replies come through {@link BinderProxy#transactAndRead}, which rethrows a remote
 * exception and recycles the request. Each call has two spellings, one per family of proxies.
 */
public class RemoteProxyBase extends BinderProxy {
    /**
     * This token is written at the head of every request. It must match the descriptor that the
     * remote binder enforces.
     */
    private final String descriptor;

    public RemoteProxyBase(IBinder remote, String descriptor) {
        super(remote);
        this.descriptor = descriptor;
    }

    // A new request that already carries the interface token.
    public final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Same as obtainAndWriteInterfaceToken, under the name the other family of proxies calls.
     */
    public final Parcel obtainRequest() {
        return obtainAndWriteInterfaceToken();
    }

    // Sends the request; the caller reads and recycles the reply.
    public final Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        return transactAndRead(code, data);
    }

    /**
     * Same as transactAndReadException. The caller recycles the reply.
     */
    public final Parcel transactForReply(int code, Parcel data) throws RemoteException {
        return transactAndRead(code, data);
    }

    // Sends a call that has no result and recycles its reply.
    public final void transactAndReadExceptionReturnVoid(int code, Parcel data) throws RemoteException {
        // The reply carries no result once transactAndRead has checked it for an exception, so it
        // goes straight back to the pool.
        transactAndRead(code, data).recycle();
    }

    public final void transactVoid(int code, Parcel data) throws RemoteException {
        transactAndReadExceptionReturnVoid(code, data);
    }
}
