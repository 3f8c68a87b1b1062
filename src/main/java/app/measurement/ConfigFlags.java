package app.measurement;

/**
 * The client's flags: the manifest meta-data key that may set each one, and its value otherwise.
 */
public enum ConfigFlags {
    /**
     * Fallbacks are text for every flag, so switches hold "true" rather than a boolean.
     */
    STRING_VALUE("measurement.test.string_flag", ""),
    REMOTE_CONFIG_CHECK("measurement.remote_config.check", "true"),
    SESSION_ID_ENABLED("measurement.session_id.enabled", "true");

    public final String key;
    public final String fallback;

    ConfigFlags(String key, String fallback) {
        this.key = key;
        this.fallback = fallback;
    }
}
