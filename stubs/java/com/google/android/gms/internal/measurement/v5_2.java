// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: a task that runs a callable once and keeps its result.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class v5_2 extends FutureTask {
    public v5_2(Callable callable) {
        super(callable);
    }
}
