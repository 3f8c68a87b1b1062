package app.measurement.work;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * The messaging service's messenger: a platform one (a) or the older interface (b), by the binder's
 * descriptor.
 */
public final class ServiceMessenger {
    public final Messenger a;
    public final MessengerCompat b;

    public ServiceMessenger(IBinder binder) throws RemoteException {
        // getInterfaceDescriptor throws RemoteException if the remote process has died, and this
        // constructor passes it on.
        String descriptor = binder.getInterfaceDescriptor();
        // Exactly one of a and b ends up non-null; any other descriptor, null included, throws.
        if ("android.os.IMessenger".equals(descriptor)) {
            a = new Messenger(binder);
            b = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(descriptor)) {
            a = null;
            b = new MessengerCompat(binder);
        } else {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
    }
}
