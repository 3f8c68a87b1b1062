/*
 * Abstract contract for a slot pool: tryAllocate reports whether a slot state was taken, and
 * releaseSlots returns continuations.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;

public abstract class SlotPool<F> {
    public abstract boolean tryAllocate(Slot slotState);

    public abstract Continuation[] releaseSlots(Slot slotState);
}
