// Stands in for the camera library's listener support (androidx.camera, not served).
package listeners;

public final class ListenerSupport {
    /** A listener registered with it. */
    public interface Listener {
    }
}
