// Stands in for an internal class of play-services-base, not served in this form: the sign-in
// callbacks of one client, which hand the account accessor and scopes on once connected.
package G2;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

import H2.i_2;

public final class x_2 implements G_2 {
    /** The client that takes the accessor and scopes. */
    public interface Client {
        void c(i_2 accessor, Set scopes);
    }

    public Client a;
    public i_2 c;
    public Set d;
    public boolean e;
    public ConnectionResult failure;

    /** Keeps the failure of the sign-in. */
    public void b(ConnectionResult result) {
        failure = result;
    }
}
