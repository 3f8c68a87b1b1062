// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the marker a flag read returns when no value is found.
package com.google.android.gms.internal.measurement;

public final class X1_2 {
    public static final Object f = new Object();
}
