/*
 * Abstract StubBase for in-process IBitmapDescriptorFactory implementations; subclasses supply
 * every method.
 */
package map.internal;

public abstract class BitmapDescriptorFactoryStub extends StubBase implements IBitmapDescriptorFactory {
    protected BitmapDescriptorFactoryStub() {
        super(null);
    }
}
