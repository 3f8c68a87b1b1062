/*
 * Abstract StubBase for local IPolylineDelegate implementations; subclasses supply every method.
 */
package map.internal;

public abstract class PolylineStub extends StubBase implements IPolylineDelegate {
    protected PolylineStub() {
        super(null);
    }
}
