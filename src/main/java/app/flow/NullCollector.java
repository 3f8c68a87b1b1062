package app.flow;

import app.coroutine.Continuation;
import app.lang.Unit;

public final class NullCollector implements Collector<Object> {
    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        throw null;
    }
}
