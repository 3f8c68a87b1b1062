/*
 * Captures the first emitted value into the shared ObjectRef. It then stops collection at once by
 * throwing a FlowAbortException that carries this collector, so a later value never reaches the
 * ref.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import app.flow.internal.FlowAbortException;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.flow.FlowCollector;

public final class FirstCollector implements Collector<Object>, FlowCollector<Object> {
	public final ObjectRef ref;

	public FirstCollector(ObjectRef ref) {
		this.ref = ref;
	}

	@Override
	public final Object emit(Object value, Continuation<? super Unit> continuation) {
		ref.element = value;
		throw new FlowAbortException(this);
	}
}
