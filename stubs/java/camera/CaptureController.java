// Stands in for the camera library's capture request controller (androidx.camera, not served): the
// stand-in device takes every submitted request and completes it at once.
package camera;

import coreimpl.CaptureConfig;

import java.util.ArrayList;
import java.util.List;

public final class CaptureController {
    public boolean active;
    /** Template of the repeating request. */
    public int templateType = 1;
    /** The requests taken so far. */
    public final List<CaptureConfig> submitted = new ArrayList<>();
    public final Submitter submitter = configs -> {
        for (CaptureConfig config : configs) {
            submitted.add(config);
            for (CompleterCallback callback : config.callbacks) {
                callback.onCaptureCompleted();
            }
        }
    };

    /** Sends capture requests to the device. */
    public interface Submitter {
        void submit(List<CaptureConfig> configs);
    }
}
