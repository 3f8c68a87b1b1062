/*
 * Abstract polygon base: null goes to StubBase, NONE is 0.
 */
package map.internal;

public abstract class PolygonStub extends StubBase implements PolygonDelegate {

  public static final int NONE;

  static {
    NONE = 0;
  }

  protected PolygonStub() {
    super(null);
  }

}
