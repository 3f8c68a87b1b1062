// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the receiver a caller waits on for a bundled answer.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface V_2 {
    /** Takes the answer (null when there is none). */
    void M0(Bundle answer) throws RemoteException;
}
