// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the client's handler on a given looper.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class M_2 extends Handler {
    public M_2(Looper looper) {
        super(looper);
    }
}
