// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the failure of the event-editing engine.
package com.google.android.gms.internal.measurement;

public final class j0_2 extends Exception {
    public j0_2(String message) {
        super(message);
    }
}
