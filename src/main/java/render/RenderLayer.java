package render;

/**
 * A layer that a renderer lays out.
 */
public interface RenderLayer {
}
