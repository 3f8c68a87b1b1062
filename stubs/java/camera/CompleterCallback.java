// Stands in for the camera library's capture callback (androidx.camera, not served): sets the
// completer when the capture is done.
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterCallback {
    private final CallbackToFutureAdapter.Completer completer;

    public CompleterCallback(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    public void onCaptureCompleted() {
        completer.set(null);
    }
}
