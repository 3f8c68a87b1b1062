// Stands in for the camera library's capture pipeline (androidx.camera camera2, not served).
package s;

public final class v_2 {

    /** The pipeline's still-capture step. */
    public static final class c_2 {
    }
}
