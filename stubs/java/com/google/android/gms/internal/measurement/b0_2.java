// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the parameters the app hands to the measurement client at start.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class b0_2 {
    public final long r;
    public final boolean s;
    public final String t;
    public final String u;
    public final String v;
    public final Bundle w;
    public final String x;

    /** First-open time, measurement enabled, app instance id, app id, package, extras, version. */
    public b0_2(long r, boolean s, String t, String u, String v, Bundle w, String x) {
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
    }
}
