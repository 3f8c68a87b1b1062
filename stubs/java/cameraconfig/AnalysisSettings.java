// Stands in for the camera library's ImageAnalysisConfig: the settings a frame analysis use case is
// built from.
package cameraconfig;

public final class AnalysisSettings extends OutputOptions {
    /** The backpressure strategy (0: keep only the latest frame). */
    public static final ConfigOption MODE_OPTION = new ConfigOption();

    public AnalysisSettings(OptionsSnapshot options) {
        super(options);
    }
}
