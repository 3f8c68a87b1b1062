// Stands in for firebase-config's FirebaseRemoteConfigSettings and its builder (a_2).
package M4;

import com.google.firebase.remoteconfig.internal.c_2;

public final class k_2 {
    /** Minimum fetch interval in seconds. */
    public final long b;

    public k_2(a_2 builder) {
        b = builder.b;
    }

    public static final class a_2 {
        /** Minimum fetch interval in seconds. */
        public long b = c_2.i;
    }
}
