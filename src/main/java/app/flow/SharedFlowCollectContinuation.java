/*
 * Stores the state of a suspended SharedFlowImpl collect: the flow, the collector, its allocated
 * slot, the collector's Job, the last resume result and a label. On resume it passes itself to its
 * owner's collectImpl.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Job;

@DebugMetadata(c = "kotlinx.coroutines.flow.SharedFlowImpl", f = "SharedFlow.kt", l = {372, 379, 382}, m = "collect$suspendImpl")
public final class SharedFlowCollectContinuation<T> extends ContinuationImpl {
	public SharedFlowImpl flow;
	public Collector collector;
	public SlotAllocator slot;
	public Job job;
	public Object result;
	public int label;
	public final SharedFlowImpl<T> owner;

	public SharedFlowCollectContinuation(SharedFlowImpl<T> owner, Continuation<? super SharedFlowCollectContinuation> cont) {
		super((Continuation) cont);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		SharedFlowImpl.collectImpl(owner, null, this);
		// Returns COROUTINE_SUSPENDED whatever collectImpl does, so the frame never completes from
		// this call.
		return IntrinsicsKt.getCOROUTINE_SUSPENDED();
	}
}
