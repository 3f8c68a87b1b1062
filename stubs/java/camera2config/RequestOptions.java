// Stands in for the camera library's capture request options (androidx.camera, not served).
package camera2config;

import android.hardware.camera2.CaptureRequest;

import coreimpl.Options;

public final class RequestOptions {
    public final Options options;

    public RequestOptions(Options options) {
        this.options = options;
    }

    /** The option key of a capture request key. */
    public static String keyFor(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
