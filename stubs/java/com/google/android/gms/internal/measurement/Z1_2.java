// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the empty optional.
package com.google.android.gms.internal.measurement;

public final class Z1_2 extends a2_2 {
    public static final Z1_2 q = new Z1_2();

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public Object a() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
}
