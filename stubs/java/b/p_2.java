// Stands in for the back-press dispatcher state of androidx.activity releases after the served
// 1.2.4 (its callback deque and the callback of a back gesture in progress), which
// app.order.ui.EventHandler kind 1 reads and sets.
package b;

import kotlin.collections.ArrayDeque;

public final class p_2 {
    /** The registered callbacks, oldest first. */
    public final ArrayDeque<n_2> c = new ArrayDeque<>();
    /** The callback handling the back gesture in progress, or null. */
    public n_2 d;
}
