package app.flow;

import app.continuation.ContinuationBase;
import app.continuation.DebugInfo;
import app.coroutine.Continuation;
import app.intrinsics.SuspendMarker;
import app.task.Job;

@DebugInfo(c = "kotlinx.coroutines.flow.SharedFlowImpl", f = "SharedFlow.kt", l = {372, 379, 382}, m = "collect$suspendImpl")
public final class SharedFlowCollectContinuation<T> extends ContinuationBase {
	public SharedFlowImpl flow;
	public Collector collector;
	public SlotAllocator slot;
	public Job job;
	public Object result;
	public int label;
	public final SharedFlowImpl<T> owner;

	public SharedFlowCollectContinuation(SharedFlowImpl<T> owner, Continuation<? super SharedFlowCollectContinuation> cont) {
		super(cont);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		SharedFlowImpl.collectImpl(owner, null, this);
		return SuspendMarker.COROUTINE_SUSPENDED;
	}
}
