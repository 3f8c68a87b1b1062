package app.measurement.work;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A request to the messaging service: its id, message kind, data, and the task its answer completes.
 */
public abstract class IpcRequest {
    public final int a;
    public final int c;
    public final Bundle d;
    public final TaskCompletionSource<Bundle> result = new TaskCompletionSource<>();

    public IpcRequest(int a, int c, Bundle d) {
        this.a = a;
        this.c = c;
        this.d = d;
    }

    /** Whether the answer carries no data. */
    public abstract boolean b();

    /** Fails the request. */
    public final void c(RequestFailedException failure) {
        // trySetException leaves a task that already has an outcome untouched, so only the first
        // of complete() or c() counts.
        result.trySetException(failure);
    }

    /** Completes the request with the service's answer, unless the service does not support it. */
    public final void complete(Bundle answer) {
        if (answer.getBoolean("unsupported", false)) {
            c(new RequestFailedException("Not supported by GmsCore", null));
        } else {
            // One-way requests complete with null; others get the "data" bundle, which is also
            // null when the answer has no such entry.
            result.trySetResult(b() ? null : answer.getBundle("data"));
        }
    }

    @Override
    public String toString() {
        return "Request { what=" + c + " id=" + a + " oneWay=" + b() + "}";
    }
}
