// Stands in for an internal interface of play-services-base, not served in this form: the remote
// account accessor.
package H2;

import android.os.IBinder;
import android.os.IInterface;

public interface i_2 extends IInterface {
    /** The accessor's binder side. */
    final class a_2 {
        /** The first call the accessor takes. */
        public static final int a = IBinder.FIRST_CALL_TRANSACTION;
    }
}
