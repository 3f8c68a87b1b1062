// Stands in for the camera library's auto-exposure states (androidx.camera, not served).
package coreimpl;

public enum CaptureState {
    CONVERGED,
    FLASH_REQUIRED
}
