/*
 * Checks each element of an emitting coroutine's context against the collector's context held by
 * owner, adding one to the running count per match. Job elements match by walking up the emitter's
 * job chain. Any other key must hold the identical element. A non-Job mismatch returns
 * Integer.MIN_VALUE, and a Job from an unrelated coroutine throws instead of returning.
 */
package app.flow.internal;

import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

// Counts context elements matching the collector's context; fails when the emission comes from another coroutine
public final class ContextInvariantCheck extends Lambda implements Function2 {
    public final FlowCoroutine<?> owner;

    public ContextInvariantCheck(FlowCoroutine<?> owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument is the count so far; the second is the element being checked.
        int count = ((Number) o).intValue();
        CoroutineContext.Element element = (CoroutineContext.Element) o1;
        CoroutineContext.Key key = element.getKey();
        CoroutineContext.Element ctxElement = this.owner.collectContext.get(key);
        // For the Job key, walks up the emitting job's parents, skipping ScopeCoroutine ancestors, until it
        // reaches the collector's job or null.
        if (key == Job.Key) {
            Job job = (Job) ctxElement;
            Job collector;

            // The walk stops at the first ancestor that is not a ScopeCoroutine. For example, an
            // emitting ScopeCoroutine whose parent is the collector's job matches after one step.
            for (
            collector = (Job) element;
            collector != null && collector != job && collector instanceof ScopeCoroutine;
            collector = collector.getParent()) {
            }

            if (collector == job) {
                // When the collector has no Job, the walk matched only by reaching null, so no
                // match is counted.
                return ctxElement == null ? count : count + 1;
            } else {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + collector + ", expected child of " + job
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString());
            }
        } else {
            // Compared by identity. Integer.MIN_VALUE stays negative even after later elements add
            // one.
            return element != ctxElement ? Integer.MIN_VALUE : count + 1;
        }
    }
}
