// Stands in for an internal class of the ML Kit common library, not served in this form: the
// per-thread queue of runnables a thread is working through.
package i5;

import java.util.ArrayDeque;
import java.util.Deque;

public final class h {
    public static final ThreadLocal<Deque> r = ThreadLocal.withInitial(ArrayDeque::new);
}
