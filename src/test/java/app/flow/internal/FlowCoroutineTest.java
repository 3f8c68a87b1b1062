/*
 * Checks the rules the checked collector of a flow{} body enforces. Emits must come from the
 * collecting coroutine with an unchanged context, and after the downstream collector has thrown
 * the body may not emit again. failureOf collects a body under runBlocking and returns null on
 * success or the failure's message, and got shows which emissions reached the collector. The last
 * test reads a shared flow's subscription count as a flow of its own.
 */
package app.flow.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.flow.Collector;
import app.flow.FlowOperators;
import app.flow.LambdaFlow;
import app.flow.SharedFlowImpl;
import app.flow.SlotAllocator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;

import org.junit.Test;

/** The checked collector of a flow{} body, and the subscription count of a shared flow. */
public class FlowCoroutineTest {
    private final List<Object> got = new ArrayList<>();

    /**
     * Returns null when collection completes, otherwise the message of an IllegalStateException or
     * InterruptedException from runBlocking; any other exception propagates and fails the test.
     */
    private String failureOf(Function2<Collector<? super Integer>, Continuation<? super Unit>, Object> body, Collector<Object> collector) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new LambdaFlow<>(body).collect(collector, cont));
            return null;
        } catch (IllegalStateException | InterruptedException e) {
            return e.getMessage();
        }
    }

    @Test
    public void emissionsMustComeFromTheCollectingCoroutine() {
        Collector<Object> recording = (value, cont) -> got.add(value);
        // coroutineScope runs its block as part of the collecting coroutine, so this emit is
        // accepted and 1 is recorded.
        assertEquals(null, failureOf((c, cont) -> CoroutineScopeKt.coroutineScope((scope, inner) -> c.emit(1, inner), cont), recording));
        assertEquals(List.of(1), got);
        // Emitting from a launched child coroutine is rejected with the "Emission from another
        // coroutine" message.
        String fromLaunch = failureOf((c, cont) -> CoroutineScopeKt.coroutineScope((scope, inner) ->
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (child, childCont) -> c.emit(2, childCont)), cont), recording);
        assertTrue(fromLaunch, fromLaunch.startsWith("Flow invariant is violated:\n\t\tEmission from another coroutine"));
        // withContext adds a CoroutineName, so the emit runs in a changed context and fails with a
        // different message from the launch case.
        String renamed = failureOf((c, cont) -> BuildersKt.withContext(new CoroutineName("other"), (scope, inner) -> c.emit(3, inner), cont), recording);
        assertTrue(renamed, renamed.startsWith("Flow invariant is violated: flow was collected in"));
        // Only the first emission reached the collector; both rejected emits failed before calling
        // it.
        assertEquals(List.of(1), got);
    }

    @Test
    public void noEmissionAfterTheCollectorFailed() {
        String message = failureOf((c, cont) -> {
            try {
                // The collector throws IllegalArgumentException here; the body catches it and
                // emits again. If that second emit reached the collector, the uncaught
                // IllegalArgumentException would escape failureOf, so the message proves the
                // collector was not called again.
                c.emit(1, cont);
            } catch (IllegalArgumentException e) {
                c.emit(2, cont);
            }
            return Unit.INSTANCE;
        }, (value, cont) -> {
            throw new IllegalArgumentException("no");
        });
        assertTrue(message, message.startsWith("Flow exception transparency is violated"));
    }

    @Test
    public void subscriptionCountFollowsTheCollectors() throws InterruptedException {
        SharedFlowImpl<Integer> flow = new SharedFlowImpl<>(0, 0, BufferOverflow.SUSPEND);
        // The subscription count is itself a flow, so first reads its current value.
        IntCounterBuffer count = flow.getSubscriptionCount();
        SlotAllocator slot = flow.allocateSlot();
        // Two slots are allocated and one is freed, which leaves one subscriber, the value first
        // returns.
        flow.allocateSlot();
        flow.freeSlot(slot);
        assertEquals((Object) 1, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowOperators.first(count, cont)));
    }
}
