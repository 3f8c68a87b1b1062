// Stands in for the camera library's deferrable surface (androidx.camera, not served).
package coreimpl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class DeferrableSurface {
    public final Object lock = new Object();
    /** Set when the surface is terminated. */
    public CallbackToFutureAdapter.Completer terminationCompleter;
}
