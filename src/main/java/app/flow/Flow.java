package app.flow;

import app.coroutine.Continuation;
import app.lang.Unit;

public interface Flow<T> {

	public abstract Object collect(Collector<? super T> collector, Continuation<? super Unit> continuation);
}
