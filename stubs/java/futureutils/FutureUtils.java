// Stands in for the camera library's future helpers (androidx.camera, not served).
package futureutils;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureUtils {
    /** A future already completed with value. */
    public static ListenableFuture immediate(Object value) {
        ResolvableFuture<Object> future = ResolvableFuture.create();
        future.set(value);
        return future;
    }
}
