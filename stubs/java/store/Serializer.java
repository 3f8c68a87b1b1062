// Stands in for the event-transport runtime's client health store (internal wiring of the
// transport library, not served in this form).
package store;

public interface Serializer {
}
