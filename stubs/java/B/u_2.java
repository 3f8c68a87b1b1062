// Stands in for a camera library lambda (kind 3 of a merged class): ProcessCameraProvider's
// start-up of the camera system, which completes the provider's start-up future.
package B;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera.LifecycleCameraBinder;
import z.w_2;

public final class u_2 implements CallbackToFutureAdapter.Resolver<w_2> {
    private final w_2 cameraX;

    public u_2(LifecycleCameraBinder provider, int kind, w_2 cameraX) {
        this.cameraX = cameraX;
    }

    /** The stand-in camera system needs no start-up, so the future completes at once. */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<w_2> completer) {
        completer.set(cameraX);
        return "ProcessCameraProvider-initializeCameraX";
    }
}
