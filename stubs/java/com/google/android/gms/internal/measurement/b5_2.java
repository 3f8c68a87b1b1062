// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the holder of the session-id flag values, loaded on first read.
package com.google.android.gms.internal.measurement;

public final class b5_2 {
    public static final b5_2 r = new b5_2();

    /** Supplies the flag values. */
    public final c2_2 q = c5_2::new;
}
