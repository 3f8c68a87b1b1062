package app.measurement;

import android.content.Context;

/**
 * The measurement app as the service-side jobs see it: its context, log, stored preferences,
 * cached properties and the sender of answers to waiting callers.
 */
public class y0_2 {
    public final Context a;
    public final h3.U_2 i = new h3.U_2();
    public final ServicePreferences h;
    public final CachedProperties p;
    public final AnswerSender l;
    /** Measurement enabled as last set through the dynamite service; null when never set. */
    public Boolean A;

    public y0_2(Context a) {
        this.a = a;
        h = new ServicePreferences(a);
        // CachedProperties gets this before l is assigned, so it must not reach l while it is
        // being built.
        p = new CachedProperties(this);
        l = new AnswerSender(this);
    }

    /** Fails when the preferences or the sender are missing. */
    public static void i(Object component) {
        k(component);
    }

    /** Fails when the cached properties are missing. */
    public static void j(Object component) {
        k(component);
    }

    /** Fails when the component is missing. */
    public static void k(Object component) {
        // Only null fails; a component that exists is not checked any further.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
