// Stands in for kotlinx-coroutines' internal diagnostic exception.
package dispatch;

import kotlin.coroutines.CoroutineContext;

/**
 * Attached to an unhandled coroutine exception to show the coroutine context it came from.
 */
public final class CoroutineDump extends RuntimeException {
    private final transient CoroutineContext context;

    public CoroutineDump(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(context);
    }

    // Its stack trace would only show the handler, so none is kept.
    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
