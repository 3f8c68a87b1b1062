// Stands in for firebase-config's RemoteConfigComponent: holds the config of the default namespace.
package com.google.firebase.remoteconfig;

import android.content.Context;

public final class RemoteConfigComponent {
    public final FirebaseRemoteConfig config;

    public RemoteConfigComponent(Context context) {
        config = new FirebaseRemoteConfig(context.getSharedPreferences("frc_default_settings", Context.MODE_PRIVATE));
    }

    /** The config of the default namespace. */
    public final FirebaseRemoteConfig getDefault() {
        return config;
    }
}
