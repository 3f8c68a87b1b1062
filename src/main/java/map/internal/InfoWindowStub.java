/*
 * Abstract StubBase for local IInfoWindowDelegate implementations; subclasses supply every method.
 */
package map.internal;

public abstract class InfoWindowStub extends StubBase implements IInfoWindowDelegate {
    protected InfoWindowStub() {
        super(null);
    }
}
