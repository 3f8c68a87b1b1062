// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: an event's parameters.
package h3;

import android.os.Bundle;

public final class t_2 {
    public final Bundle q;

    public t_2(Bundle q) {
        this.q = q;
    }

    /** A copy of the parameters. */
    public Bundle x() {
        return new Bundle(q);
    }

    @Override
    public String toString() {
        return q.toString();
    }
}
