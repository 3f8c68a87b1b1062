/*
 * Creates a new single-thread ExecutorService on each invoke. BarcodeScannerFragment hands
 * INSTANCE to a Kotlin lazy, so each fragment gets one executor, built on first use.
 */
package app.screens;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingleThreadExecutorFactory extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static final SingleThreadExecutorFactory INSTANCE = new SingleThreadExecutorFactory(0);

    @Override
    public final ExecutorService invoke() {
        return Executors.newSingleThreadExecutor();
    }

    public SingleThreadExecutorFactory(int arity) {
        super(arity);
    }
}
