/*
 * Abstract tile overlay base: null goes to StubBase, NONE is 0.
 */
package map.internal;

public abstract class TileOverlayStub2 extends StubBase implements TileOverlayDelegate {

  public static final int NONE;

  static {
    NONE = 0;
  }

  protected TileOverlayStub2() {
    super(null);
  }

}
