// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: an optional that holds a value.
package com.google.android.gms.internal.measurement;

public final class b2_2 extends a2_2 {
    private final Object value;

    public b2_2(Object value) {
        this.value = value;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public Object a() {
        return value;
    }
}
