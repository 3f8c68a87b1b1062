package settings;

/**
 * The location service's settings: the network and passive providers (used only when set to
 * true, each requested after its delay) and the delay of the service's first-fix check.
 */
public final class AppSettings {
    /**
     * Created by the first get, and it can also be assigned directly.
     */
    public static AppSettings instance;
    public Boolean networkEnabled = false;
    public Long networkIntervalMs = 0L;
    public Boolean passiveEnabled = false;
    public Long passiveIntervalMs = 0L;
    /**
     * 5000 ms: the first-fix check runs five seconds after the service starts unless this is
     * changed.
     */
    public Long startDelayMs = 5000L;

    public static final class Holder {
        public static AppSettings get() {
            if (AppSettings.instance == null) {
                AppSettings.instance = new AppSettings();
            }
            return AppSettings.instance;
        }
    }
}
