// Stands in for kotlinx-coroutines' internal undispatched-completion lookup; hands on to the
// library's own function.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.UndispatchedCoroutine;

public final class ThreadLocalContextKt {

    // The undispatched coroutine up the continuation's frames that now keeps the thread context
    // to restore, or null when there is none.
    public static Completion updateUndispatchedCompletion(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        UndispatchedCoroutine<?> coroutine = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
        return coroutine == null ? null : new Completion(coroutine);
    }

    public static final class Completion {
        private final UndispatchedCoroutine<?> coroutine;

        Completion(UndispatchedCoroutine<?> coroutine) {
            this.coroutine = coroutine;
        }

        // True when the caller is to restore the thread context itself.
        public boolean clearThreadContext() {
            return coroutine.clearThreadContext();
        }
    }
}
