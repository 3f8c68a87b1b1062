package app.measurement;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * The app being measured: its package, version and ids. The package is read first; the rest when
 * the start-up sequence loads it.
 */
public final class AppMetadata extends StartupComponent {
    public final long firstOpenTime;
    public String admobAppId;
    public String versionName;
    public long versionCode;
    private String packageName;
    private String gmpAppId;

    public AppMetadata(MeasurementApp app, long firstOpenTime) {
        super(app);
        this.firstOpenTime = firstOpenTime;
    }

    /** Reads the package name. */
    public void initialize() {
        // Must run before load(), which looks up both the package info and the google_app_id
        // resource by this name.
        packageName = app.context.getPackageName();
    }

    /** Reads the version and the ids (the launch settings' app id, else the google_app_id string). */
    public void load() {
        try {
            PackageInfo info = app.context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
            versionCode = info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            app.logger.error.logArg(packageName, "Error retrieving package info. appId");
        }
        gmpAppId = app.launchConfig.googleAppId;
        // An empty launch-settings id counts as absent. getIdentifier returns 0 when no
        // google_app_id string exists, which leaves the id null.
        if (TextUtils.isEmpty(gmpAppId)) {
            int id = app.context.getResources().getIdentifier("google_app_id", "string", packageName);
            gmpAppId = id == 0 ? null : app.context.getString(id);
        }
        admobAppId = app.config.getMetaData("com.google.android.gms.ads.APPLICATION_ID");
    }

    /** Fails until the ids are loaded. */
    public void init() {
        // getGmpAppId goes through this check; getPackageName does not.
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public String getGmpAppId() {
        init();
        return gmpAppId;
    }
}
