package app.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;

import java.util.Arrays;

/**
 * The base of a shared flow: one slot per collector, taken and given back under the flow's lock.
 * Freed slots are kept and handed to the next collector.
 */
public abstract class Slot<S extends SlotPool<?>> {
    public SlotPool<?>[] slots;
    public int nCollectors;
    private int nextIndex;
    private IntCounterBuffer subscriptionCount;

    /** A new, free slot of this flow's kind. */
    protected abstract S createSlot();

    /** Takes a slot for a new collector, growing the slot array when every slot is taken. */
    public final S allocateSlot() {
        S slot;
        IntCounterBuffer count;
        synchronized (this) {
            if (slots == null) {
                // Starts with two entries and doubles when every slot is taken.
                slots = new SlotPool<?>[2];
            } else if (nCollectors >= slots.length) {
                // copyOf keeps existing slots at their positions.
                slots = Arrays.copyOf(slots, slots.length * 2);
            }
            int index = nextIndex;
            while (true) {
                if (slots[index] == null) {
                    slots[index] = createSlot();
                }
                slot = (S) slots[index];
                // The search starts at nextIndex and wraps; it ends when a slot accepts.
                index = (index + 1) % slots.length;
                if (slot.tryAllocate(this)) break;
            }
            nextIndex = index;
            nCollectors++;
            // The counter is read under this lock but updated after release, so this lock is not
            // held while the counter's is taken.
            count = subscriptionCount;
        }
        if (count != null) count.addToSum(1);
        return slot;
    }

    /** Gives the slot back and resumes what its release hands out. */
    public final void freeSlot(S slot) {
        Continuation[] resumes;
        IntCounterBuffer count;
        synchronized (this) {
            nCollectors--;
            count = subscriptionCount;
            // With no collectors left, the next search starts from the front.
            if (nCollectors == 0) nextIndex = 0;
            resumes = slot.releaseSlots(this);
        }
        for (Continuation cont : resumes) {
            // Null entries in the returned array are skipped.
            if (cont != null) cont.resumeWith(Unit.INSTANCE);
        }
        if (count != null) count.addToSum(-1);
    }

    /** The number of collectors, as a flow that replays the latest count. */
    public final IntCounterBuffer getSubscriptionCount() {
        synchronized (this) {
            if (subscriptionCount == null) {
                subscriptionCount = new IntCounterBuffer(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
                // The first value is the current count; replay 1 hands it to each new collector.
                subscriptionCount.tryEmit(nCollectors);
            }
            return subscriptionCount;
        }
    }
}
