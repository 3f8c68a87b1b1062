// Stands in for the camera library's PreviewConfig: the settings a preview use case is built from.
package cameraconfig;

public final class PreviewSettings extends OutputOptions {

    public PreviewSettings(OptionsSnapshot options) {
        super(options);
    }
}
