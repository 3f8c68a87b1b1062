package app.measurement;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The measurement service's binder interface as the service-side jobs call it.
 */
public interface J_2 extends IInterface {

    /** Sets the current screen (id, name, class) of the package. */
    void Q(long id, String name, String className, String packageName) throws RemoteException;

    /** Tells the service measurement is enabled for the app. */
    void O0(AppRequest request) throws RemoteException;

    /** The app instance id the service keeps for the app. */
    String g0(AppRequest request) throws RemoteException;
}
