// Stands in for kotlinx-coroutines' internal dispatched continuation, whose fields the library
// does not publish.
package dispatch;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A continuation that resumes its delegate and keeps a slot for a reusable cancellable
 * continuation. This stand-in has no dispatcher: it resumes in place.
 */
@SuppressWarnings("rawtypes")
public final class DispatchedContinuation<T> implements Continuation<T> {
    // Updater of the reuse slot.
    public static final AtomicReferenceFieldUpdater<DispatchedContinuation, Object> x =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "reusableCancellableContinuation");

    // The continuation resumed through this one.
    public final Continuation<T> u;
    // Thread-context elements of the delegate's context, or their count.
    public final Object w;
    public volatile Object reusableCancellableContinuation;

    public DispatchedContinuation(Continuation<T> delegate, Object countOrElement) {
        this.u = delegate;
        this.w = countOrElement;
    }

    @Override
    public CoroutineContext getContext() {
        return u.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        u.resumeWith(result);
    }
}
