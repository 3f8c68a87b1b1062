// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the install-referrer service's binder interface.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface J_2 extends IInterface {
    String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    /** Asks for the install referrer of the package named in the request. */
    Bundle W0(Bundle request) throws RemoteException;
}
