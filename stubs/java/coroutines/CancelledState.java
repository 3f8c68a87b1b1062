// Stands in for the completed state of kotlinx-coroutines' internal cancellable continuation.
package coroutines;

/**
 * State of a continuation that has been resumed; idempotentResume is the token of a resume that
 * may be repeated, or null.
 */
public final class CancelledState {
    public final Object idempotentResume;

    public CancelledState(Object idempotentResume) {
        this.idempotentResume = idempotentResume;
    }
}
