package app.flow;

import app.coroutine.Continuation;
import app.lang.Unit;

public interface Collector<T> {

	public abstract Object emit(T value, Continuation<? super Unit> continuation);
}
