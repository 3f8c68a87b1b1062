// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: a supplier of a value.
package com.google.android.gms.internal.measurement;

public interface c2_2 {
    /** The supplied value. */
    Object a();
}
