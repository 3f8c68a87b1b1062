/*
 * Flow whose collection runs a stored two-argument block with the collector and continuation. The
 * block emits values itself. The constructor's unchecked double cast only narrows the generic
 * signature of the block.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LambdaFlow<T> extends AbstractFlow<T> {
	public final Function2<Collector<? super T>, Continuation<? super Unit>, Object> block;

	public LambdaFlow(Function2<? super Collector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
		this.block = (Function2<Collector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
	}

	// The body is the block itself.
	@Override
	public Object collectSafely(Collector<? super T> collector, Continuation<? super Unit> continuation) {
		return block.invoke(collector, continuation);
	}
}
