// Stands in for the camera library's capture session (androidx.camera, not served).
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureSession {
    public final Object lock = new Object();
    /** Set when the session is released. */
    public CallbackToFutureAdapter.Completer releaseCompleter;
}
