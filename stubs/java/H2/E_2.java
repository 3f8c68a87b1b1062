// Stands in for an internal class of play-services-base, not served in this form: the answer to
// resolving the account (the account accessor's binder and the result).
package H2;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public final class E_2 {
    public IBinder r;
    public ConnectionResult s;
}
