// Stands in for firebase-config's setConfigSettingsAsync callable: stores the settings in the
// config's metadata.
package M4;

import java.util.concurrent.Callable;

public final class d_2 implements Callable<Void> {
    public final f_2 config;
    public final k_2 settings;

    public d_2(f_2 config, k_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public final Void call() {
        config.e.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.b).commit();
        return null;
    }
}
