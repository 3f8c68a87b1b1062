/*
 * Exercises a SharedFlowImpl built with a replay of 1, no extra buffer and SUSPEND on overflow.
 * One test reads the flow's counters directly as a collector slot is allocated and freed. The
 * other collects on the unconfined dispatcher inside runBlocking, so each tryEmit reaches the
 * collector before the next line runs.
 */
package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;

import org.junit.Test;

/** A shared flow with one replayed value: its collector slots, and collection under runBlocking. */
public class SharedFlowImplTest {
    private final SharedFlowImpl<Integer> flow = new SharedFlowImpl<>(1, 0, BufferOverflow.SUSPEND);

    @Test
    public void aSlotStartsAtTheReplayAndHoldsBackTheBuffer() {
        flow.tryEmit(1);
        flow.tryEmit(2);
        // After 1 and 2 with a replay of 1, the replay window starts at index 1 and holds only 2.
        assertEquals(1L, flow.replayIndex);
        SlotAllocator slot = flow.allocateSlot();
        assertEquals(1L, slot.index);
        assertEquals(1L, flow.minCollectorIndex);
        // The slot is already in use after allocateSlot, so a second tryAllocate on it returns
        // false.
        assertFalse(slot.tryAllocate(flow));
        flow.freeSlot(slot);
        assertEquals(-1L, slot.index);
        // With no collector left, minCollectorIndex moves up to 2, the end of the two emitted
        // values, so nothing is held back for collectors.
        assertEquals(2L, flow.minCollectorIndex);
        assertEquals(0, flow.nCollectors);
    }

    @Test
    public void collectorsGetTheReplayThenEveryNewValue() throws InterruptedException {
        List<Object> got = new ArrayList<>();
        flow.tryEmit(0);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            // UNDISPATCHED on Unconfined runs the collector at once until its first suspension, so
            // the replayed 0 is already in got when launch returns.
            Job collecting = BuildersKt.launch(scope, Dispatchers.getUnconfined(), CoroutineStart.UNDISPATCHED,
                    (child, childCont) -> flow.collect((value, c) -> got.add(value), childCont));
            assertEquals(List.of(0), got);
            flow.tryEmit(1);
            flow.tryEmit(2);
            // collect never returns on its own. Cancelling it lets runBlocking finish after
            // waiting for the child, and the collector's slot is released, as nCollectors 0 shows
            // afterwards.
            collecting.cancel(null);
            return Unit.INSTANCE;
        });
        assertEquals(List.of(0, 1, 2), got);
        assertEquals(0, flow.nCollectors);
    }
}
