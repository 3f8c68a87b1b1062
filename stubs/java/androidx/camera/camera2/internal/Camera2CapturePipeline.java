// Stands in for the camera library's capture pipeline (androidx.camera camera2, not served).
package androidx.camera.camera2.internal;

public final class Camera2CapturePipeline {

    /** The pipeline's still-capture step. */
    public static final class c_2 {
    }
}
