// Stands in for the event-transport runtime's provider of the uptime time source (internal wiring
// of the transport library, not served in this form).
package encoding;

import inject.ValueProvider;

public final class PayloadEncoderFactory implements ValueProvider<Encoder> {
    private final Encoder encoder = new Encoder() {
    };

    @Override
    public Encoder get() {
        return encoder;
    }

    /** The shared provider. */
    public static final class Holder {
        public static final PayloadEncoderFactory INSTANCE = new PayloadEncoderFactory();
    }
}
