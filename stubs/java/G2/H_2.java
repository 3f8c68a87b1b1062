// Stands in for an internal class of play-services-base, not served in this form: the sign-in
// coordinator (callbacks, scopes, the sign-in client).
package G2;

import java.util.Set;

public final class H_2 {
    /** The sign-in client. */
    public interface SignInClient {
        /** Disconnects. */
        void n();
    }

    public G_2 g;
    public Set d;
    public SignInClient f;
}
