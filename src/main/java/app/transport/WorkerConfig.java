/*
 * Immutable holder grouping an executor, a clock, a dispatch listener and a validator, set once in
 * the constructor and read through public final fields.
 */
package app.transport;

import store.Clock;

import sync.Validator;

import java.util.concurrent.Executor;

public final class WorkerConfig {

    public final Executor        executor;
    public final Clock           clock;
    public final DispatchListener dispatchListener;
    public final Validator       validator;

    public WorkerConfig(Executor executor, Clock clock, DispatchListener dispatchListener, Validator validator) {
        this.executor = executor;
        this.clock = clock;
        this.dispatchListener = dispatchListener;
        this.validator = validator;
    }
}
