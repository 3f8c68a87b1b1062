// Stands in for the event-transport runtime's event store (internal wiring of the transport
// library, not served in this form): where events wait until they are sent.
package store;

import events.Event;

public interface Clock {
    /** The destinations that have events waiting. */
    Iterable<Event> getPendingEvents();

    /** Drops the events that are too old to send. */
    void cleanUp();
}
