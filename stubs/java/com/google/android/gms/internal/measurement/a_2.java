// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: an event as the editing engine sees it (name, time, parameters).
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Objects;

public final class a_2 {
    public final String a;
    public final long b;
    public final HashMap c;

    public a_2(String a, long b, HashMap c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && a.equals(((a_2) o).a) && b == ((a_2) o).b && c.equals(((a_2) o).c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
