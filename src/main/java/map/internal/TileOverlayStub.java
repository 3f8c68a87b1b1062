/*
 * Abstract StubBase for local ITileOverlayDelegate implementations; subclasses supply every
 * method.
 */
package map.internal;

public abstract class TileOverlayStub extends StubBase implements ITileOverlayDelegate {
    protected TileOverlayStub() {
        super(null);
    }
}
