// Stands in for kotlinx-coroutines' internal cancellable continuation, whose state fields the
// library does not publish.
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.NonDisposableHandle;

/**
 * A continuation that can be cancelled. resumeMode 1 is cancellable, 2 cancellable and reusable.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CancellableContinuationImpl<T> {
    // Updater of the decision-and-index word.
    public static final AtomicIntegerFieldUpdater<CancellableContinuationImpl> v =
            AtomicIntegerFieldUpdater.newUpdater(CancellableContinuationImpl.class, "decisionAndIndex");
    // Updater of the state.
    public static final AtomicReferenceFieldUpdater<CancellableContinuationImpl, Object> w =
            AtomicReferenceFieldUpdater.newUpdater(CancellableContinuationImpl.class, Object.class, "state");

    public final int resumeMode;
    public final Continuation<T> delegate;
    public volatile int decisionAndIndex = 536870911;
    public volatile Object state = StateMarkers.active;
    // Handle of the parent job this continuation is attached to, if any.
    public volatile DisposableHandle parentHandle;

    public CancellableContinuationImpl(int resumeMode, Continuation<T> delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    // Detaches from the parent job, so its cancellation no longer reaches this continuation.
    public void s() {
        DisposableHandle handle = parentHandle;
        if (handle != null) {
            handle.dispose();
            parentHandle = NonDisposableHandle.INSTANCE;
        }
    }
}
