// Stands in for the camera library's output config check, run before a use case is built.
package cameraconfig;

import android.view.Surface;

public final class ConfigChecks {

    /** Refuses a target rotation that is not one of the four Surface rotations. */
    public static void validate(OutputOptions settings) {
        Integer rotation = (Integer) settings.options.get(OutputOptions.TARGET_OPTION);
        if (rotation != null && (rotation < Surface.ROTATION_0 || rotation > Surface.ROTATION_270)) {
            throw new IllegalArgumentException("Invalid target rotation: " + rotation);
        }
    }
}
