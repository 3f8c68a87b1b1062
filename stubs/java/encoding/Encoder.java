// Stands in for the event-transport runtime's time source handed to the uploader (internal wiring
// of the transport library, not served in this form).
package encoding;

public interface Encoder {
}
