/*
 * A coroutine context that stores a Throwable beside a delegate context. It forwards get, fold,
 * plus and minusKey unchanged, so lookups behave exactly as on the delegate.
 */
package app.flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThrowingContext implements CoroutineContext {
    public final Throwable cause;
    public final CoroutineContext delegate;

    public ThrowingContext(CoroutineContext delegate, Throwable cause) {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override
    public final <E extends Element> E get(Key<E> key) {
        return this.delegate.get(key);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // Returns the delegate's result directly, so the combined context no longer carries this
        // wrapper or its cause; minusKey below behaves the same way.
        return this.delegate.plus(context);
    }

    @Override
    public final CoroutineContext minusKey(Key<?> key) {
        return this.delegate.minusKey(key);
    }
}
