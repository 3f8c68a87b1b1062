/*
 * Abstract ground overlay base: null goes to StubBase, NONE is 0.
 */
package map.internal;

public abstract class GroundOverlayStub extends StubBase implements GroundOverlayDelegate {

  public static final int NONE;

  static {
    NONE = 0;
  }

  protected GroundOverlayStub() {
    super(null);
  }

}
