package app.flow;

import app.continuation.ContinuationBase;
import app.continuation.DebugInfo;
import app.coroutine.Continuation;
import app.util.collections.ObjectRef;

@DebugInfo(c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt", f = "Errors.kt", l = {156}, m = "catchImpl")
public final class CatchImplContinuation<T> extends ContinuationBase {
	public ObjectRef ref;
	public Object result;
	public int label;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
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
