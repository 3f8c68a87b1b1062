/*
 * Receiver of flow values: emit takes one value and the caller's continuation, and may suspend.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface Collector<T> {

	public abstract Object emit(T value, Continuation<? super Unit> continuation);
}
