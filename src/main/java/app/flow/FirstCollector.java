package app.flow;

import app.coroutine.Continuation;
import app.flow2.FlowAbortException;
import app.lang.Unit;
import app.util.collections.ObjectRef;

public final class FirstCollector implements Collector<Object> {
	public final ObjectRef ref;

	public FirstCollector(ObjectRef ref) {
		this.ref = ref;
	}

	@Override
	public final Object emit(Object value, Continuation<? super Unit> continuation) {
		ref.value = value;
		throw new FlowAbortException(this);
	}
}
