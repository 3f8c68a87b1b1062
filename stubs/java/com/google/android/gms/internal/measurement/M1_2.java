// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the process-wide cache of the loaded flag overrides (null until loaded).
package com.google.android.gms.internal.measurement;

public final class M1_2 {
    public static a2_2 a;
}
