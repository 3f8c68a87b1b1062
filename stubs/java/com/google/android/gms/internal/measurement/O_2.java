// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the event-editing engine, here applying an app's rename rules.
package com.google.android.gms.internal.measurement;

public final class O_2 {
    public final b_2 c = new b_2();
    private final T0_2 config;

    public O_2(T0_2 config) {
        this.config = config;
    }

    /** Runs the rules on the event; false when none applies. The outcome is left in c. */
    public boolean b(a_2 event) throws j0_2 {
        c.a = event;
        c.b = event;
        c.c.clear();
        String name = config.renames.get(event.a);
        if (name == null) {
            return false;
        }
        if (name.isEmpty()) {
            throw new j0_2("Empty event name in rule for " + event.a);
        }
        c.b = new a_2(name, event.b, event.c);
        return true;
    }
}
