/*
 * A collector's slot in a SharedFlowImpl. tryAllocate claims a free slot at the flow's replayIndex
 * and lowers the flow's minCollectorIndex if that index is smaller. releaseSlots frees the slot
 * and passes its old index to updateCollectorIndex, returning the continuations the flow produces.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import app.flow.internal.Slot;
import app.flow.internal.SlotPool;
import kotlinx.coroutines.CancellableContinuationImpl;

/** Slot allocator for SharedFlowImpl */
public final class SlotAllocator extends SlotPool<SharedFlowImpl<?>> {
	/**
	 * Collector index, or -1 when the slot is free.
	 */
	public long index = -1L;

	/**
	 * Suspended collector continuation, cleared on release.
	 */
	public CancellableContinuationImpl pending;

	@Override
	public final Continuation[] releaseSlots(Slot slot) {
		SharedFlowImpl<?> sf = ((SharedFlowImpl<?>) slot);
		long idx = index;
		index = -1L;
		pending = null;
		return sf.updateCollectorIndex(idx);
	}

	@Override
	public final boolean tryAllocate(Slot slot) {
		SharedFlowImpl<?> sf = ((SharedFlowImpl<?>) slot);
		// A slot whose index is 0 or more is already taken and cannot be claimed twice.
		if (this.index >= 0L) return false;

		long minCollectorIndex = sf.replayIndex;
		if (minCollectorIndex < sf.minCollectorIndex) {
			sf.minCollectorIndex = minCollectorIndex;
		}

		this.index = minCollectorIndex;
		return true;
	}
}
