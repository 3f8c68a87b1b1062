/*
 * A flow: collect hands its values to the given collector and may suspend.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface Flow<T> {

	public abstract Object collect(Collector<? super T> collector, Continuation<? super Unit> continuation);
}
