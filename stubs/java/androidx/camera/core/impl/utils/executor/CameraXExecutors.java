// Stands in for the camera library's CameraXExecutors (called member only).
package androidx.camera.core.impl.utils.executor;

public final class CameraXExecutors {

    public static DirectExecutor directExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
