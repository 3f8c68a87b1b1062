// Stands in for the camera library's capture callback (androidx.camera camera2, not served): it
// finishes the future of a still capture through its completer.
package s;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class y_2 {
    public final CallbackToFutureAdapter.Completer completer;

    public y_2(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }
}
