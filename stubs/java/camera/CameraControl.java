// Stands in for the camera library's camera control (androidx.camera, not served): a plain
// stand-in device whose capture results satisfy every listener at once.
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraControl {
    public final CaptureController controller = new CaptureController();
    public final Torch torch = new Torch();

    /** Hands the listener the next capture result; the stand-in device has one at once. */
    public void addListener(CapturePipeline.ResultListener listener) {
        listener.onCaptureResult();
    }

    /** Told of every capture result. */
    public interface CaptureResultListener {
    }

    /** The flash unit used as a torch. */
    public static final class Torch {
        public boolean on;

        /** Switches the torch; the completer is set once it is switched. */
        public void enable(CallbackToFutureAdapter.Completer completer, boolean on) {
            this.on = on;
            completer.set(null);
        }
    }
}
