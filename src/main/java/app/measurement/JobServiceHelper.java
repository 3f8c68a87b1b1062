package app.measurement;

import android.content.Context;

/**
 * The job-service side of the client: the service it works for.
 */
public final class JobServiceHelper {
    public final Context a;

    public JobServiceHelper(Context a) {
        this.a = a;
    }
}
