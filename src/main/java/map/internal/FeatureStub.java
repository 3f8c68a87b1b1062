/*
 * Abstract StubBase for local IFeatureDelegate implementations; subclasses supply every getter.
 */
package map.internal;

public abstract class FeatureStub extends StubBase implements IFeatureDelegate {
    protected FeatureStub() {
        super(null);
    }
}
