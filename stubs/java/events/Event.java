// Stands in for the event-transport runtime's event destination (internal wiring of the transport
// library, not served in this form): one backend whose events wait in the store.
package events;

public final class Event {
    public final String backendName;

    public Event(String backendName) {
        this.backendName = backendName;
    }
}
