// Stands in for the camera library's ImageOutputConfig: the output options of a use case and the
// base of the settings built from them.
package cameraconfig;

public abstract class OutputOptions {
    /** The rotation of the frames the camera produces (a Surface rotation). */
    public static final ConfigOption TARGET_OPTION = new ConfigOption();
    /** The rotation the app asked for. */
    public static final ConfigOption APP_TARGET_OPTION = new ConfigOption();

    public final OptionsSnapshot options;

    protected OutputOptions(OptionsSnapshot options) {
        this.options = options;
    }
}
