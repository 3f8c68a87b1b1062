// Stands in for the camera library's capture callback (androidx.camera camera2, not served): it
// finishes the future of a still capture through its completer.
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class StillCaptureCallback {
    public final CallbackToFutureAdapter.Completer completer;

    public StillCaptureCallback(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }
}
