/*
 * Checks the first and catch operators against a LambdaFlow whose body logs each of 1, 2 and 3 in
 * emitted before emitting it. Each test drives the suspending operator through runBlocking, whose
 * continuation is passed as the last argument. The emitted list shows how far the body ran. first
 * must end the body after one value. catchImpl must hand back an upstream failure as its result
 * but let a collector's own exception propagate unchanged.
 */
package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

/** first() and catch on a flow{} body, under runBlocking. */
public class FlowOperatorsTest {
    /**
     * Fresh for each test because JUnit builds a new instance per test method, so the lists of
     * different tests never mix.
     */
    private final List<Object> emitted = new ArrayList<>();
    /**
     * The body calls emit with its own continuation, so each emission suspends inside the body's
     * call rather than in a separate coroutine.
     */
    private final LambdaFlow<Integer> oneTwoThree = new LambdaFlow<>((collector, cont) -> {
        for (int i = 1; i <= 3; i++) {
            emitted.add(i);
            collector.emit(i, cont);
        }
        return Unit.INSTANCE;
    });

    @Test
    public void firstStopsTheFlowAfterOneValue() throws InterruptedException {
        // If first did not abort the collection after its first value, the loop would go on to log
        // 2 and 3 and the second assertion would fail.
        Object first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowOperators.first(oneTwoThree, cont));
        assertEquals(1, first);
        assertEquals(List.of(1), emitted);
    }

    @Test(expected = NoSuchElementException.class)
    public void firstOfAnEmptyFlowFails() throws InterruptedException {
        // A body that returns at once emits nothing, so first has no value to return; its
        // NoSuchElementException comes back out of runBlocking.
        LambdaFlow<Integer> empty = new LambdaFlow<>((collector, cont) -> Unit.INSTANCE);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowOperators.first(empty, cont));
    }

    @Test
    public void catchReturnsTheUpstreamFailureAndRethrowsTheCollectors() throws InterruptedException {
        IllegalStateException upstream = new IllegalStateException("upstream");
        LambdaFlow<Integer> failing = new LambdaFlow<>((collector, cont) -> {
            collector.emit(1, cont);
            // Thrown only after one successful emission, so the collector has already recorded 1
            // when catchImpl meets the failure.
            throw upstream;
        });
        Collector<Object> recording = (value, cont) -> emitted.add(value);
        // catchImpl returns the upstream exception object itself instead of rethrowing it, which
        // assertSame checks.
        Object caught = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowOperators.catchImpl(failing, recording, cont));
        assertSame(upstream, caught);
        assertEquals(List.of(1), emitted);

        IllegalStateException downstream = new IllegalStateException("downstream");
        // The collector's exception is not an upstream failure, so catchImpl must rethrow it as
        // the same object.
        Collector<Object> throwing = (value, cont) -> {
            throw downstream;
        };
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowOperators.catchImpl(oneTwoThree, throwing, cont));
            // Reached only if catchImpl completed normally after the collector threw.
            throw new AssertionError("the collector's exception was caught");
        } catch (IllegalStateException e) {
            assertSame(downstream, e);
        }
    }
}
