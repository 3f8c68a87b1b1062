/*
 * Collector that accepts no value: any call to emit throws NullPointerException through "throw
 * null".
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NullCollector implements Collector<Object> {
    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        throw null;
    }
}
