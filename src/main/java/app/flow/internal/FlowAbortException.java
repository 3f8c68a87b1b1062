/*
 * A cancellation that stops a flow early and records the collector that raised it; the field is
 * transient, so serialization skips it.
 */
package app.flow.internal;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAbortException extends CancellationException {
    public final transient FlowCollector<?> collector;

    public FlowAbortException(FlowCollector<?> collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Never calls super, so no real stack is captured on any throw.
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
