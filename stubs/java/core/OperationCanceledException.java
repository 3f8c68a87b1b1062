// Stands in for the camera library's cancelled-operation exception (androidx.camera, not served).
package core;

public final class OperationCanceledException extends Exception {
    public OperationCanceledException(String message) {
        super(message);
    }
}
