package app.measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.V_2;

import java.util.Collections;
import java.util.HashSet;

/**
 * Checks and builds what the client sends: permissions, event names, answers to waiting callers.
 */
public final class MeasurementHelper extends StartupComponent {
    /**
     * Filled only by prepare(), so hasPermission answers false for every permission until the
     * manifest has been read.
     */
    private final HashSet<String> permissions = new HashSet<>();

    public MeasurementHelper(MeasurementApp app) {
        super(app);
    }

    /** Reads the permissions the app's manifest asks for. */
    public void prepare() {
        try {
            String[] requested = app.context.getPackageManager()
                    .getPackageInfo(app.context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest asks for none; the set then stays
            // empty.
            if (requested != null) {
                Collections.addAll(permissions, requested);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package info leaves the set empty instead of failing start-up.
            app.logger.error.logArg(app.context.getPackageName(), "Package info not found");
        }
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    /**
     * The event a conditional property sends; null without a name. With checkName, a name that is
     * not 1 to 40 letters, digits and underscores starting with a letter, or that has a reserved
     * prefix, is refused with IllegalArgumentException.
     */
    public TriggeredEvent createEvent(String name, Bundle params, String origin, long time, boolean checkName) {
        if (name == null) {
            return null;
        }
        // The pattern takes 1 to 40 characters: one leading letter plus up to 39 letters, digits
        // or underscores. "purchase_done" passes; "1st_open" and "ga_test" are refused.
        if (checkName && (!name.matches("[A-Za-z][A-Za-z0-9_]{0,39}") || name.startsWith("firebase_")
                || name.startsWith("google_") || name.startsWith("ga_"))) {
            throw new IllegalArgumentException("Invalid conditional property event name");
        }
        // new Bundle(params) is a shallow copy, so keys the caller adds or removes later do not
        // reach the event. Missing parameters become an empty Bundle, never null.
        return new TriggeredEvent(name, params == null ? new Bundle() : new Bundle(params), origin, time);
    }

    /** Answers the waiting receiver with the session id under the key "r". */
    public void sendSessionId(V_2 receiver, Long sessionId) {
        Bundle answer = new Bundle();
        // putLong unboxes the Long, so a null sessionId throws NullPointerException before
        // anything is sent.
        answer.putLong("r", sessionId);
        app.l.send(receiver, answer);
    }

    public static boolean isReceiverEnabled(Context context) {
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementReceiver", false);
    }

    public static boolean isServiceEnabled(Context context) {
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementService", true);
    }

    /**
     * A component the manifest does not declare counts as disabled rather than as an error.
     */
    private static boolean isEnabled(Context context, String className, boolean service) {
        ComponentName name = new ComponentName(context, className);
        try {
            PackageManager pm = context.getPackageManager();
            ComponentInfo info = service ? pm.getServiceInfo(name, 0) : pm.getReceiverInfo(name, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the app's ids changed since they were stored: the GMP ids differ when both are set;
     * otherwise a stored GMP id that is gone, or a stored AdMob id that differs, counts.
     */
    public static boolean hasAppIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        // When both GMP ids are present, only they are compared and the AdMob ids are ignored.
        if (!TextUtils.isEmpty(gmpAppId) && !TextUtils.isEmpty(storedGmpAppId)) {
            return !gmpAppId.equals(storedGmpAppId);
        }
        // A GMP id that was stored but is now empty always counts as a change.
        if (TextUtils.isEmpty(gmpAppId) && !TextUtils.isEmpty(storedGmpAppId)) {
            return true;
        }
        // Reached only when no GMP id is stored. ("", "", "x", "") gives false, because an AdMob
        // id with none stored is not a change. ("", "", "x", "y") gives true.
        return !TextUtils.isEmpty(storedAdmobAppId) && !storedAdmobAppId.equals(admobAppId);
    }
}
