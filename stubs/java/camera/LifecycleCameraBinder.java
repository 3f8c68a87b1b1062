// Stands in for the camera library's ProcessCameraProvider (the library is not served; called
// members only): the shared provider that binds use cases to a lifecycle owner and to the camera
// system (androidx.camera.core.CameraX, here a stand-in device) that feeds them.
package camera;

import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import usecases.CameraChooser;
import usecases.FrameAnalysisCase;
import usecases.PreviewCase;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraX;

public final class LifecycleCameraBinder {
    /** The process-wide provider. */
    public static final LifecycleCameraBinder f = new LifecycleCameraBinder();

    /** Guards b. */
    public final Object a = new Object();
    /** The camera system's start-up, made once by the first caller. */
    public ListenableFuture<CameraX> b;
    /** The started camera system. */
    public CameraX cameraX;

    /** Stops the frames of every bound use case (unbindAll). */
    public void clearBindings() {
        cameraX.stop();
    }

    /**
     * Binds the preview and the analysis to the camera the selector picks; frames flow while the
     * owner is started (bindToLifecycle).
     */
    public void bind(LifecycleOwner owner, CameraChooser selector, PreviewCase preview, FrameAnalysisCase analysis) {
        // Any thread is allowed here, unlike ProcessCameraProvider.bindToLifecycle, which throws
        // when called off the main thread.
        for (CameraFilter filter : selector.a) {
            if (!filter.accepts(CameraX.LENS_FACING)) {
                throw new IllegalArgumentException("No available camera can be found");
            }
        }
        cameraX.start(owner, preview, analysis);
    }
}
