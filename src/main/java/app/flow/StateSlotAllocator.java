/*
 * A one-holder slot for a state flow, kept in the volatile _state field through an atomic updater.
 * Null means free, and FlowOperators.NONE means taken.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import app.flow.internal.EmptyCollectorArray;
import app.flow.internal.Slot;
import app.flow.internal.SlotPool;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateSlotAllocator extends SlotPool<StateSlot<?>> {
	public static final AtomicReferenceFieldUpdater STATE_UPDATER =
			AtomicReferenceFieldUpdater.newUpdater(StateSlotAllocator.class, Object.class, "_state");

	private volatile Object _state;

	@Override
	public final Continuation[] releaseSlots(Slot slot) {
		// Release only clears the state and returns the shared empty array, so callers have
		// nothing to resume.
		STATE_UPDATER.set(StateSlotAllocator.this, null);
		return EmptyCollectorArray.EMPTY_COLLECTORS;
	}

	@Override
	public final boolean tryAllocate(Slot slot) {
		Object marker = FlowOperators.NONE;
		boolean result;
		if (STATE_UPDATER.get(StateSlotAllocator.this) != null) {
			result = false;
		} else {
			StateSlotAllocator.STATE_UPDATER.set(this, marker);
			result = true;
		}
		return result;
	}

}
