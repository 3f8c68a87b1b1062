/*
 * Receives an event with an int reason, optionally with an enqueueNext flag.
 */
package app.transport;

import events.Event;

public interface DispatchListener {

    void onEventDispatched(Event event, int reason);

    void onEventDispatchedWithFlag(Event event, int reason, boolean enqueueNext);
}
