/*
 * Abstract polyline base: null goes to StubBase, NONE is 0.
 */
package map.internal;

public abstract class PolylineStub2 extends StubBase implements PolylineDelegate2 {

  public static final int NONE;

  static {
    NONE = 0;
  }

  protected PolylineStub2() {
    super(null);
  }

}
