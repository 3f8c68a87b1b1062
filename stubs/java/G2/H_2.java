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

    public final G_2 g;
    public final Set d;
    public final SignInClient f;

    public H_2(G_2 g, Set d, SignInClient f) {
        this.g = g;
        this.d = d;
        this.f = f;
    }
}
