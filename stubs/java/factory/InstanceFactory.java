// Stands in for the event-transport runtime's generated-factory interface (internal wiring of the
// transport library, not served in this form): makes one instance per call.
package factory;

public interface InstanceFactory {
    Object get();
}
