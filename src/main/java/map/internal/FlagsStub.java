/*
 * Abstract StubBase for local IFlagsDelegate implementations; subclasses supply both flag getters.
 */
package map.internal;

public abstract class FlagsStub extends StubBase implements IFlagsDelegate {

    protected FlagsStub() {
        super(null);
    }
}
