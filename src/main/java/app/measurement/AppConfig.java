package app.measurement;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

/**
 * The client's settings: the app's manifest meta-data, its flags and system properties.
 */
public final class AppConfig extends BaseComponent {
    private Bundle metaData;

    public AppConfig(MeasurementApp app) {
        super(app);
    }

    /** Loads the manifest meta-data once; an app without any has an empty set. */
    public void init() {
        // Every reader calls init first, so the first read triggers the one load.
        if (metaData != null) {
            return;
        }
        try {
            PackageManager pm = app.context.getPackageManager();
            metaData = pm.getApplicationInfo(app.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            app.logger.error.logArg(e, "Failed to load metadata: Package name not found");
        }
        // A failed lookup and an app without meta-data both leave an empty Bundle, so readers
        // never see null.
        if (metaData == null) {
            metaData = new Bundle();
        }
    }

    /** A boolean manifest setting; null when the manifest does not set it. */
    public Boolean getBooleanFlag(String key) {
        init();
        // A key that holds a non-boolean value reads as false, not null.
        return metaData.containsKey(key) ? metaData.getBoolean(key) : null;
    }

    /** A manifest setting as text; null when the manifest does not set it. */
    public String getMetaData(String key) {
        init();
        Object value = metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** The flag's value for the package: the manifest's when it sets the key, else the default. */
    public String getStringFlag(String packageName, ConfigFlags flag) {
        String value = getMetaData(flag.key);
        return value == null ? flag.fallback : value;
    }

    public boolean isFlagEnabled(String packageName, ConfigFlags flag) {
        // Only the text "true", in any case, enables the flag. Anything else, including null, is
        // false.
        return Boolean.parseBoolean(getStringFlag(packageName, flag));
    }

    /** A system property; empty when it is unset or cannot be read. */
    public String getProperty(String key) {
        try {
            // The class is reached by reflection. Any failure there is logged and gives the empty
            // string.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class, String.class).invoke(null, key, "");
        } catch (Exception e) {
            app.logger.error.logArg(e, "Could not read system property " + key);
            return "";
        }
    }

    /** Whether faster debug-mode logging is switched on for this app. */
    public boolean isDebugMode() {
        // Debug mode is on only when the property exactly equals this app's package name.
        return getProperty("debug.firebase.analytics.app").equals(app.context.getPackageName());
    }

    /** Whether the manifest switches collection off for good. */
    public boolean isDeferredCollection() {
        // An unset or false flag counts as not deactivated.
        return Boolean.TRUE.equals(getBooleanFlag("firebase_analytics_collection_deactivated"));
    }

    /** The installed Play services version (0 when missing). */
    public long getGmpVersion() {
        return GooglePlayServicesUtilLight.getApkVersion(app.context);
    }
}
