/*
 * Stores the state of the suspended first operator: the ObjectRef, the FirstCollector, the last
 * resume result and a label. On resume it calls FlowOperators.first again, with this frame as the
 * continuation.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref.ObjectRef;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = {183}, m = "first")
public final class FirstContinuation<T> extends ContinuationImpl {
	public ObjectRef ref;
	public FirstCollector collector;
	public Object result;
	public int label;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit of label and keeps its low bits unchanged.
		label |= Integer.MIN_VALUE;
		return FlowOperators.first(null, this);
	}

	// Always fails; only the continuation-taking constructor is usable.
	public FirstContinuation() {
		this(null);
		throw null;
	}

	public FirstContinuation(Continuation continuation) {
		super(continuation);
	}
}
