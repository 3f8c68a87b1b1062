package app.flow;

import kotlin.coroutines.Continuation;
import app.flow2.EmptyCollectorArray;
import app.flow2.Slot;
import app.flow2.SlotPool;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateSlotAllocator extends SlotPool<StateSlot<?>> {
	public static final AtomicReferenceFieldUpdater STATE_UPDATER =
			AtomicReferenceFieldUpdater.newUpdater(StateSlotAllocator.class, Object.class, "_state");

	private volatile Object _state;

	@Override
	public final Continuation[] releaseSlots(Slot slot) {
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
