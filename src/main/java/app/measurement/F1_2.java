package app.measurement;

import android.content.Context;

/**
 * The job-service side of the client: the service it works for.
 */
public final class F1_2 {
    public final Context a;

    public F1_2(Context a) {
        this.a = a;
    }
}
