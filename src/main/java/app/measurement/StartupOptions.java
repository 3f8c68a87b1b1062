package app.measurement;

import com.google.android.gms.internal.measurement.b0_2;

/**
 * What the start-up sequence needs from the launch: the first-open time and the launch
 * parameters (whose extras may carry the referrer's consent).
 */
public final class StartupOptions {
    public final long firstOpenTime;
    public final b0_2 referrer;

    /**
     * Both values are kept as given; neither is checked.
     */
    public StartupOptions(long firstOpenTime, b0_2 referrer) {
        this.firstOpenTime = firstOpenTime;
        this.referrer = referrer;
    }
}
