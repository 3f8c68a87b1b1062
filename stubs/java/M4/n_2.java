// Stands in for firebase-config's RemoteConfigComponent: holds the config of the default namespace.
package M4;

import android.content.Context;

public final class n_2 {
    public final f_2 config;

    public n_2(Context context) {
        config = new f_2(context.getSharedPreferences("frc_default_settings", Context.MODE_PRIVATE));
    }

    /** The config of the default namespace. */
    public final f_2 b() {
        return config;
    }
}
