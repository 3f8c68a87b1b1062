package app.flow;

import app.flow.internal.EmptyCollectorArray;
import app.flow.internal.Slot;
import app.flow.internal.SlotPool;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.BufferOverflow;

import java.util.ArrayList;
import java.util.List;

/**
 * A flow that hands every value to all its collectors. The last replay values go to each new
 * collector; up to replay + extraBufferCapacity values wait in a ring buffer for slow collectors,
 * and onBufferOverflow says what happens to a value that finds the buffer full.
 * Values are kept from the head, the smaller of replayIndex and minCollectorIndex.
 */
public class SharedFlowImpl<T> extends Slot<SlotAllocator> implements FlowSource<T> {
    private final int replay;
    private final int bufferCapacity;
    private final BufferOverflow onBufferOverflow;

    /** The values from the head on; the length is a power of two. */
    public Object[] buffer;
    /** Index of the first value a new collector gets. */
    public long replayIndex;
    /** Smallest index a collector has still to take. */
    public long minCollectorIndex;
    /** Number of values held. */
    public int bufferSize;

    public SharedFlowImpl(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        this.replay = replay;
        int capacity = replay + extraBufferCapacity;
        // replay + extraBufferCapacity can overflow int and wrap negative. For example, 1 +
        // Integer.MAX_VALUE wraps negative, so the capacity becomes Integer.MAX_VALUE.
        this.bufferCapacity = capacity < 0 ? Integer.MAX_VALUE : capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /** Index of the oldest value held. */
    public final long getHead() {
        // Replay values are kept even with no collector, and a slow collector keeps values older
        // than replayIndex.
        return Math.min(minCollectorIndex, replayIndex);
    }

    private long getBufferEnd() {
        return getHead() + bufferSize;
    }

    @Override
    protected final SlotAllocator createSlot() {
        return new SlotAllocator();
    }

    @Override
    public Object collect(Collector<? super T> collector, Continuation<? super Unit> continuation) {
        return collectImpl(this, collector, continuation);
    }

    /**
     * Adds the value without suspending. False when the buffer is full of values a collector has
     * still to take and the overflow policy is SUSPEND.
     */
    public final boolean tryEmit(T value) {
        // Waiters are gathered under the lock and resumed after it is released, so resumed code
        // never runs while holding the flow's lock.
        List<Continuation> resumes = new ArrayList<>();
        synchronized (this) {
            if (nCollectors == 0) {
                // Nobody collects: only the replay values are kept.
                if (replay == 0) return true;
                enqueue(value);
                long end = getBufferEnd();
                // With replay 2 and head 0, a third value gives end 3. replayIndex becomes 1 and
                // minCollectorIndex becomes 3, so the head is 1 and two values remain.
                setIndices(Math.max(replayIndex, end - replay), end);
                return true;
            }
            // A full buffer is an overflow only when some collector still needs the oldest value.
            // Otherwise dropping it loses only a replay value.
            if (bufferSize >= bufferCapacity && minCollectorIndex <= replayIndex) {
                if (onBufferOverflow == BufferOverflow.SUSPEND) return false;
                if (onBufferOverflow == BufferOverflow.DROP_LATEST) return true;
            }
            enqueue(value);
            if (bufferSize > bufferCapacity) dropOldest();
            // Keeps at most replay values from replayIndex to the end.
            if (getBufferEnd() - replayIndex > replay) {
                setIndices(replayIndex + 1, minCollectorIndex);
            }
            for (SlotPool<?> pool : slots) {
                SlotAllocator slot = (SlotAllocator) pool;
                // Wakes only waiting slots whose next index now holds a value; slots with a
                // negative index are skipped.
                if (slot != null && slot.pending != null && slot.index >= 0 && slot.index < getBufferEnd()) {
                    resumes.add(slot.pending);
                    slot.pending = null;
                }
            }
        }
        for (Continuation cont : resumes) {
            cont.resumeWith(Unit.INSTANCE);
        }
        return true;
    }

    /**
     * Called when a collector moved on from oldIndex (or left): finds the slowest collector and
     * drops the values nobody needs any more. No emitter ever waits here, so none is resumed.
     */
    public final Continuation[] updateCollectorIndex(long oldIndex) {
        // A collector that was not the slowest cannot change the minimum.
        if (oldIndex > minCollectorIndex) return EmptyCollectorArray.EMPTY_COLLECTORS;
        // Starts at the buffer end, so with no active slot the minimum moves to the end.
        long newMin = getBufferEnd();
        if (slots != null) {
            for (SlotPool<?> pool : slots) {
                SlotAllocator slot = (SlotAllocator) pool;
                if (slot != null && slot.index >= 0 && slot.index < newMin) newMin = slot.index;
            }
        }
        // The minimum only moves forward.
        if (newMin > minCollectorIndex) setIndices(replayIndex, newMin);
        return EmptyCollectorArray.EMPTY_COLLECTORS;
    }

    /** The next value for the slot, or NO_VALUE when it has taken them all. */
    private Object tryTakeValue(SlotAllocator slot) {
        Continuation[] resumes;
        Object value;
        synchronized (this) {
            long index = slot.index;
            if (index >= getBufferEnd()) return SharedFlowSlotsKt.NO_VALUE;
            // The mask equals index mod length because the length is a power of two.
            value = buffer[(int) index & (buffer.length - 1)];
            slot.index = index + 1;
            resumes = updateCollectorIndex(index);
        }
        for (Continuation cont : resumes) {
            cont.resumeWith(Unit.INSTANCE);
        }
        return value;
    }

    /** Suspends until a value for the slot is there. */
    private Object awaitValue(SlotAllocator slot, Continuation continuation) {
        CancellableContinuationImpl waiter = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        waiter.initCancellability();
        synchronized (this) {
            // Rechecked under the lock because a value may have arrived since tryTakeValue.
            // tryEmit clears pending under the same lock, so no wakeup is lost.
            if (slot.index < getBufferEnd()) {
                waiter.resumeWith(Unit.INSTANCE);
            } else {
                slot.pending = waiter;
            }
        }
        return waiter.getResult();
    }

    private void enqueue(Object value) {
        Object[] old = buffer;
        if (old == null || bufferSize >= old.length) {
            // Doubling from 2 keeps the length a power of two. Values keep their logical index, so
            // index 6 moves from position 0 in length 2 to position 2 in length 4.
            Object[] grown = new Object[old == null ? 2 : old.length * 2];
            long head = getHead();
            for (int i = 0; i < bufferSize; i++) {
                SharedFlowSlotsKt.setBufferAt(grown, head + i, old[(int) (head + i) & (old.length - 1)]);
            }
            buffer = grown;
        }
        SharedFlowSlotsKt.setBufferAt(buffer, getBufferEnd(), value);
        bufferSize++;
    }

    /** Drops the oldest value; collectors that had still to take it go on with the next one. */
    private void dropOldest() {
        long newHead = getHead() + 1;
        for (SlotPool<?> pool : slots) {
            SlotAllocator slot = (SlotAllocator) pool;
            // Collectors that had not taken the dropped value skip ahead to the new head.
            if (slot != null && slot.index >= 0 && slot.index < newHead) slot.index = newHead;
        }
        setIndices(Math.max(replayIndex, newHead), Math.max(minCollectorIndex, newHead));
    }

    // Moves both indices; the values before the new head are cleared.
    private void setIndices(long newReplayIndex, long newMinCollectorIndex) {
        long oldHead = getHead();
        long newHead = Math.min(newReplayIndex, newMinCollectorIndex);
        // Cleared entries no longer hold references to old values.
        for (long i = oldHead; i < newHead; i++) {
            SharedFlowSlotsKt.setBufferAt(buffer, i, null);
        }
        // Expects the new head not to be before the old one; bufferSize shrinks by the number of
        // cleared values.
        bufferSize -= (int) (newHead - oldHead);
        replayIndex = newReplayIndex;
        minCollectorIndex = newMinCollectorIndex;
    }

    /**
     * Hands every value to collector until the collecting coroutine is cancelled; never returns
     * normally. Label 1 waits for a value, label 2 waits for the collector to take one. The state
     * between the steps lives in the SharedFlowCollectContinuation.
     */
    public static Object collectImpl(SharedFlowImpl flow, Collector collector, Continuation continuation) {
        SharedFlowCollectContinuation c;
        if (continuation instanceof SharedFlowCollectContinuation
                && (((SharedFlowCollectContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (SharedFlowCollectContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SharedFlowCollectContinuation(flow, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        SlotAllocator slot;
        Job job;
        if (c.label == 0) {
            // A failure at the first call is thrown before a slot is taken, so there is nothing to
            // free.
            ResultKt.throwOnFailure(c.result);
            slot = (SlotAllocator) flow.allocateSlot();
            job = (Job) c.getContext().get(Job.Key);
            c.flow = flow;
            c.collector = collector;
            c.slot = slot;
            c.job = job;
        } else {
            flow = c.flow;
            collector = c.collector;
            slot = c.slot;
            job = c.job;
        }
        try {
            // A resumption with failure, such as cancellation, throws inside try so the slot is
            // freed.
            if (c.label != 0) ResultKt.throwOnFailure(c.result);
            while (true) {
                Object value;
                while ((value = flow.tryTakeValue(slot)) == SharedFlowSlotsKt.NO_VALUE) {
                    c.label = 1;
                    if (flow.awaitValue(slot, c) == suspended) return suspended;
                }
                // The loop never ends on its own, so cancellation is checked before each value is
                // handed on.
                if (job != null) JobKt.ensureActive(job);
                c.label = 2;
                if (collector.emit(value, c) == suspended) return suspended;
            }
        } catch (Throwable t) {
            // Freeing the slot on any throwable stops the flow from keeping values for this
            // collector.
            flow.freeSlot(slot);
            throw t;
        }
    }
}
