/*
 * A shared trace whose start and close do nothing, so elapsed stays zero.
 */
package tracing;

/**
 * A trace that times nothing.
 */
public final class NoOpTrace extends Trace {
    public static final NoOpTrace INSTANCE = new NoOpTrace();

    private NoOpTrace() {
        super("");
    }

    @Override
    public void start() {
    }

    @Override
    public void close() {
    }
}
