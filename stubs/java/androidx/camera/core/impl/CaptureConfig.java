// Stands in for the camera library's capture request set-up (androidx.camera, not served).
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

import camera.StillCaptureCallback;

public final class CaptureConfig {

    /** Builds a capture request; the callbacks are told how the capture went. */
    public static final class Builder {
        public final List<StillCaptureCallback> callbacks = new ArrayList<>();

        /** Adds a capture callback. */
        public void addCameraCaptureCallback(StillCaptureCallback callback) {
            callbacks.add(callback);
        }
    }
}
