// Stands in for firebase-config's FirebaseRemoteConfigSettings and its builder.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class FirebaseRemoteConfigSettings {
    /** Minimum fetch interval in seconds. */
    public final long b;

    public FirebaseRemoteConfigSettings(Builder builder) {
        b = builder.b;
    }

    public static final class Builder {
        /** Minimum fetch interval in seconds. */
        public long b = ConfigFetchHandler.i;
    }
}
