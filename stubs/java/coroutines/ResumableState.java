// Stands in for the resumable task of kotlinx-coroutines' internals (DispatchedTask), which the
// library does not publish.
package coroutines;

/**
 * A task that resumes a continuation with a state it holds.
 */
public interface ResumableState<T> {
    // Takes the state the continuation is to be resumed with.
    Object takeState();

    // The failure held in the state, or null when the state is a success.
    Throwable getExceptionalResult(Object state);

    // The value held in a successful state.
    T getSuccessfulResult(Object state);
}
