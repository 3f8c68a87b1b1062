/*
 * Stores the state of the suspended catchImpl call: a shared ObjectRef, the last resume result and
 * a label. On resume it calls FlowOperators.catchImpl again, with this continuation as its only
 * non-null argument.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref.ObjectRef;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt", f = "Errors.kt", l = {156}, m = "catchImpl")
public final class CatchImplContinuation<T> extends ContinuationImpl {
	public ObjectRef ref;
	public Object result;
	public int label;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit of label and keeps its low bits unchanged.
		label |= Integer.MIN_VALUE;
		return FlowOperators.catchImpl(null, null, this);
	}

	// Always fails; only the continuation-taking constructor is usable.
	public CatchImplContinuation() {
		this(null);
		throw null;
	}

	public CatchImplContinuation(Continuation continuation) {
		super(continuation);
	}
}
