// Stands in for the camera library's asynchronous future step (androidx.camera, not served).
package futureutils;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncTransform {
    ListenableFuture applyAsync(Object input);
}
