// Stands in for the camera library's camera (androidx.camera, not served).
package core;

public final class CameraInstance {
}
