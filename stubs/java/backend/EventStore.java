// Stands in for the event-transport runtime's backend registry (internal wiring of the transport
// library, not served in this form).
package backend;

public interface EventStore {
}
