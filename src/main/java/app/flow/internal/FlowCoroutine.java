package app.flow.internal;

import app.flow.Collector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/**
 * The collector a flow body emits into. It checks that each value comes from the collecting
 * coroutine, and that the body does not emit again after the downstream collector failed.
 */
public final class FlowCoroutine<T> implements Collector<T> {
    public final Collector<? super T> collector;
    public final CoroutineContext collectContext;
    public final int collectContextSize;
    // Context of the last emission; checked again only when it changes.
    private CoroutineContext lastEmissionContext;

    public FlowCoroutine(Collector<? super T> collector, CoroutineContext collectContext) {
        this.collector = collector;
        this.collectContext = collectContext;
        // The element count is computed once; each new emission context must fold to this same
        // count.
        this.collectContextSize = collectContext.fold(0, (count, element) -> count + 1);
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        CoroutineContext context = continuation.getContext();
        // A cancelled collecting coroutine throws here before anything is emitted.
        JobKt.ensureActive(context);
        // Identity compare, so repeated emissions from the same context object skip the checks.
        if (lastEmissionContext != context) {
            // After a failed emit the stored context is a ThrowingContext, which is never the same
            // object as a real context. So the next emit always reaches this branch.
            if (lastEmissionContext instanceof ThrowingContext) {
                throw new IllegalStateException("Flow exception transparency is violated: an emission followed the exception "
                        + ((ThrowingContext) lastEmissionContext).cause + " of the collector");
            }
            // The result is negative when any non-Job element differs from the collector's.
            int count = (Integer) context.fold(0, new ContextInvariantCheck(this));
            if (count != collectContextSize) {
                throw new IllegalStateException("Flow invariant is violated: flow was collected in " + collectContext
                        + ", but emission happened in " + context + ". Use flowOn to change the context of a flow");
            }
            lastEmissionContext = context;
        }
        try {
            return collector.emit(value, continuation);
        } catch (Throwable e) {
            // Marks the failure so any later emission is rejected.
            lastEmissionContext = new ThrowingContext(context, e);
            throw e;
        }
    }
}
