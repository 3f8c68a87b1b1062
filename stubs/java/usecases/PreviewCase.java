// Stands in for the camera library's Preview use case (called members only): where the camera's
// frames are shown.
package usecases;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import cameraconfig.MutableOptions;
import cameraconfig.PreviewSettings;

public final class PreviewCase {

    /** Shows the camera's frames. */
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    public static final class Builder {
        public final MutableOptions config = new MutableOptions();
    }

    /** Runs the surface provider on the main thread. */
    public static final Executor DEFAULT_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);

    /** The executor the surface provider runs on. */
    public Executor providerExecutor;
    public SurfaceProvider surfaceProvider;

    /** The stand-in camera needs none of the settings. */
    public PreviewCase(PreviewSettings settings) {
    }

    /**
     * Leaves providerExecutor unset (null at first), unlike CameraX, whose one-argument setter
     * also sets its main-thread default executor.
     */
    public void attachSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }
}
