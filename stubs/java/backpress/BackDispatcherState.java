// Stands in for the back-press dispatcher state of androidx.activity releases after the served
// 1.2.4 (its callback deque and the callback of a back gesture in progress), which
// app.order.ui.EventHandler kind 1 reads and sets.
package backpress;

import kotlin.collections.ArrayDeque;

public final class BackDispatcherState {
    /** The registered callbacks, oldest first. */
    public final ArrayDeque<BackCallbackState> c = new ArrayDeque<>();
    /** The callback handling the back gesture in progress, or null. */
    public BackCallbackState d;
}
