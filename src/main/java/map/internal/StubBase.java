package map.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local-side base of the map binder objects. Incoming calls must carry the descriptor given here;
 * each subclass answers its own codes in {@link #dispatchTransaction}.
 */
public abstract class StubBase extends Binder implements IInterface {

    /**
     * The descriptor must be the string the proxies write as their token, or enforceInterface
     * throws on every call.
     */
    protected StubBase(String descriptor) {
        // Lets queryLocalInterface(descriptor) return this object to callers in the same process.
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        // The binder is the object itself, so a caller in the same process needs no proxy.
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // System codes (above the call range) go to Binder first; every call code has to carry
        // this object's descriptor.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // This throws SecurityException when the token differs, so a subclass never sees a
            // request meant for another interface.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // System codes that Binder did not answer also reach the subclass here.
        return dispatchTransaction(code, data, reply, flags);
    }

    // Answers one incoming call; false means the code is not handled here.
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
