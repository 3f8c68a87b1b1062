package app.measurement.work;

import android.os.IBinder;
import android.os.Messenger;

/**
 * The messaging service's older messenger interface.
 */
public final class MessengerCompat {
    public final Messenger q;

    public MessengerCompat(IBinder binder) {
        // The binder is wrapped in a platform Messenger for sending.
        q = new Messenger(binder);
    }
}
