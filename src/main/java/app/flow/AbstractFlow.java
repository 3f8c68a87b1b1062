package app.flow;

import app.flow.internal.FlowCoroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A flow whose body emits through a checked collector: every value must come from the coroutine
 * that collects.
 */
public abstract class AbstractFlow<T> implements FlowSource<T> {

	@Override
	public final Object collect(Collector<? super T> collector, Continuation<? super Unit> continuation) {
		// Wraps the collector with the collecting context, against which each emit is checked.
		return collectSafely(new FlowCoroutine<>(collector, continuation.getContext()), continuation);
	}

	/** Runs the flow's body, emitting into collector. */
	public abstract Object collectSafely(Collector<? super T> collector, Continuation<? super Unit> continuation);
}
