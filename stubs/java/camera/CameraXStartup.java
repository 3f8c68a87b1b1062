// Stands in for a camera library lambda (kind 3 of a merged class): ProcessCameraProvider's
// start-up of the camera system, which completes the provider's start-up future.
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera.LifecycleCameraBinder;
import androidx.camera.core.CameraX;

public final class CameraXStartup implements CallbackToFutureAdapter.Resolver<CameraX> {
    private final CameraX cameraX;

    /**
     * The provider and the kind are ignored.
     */
    public CameraXStartup(LifecycleCameraBinder provider, int kind, CameraX cameraX) {
        this.cameraX = cameraX;
    }

    /** The stand-in camera system needs no start-up, so the future completes at once. */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<CameraX> completer) {
        completer.set(cameraX);
        return "ProcessCameraProvider-initializeCameraX";
    }
}
