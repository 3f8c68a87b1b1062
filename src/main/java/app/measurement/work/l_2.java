package app.measurement.work;

import android.os.IBinder;
import android.os.Messenger;

/**
 * The messaging service's older messenger interface.
 */
public final class l_2 {
    public final Messenger q;

    public l_2(IBinder binder) {
        q = new Messenger(binder);
    }
}
