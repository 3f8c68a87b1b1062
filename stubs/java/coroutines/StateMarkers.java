// Stands in for the state markers of kotlinx-coroutines' internal cancellable continuation.
package coroutines;

public final class StateMarkers {
    // State of a continuation that is waiting to be resumed.
    public static final Object active = new Object() {
        @Override
        public String toString() {
            return "Active";
        }
    };
}
