/*
 * Holds the version name, version code and dynamite version for one app, with no setters.
 * AppDatabase files these by package, and a lookup returns the same object that was saved.
 */
package app.measurement;

/**
 * A measured app's versions as the host records them.
 */
public final class AppRecord {
    private final String versionName;
    private final long versionCode;
    private final long dynamiteVersion;

    public AppRecord(String versionName, long versionCode, long dynamiteVersion) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.dynamiteVersion = dynamiteVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public long getDynamiteVersion() {
        return dynamiteVersion;
    }
}
