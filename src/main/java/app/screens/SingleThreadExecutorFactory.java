package app.screens;

import java.util.concurrent.Executors;

import app.util.collections.k_2;

/**
 * Factory for a lazy holder. Each d() call returns a new single-thread executor, so callers must
 * keep the instance they get.
 */
public final class SingleThreadExecutorFactory extends k_2 implements p6.a_2 {
    public static final SingleThreadExecutorFactory INSTANCE = new SingleThreadExecutorFactory(0);

    @Override
    public final Object d() {
        return Executors.newSingleThreadExecutor();
    }

    public SingleThreadExecutorFactory(int arity) {
        super(arity);
    }
}
