/*
 * A singleton continuation with an empty context that discards whatever it is resumed with. It
 * serves calls that need a continuation but no follow-up.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NoOpContinuation implements Continuation<Object> {
    public static final NoOpContinuation INSTANCE;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
    }

    public NoOpContinuation() {
    }

    static {
        NoOpContinuation instance = new NoOpContinuation();
        INSTANCE = instance;
    }
}
