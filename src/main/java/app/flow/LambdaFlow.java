package app.flow;

import app.coroutine.Continuation;
import app.function.Function2;
import app.lang.Unit;

public final class LambdaFlow<T> extends AbstractFlow<T> {
	public final Function2<Collector<? super T>, Continuation<? super Unit>, Object> block;

	public LambdaFlow(Function2<? super Collector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
		this.block = (Function2<Collector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
	}
}
