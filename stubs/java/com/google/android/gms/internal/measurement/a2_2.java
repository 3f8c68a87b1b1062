// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: an optional value (present: b2_2, absent: Z1_2.q).
package com.google.android.gms.internal.measurement;

public abstract class a2_2 {
    /** Whether a value is present. */
    public abstract boolean b();

    /** The value; only when present. */
    public abstract Object a();
}
