package app.flow;

import app.flow.internal.Slot;

/**
 * The slots of a state flow: each collector holds one StateSlotAllocator.
 */
public class StateSlot<T> extends Slot<StateSlotAllocator> {

	@Override
	protected final StateSlotAllocator createSlot() {
		return new StateSlotAllocator();
	}
}
