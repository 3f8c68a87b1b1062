// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the holder of the remote-config flag values, loaded on first read.
package com.google.android.gms.internal.measurement;

public final class w4_2 {
    public static final w4_2 r = new w4_2();

    /** Supplies the flag values. */
    public final c2_2 q = x4_2::new;
}
