// Stands in for the camera library's process-wide camera provider (androidx.camera, not served).
package lifecycle;

import core.CameraInstance;

public final class CameraProvider {
    public static final CameraProvider INSTANCE = new CameraProvider();
    /** The camera set up for the process, once there is one. */
    public CameraInstance camera;
}
