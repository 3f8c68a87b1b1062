// Stands in for the camera library's capture request set-up (androidx.camera, not served).
package coreimpl;

import camera.CompleterCallback;
import camera2config.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no target surfaces, unlike the library's CaptureConfig, whose requests go to surfaces
 * added on the builder.
 */
public final class CaptureConfig {
    public final int templateType;
    public final boolean repeating;
    public final List<RequestOptions> options;
    public final List<CompleterCallback> callbacks;

    CaptureConfig(Builder builder) {
        templateType = builder.templateType;
        repeating = builder.repeating;
        options = new ArrayList<>(builder.options);
        callbacks = new ArrayList<>(builder.callbacks);
    }

    public static final class Builder {
        public int templateType;
        public boolean repeating;
        private final List<RequestOptions> options = new ArrayList<>();
        private final List<CompleterCallback> callbacks = new ArrayList<>();

        /**
         * Each call appends a separate entry, whereas the library's builder merges options into
         * one set.
         */
        public void addOptions(RequestOptions requestOptions) {
            options.add(requestOptions);
        }

        public void addCallback(CompleterCallback callback) {
            callbacks.add(callback);
        }

        public CaptureConfig build() {
            return new CaptureConfig(this);
        }
    }
}
