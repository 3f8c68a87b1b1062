/*
 * Drives a runtime-permission request for a fixed list of permissions. requestPermissions reports
 * onGranted at once when all are held; otherwise it asks the system for the missing ones under
 * this instance's request code. Results come back through onRequestPermissionsResult or
 * onActivityResult, and both go to resolvePermissions only when the code matches.
 * resolvePermissions posts events for each granted permission, then calls onGranted if the whole
 * list is held. Otherwise, on the first pass with a rationale and no system rationale, it shows a
 * confirm dialog; in every other case it calls onDenied. firstRequest limits that dialog to one
 * showing per requestPermissions call.
 */
package app.permission;

import app.callbacks.PermissionDeniedAction;

import app.dialog.ConfirmDialog;

import app.base.BaseApp;

import app.actions.OpenAppSettingsAction;
import app.fragment.BaseBindingActivity;
import app.fragment.BaseController;

import com.garvatix.ceptesokcourier.R;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Manages permissions
 * This handles runtime permissions request logic easier.
 */
public final class PermissionManager extends BaseManager {
    public static final int CALL_PHONE_CODE;
    public static final int CAMERA_CODE;
    public static final int EVENT_PERMISSION_CHECK;
    public static final int FINE_LOCATION_CODE;
    public static final int STORAGE_CODE;
    public static final int RECORD_AUDIO_CODE;
    public static final int SMS_CODE;
    /**
     * May be null, and every call site checks it before calling.
     */
    public final PermissionCallback callback;
    public final List<String> permissions;
    /**
     * Taken from fragmentIdCounter, so it differs between instances and filters out results meant
     * for other requests.
     */
    public final int requestCode;
    public final String rationale;
    public final String dialogTitle;
    /**
     * Holds the permissions that were missing at the last requestPermissions call. It stays null
     * before the first request, so resolvePermissions posts no events until then.
     */
    public String[] requestedPermissions;
    /**
     * Set on construction and by each requestPermissions call, and cleared by the first resolve
     * that finds permissions still missing, so a second failing resolve goes straight to onDenied.
     */
    public boolean firstRequest;

    static {
        // Event ids are drawn in declaration order from the shared activityIdCounter, so each
        // differs from the others and from every other id taken from that counter; their values
        // depend on how many ids were taken before the class loaded.
        AtomicInteger atomicInteger = BaseController.activityIdCounter;
        EVENT_PERMISSION_CHECK = atomicInteger.getAndIncrement();
        FINE_LOCATION_CODE = atomicInteger.getAndIncrement();
        CAMERA_CODE = atomicInteger.getAndIncrement();
        STORAGE_CODE = atomicInteger.getAndIncrement();
        RECORD_AUDIO_CODE = atomicInteger.getAndIncrement();
        SMS_CODE = atomicInteger.getAndIncrement();
        CALL_PHONE_CODE = atomicInteger.getAndIncrement();

    }

    public PermissionManager(PermissionCallback permissionCallback, String rationale, String... permissions) {
        super();
        requestCode = BaseController.fragmentIdCounter.getAndIncrement();
        firstRequest = true;
        callback = permissionCallback;
        this.permissions = ArraysKt.asList(permissions);
        this.rationale = rationale;
        this.dialogTitle = null;
    }

    @Override
    public final void onRequestPermissionsResult(String[] permissions, int requestCode) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Results carrying another request code are ignored.
        if (requestCode == this.requestCode) {
            resolvePermissions();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            resolvePermissions();
        }
    }

    public final void resolvePermissions() {
        String[] requestedPermissions = this.requestedPermissions;
        if (requestedPermissions != null) {
            for (String permission : requestedPermissions) {
                // Each requested permission is checked again here, rather than read from the
                // result. For example, if CAMERA and SEND_SMS were requested and only CAMERA is
                // granted, only CAMERA's events are posted.
                if (PermissionChecker.isGranted(BaseApp.AppContextHolder.getContext(), permission)) {
                    EventBus.DeliveryMode mode = EventBus.DeliveryMode.IMMEDIATELY;
                    Object[] params = {permission};
                    // Each granted permission posts EVENT_PERMISSION_CHECK with the permission
                    // string as its only argument. The switch then posts a permission-specific
                    // event with no arguments, and permissions not listed there get only the
                    // general event.
                    EventBus.post(EVENT_PERMISSION_CHECK, mode, Arrays.copyOf(params, 1));
                    switch (permission) {
                        case "android.permission.ACCESS_FINE_LOCATION":
                            postImmediate(this, FINE_LOCATION_CODE, new Object[0]);
                            break;
                        case "android.permission.CAMERA":
                            postImmediate(this, CAMERA_CODE, new Object[0]);
                            break;
                        case "android.permission.READ_EXTERNAL_STORAGE":
                            postImmediate(this, STORAGE_CODE, new Object[0]);
                            break;
                        case "android.permission.SEND_SMS":
                            postImmediate(this, SMS_CODE, new Object[0]);
                            break;
                        case "android.permission.CALL_PHONE":
                            postImmediate(this, CALL_PHONE_CODE, new Object[0]);
                            break;
                        case "android.permission.RECORD_AUDIO":
                            postImmediate(this, RECORD_AUDIO_CODE, new Object[0]);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // This rechecks the full list, not only requestedPermissions, so an earlier grant still
        // counts.
        if (hasAllPermissions()) {
            Intrinsics.checkNotNullParameter("PermissionManager permissions granted: " + permissions, "msg");
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            boolean showRationale = false;
            if (permissions != null) {
                Iterator<String> it = permissions.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    BaseBindingActivity activity = BaseApp.currentActivity;
                    Intrinsics.checkNotNull(activity);
                    // The loop stops at the first permission for which the system would show a
                    // rationale; granted ones are queried too. A missing current activity makes
                    // checkNotNull throw.
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, next);
                    if (showRationale) {
                        break;
                    }
                }
            }
            boolean noRationale = !showRationale;
            // A dialog appears only on the first pass, with a rationale set and no system
            // rationale for any permission. For example, rationale "Needs camera" with no system
            // rationale shows the dialog and calls neither callback; with a system rationale,
            // onDenied is called at once.
            if (firstRequest) {
                // Cleared before the dialog is shown, so the next resolve reports onDenied if
                // permissions are still missing.
                firstRequest = false;
                if (rationale != null && noRationale) {
                    /* No permission would get a system rationale, so the own rationale dialog is shown */
                    BaseBindingActivity activity = BaseApp.currentActivity;
                    // With no current activity the dialog is skipped and neither callback fires on
                    // this pass.
                    if (activity != null) {
                        final ConfirmDialog confirmDialog = new ConfirmDialog();
                        String text = getString(R.string.permission_dialog_confirm);
                        // The positive button carries an OpenAppSettingsAction and the negative
                        // button carries a PermissionDeniedAction, each built with this manager.
                        final OpenAppSettingsAction confirmAction = new OpenAppSettingsAction(3, this);
                        confirmDialog.positiveButtonText = text;
                        confirmDialog.positiveAction = confirmAction;
                        confirmDialog.negativeButtonText = getString(R.string.permission_dialog_cancel);
                        confirmDialog.negativeAction = new PermissionDeniedAction(2, this);
                        // dialogTitle is always null here, so the default title string is
                        // used.
                        String text2 = dialogTitle;
                        if (text2 == null) {
                            text2 = getString(R.string.permission_dialog_title);
                        }
                        confirmDialog.title = text2;
                        confirmDialog.message = rationale;
                        confirmDialog.show(activity);
                    }
                } else {
                    Intrinsics.checkNotNullParameter("PermissionManager permissions dismissed: " + permissions, "msg");
                    if (callback != null) {
                        callback.onDenied();
                    }
                }
            } else {
                Intrinsics.checkNotNullParameter("PermissionManager permissions dismissed: " + permissions, "msg");
                if (callback != null) {
                    callback.onDenied();
                }
            }
        }
    }

    public final void requestPermissions() {
        if (hasAllPermissions()) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            // Reset so each new request gets its own chance at the rationale dialog.
            firstRequest = true;
            ArrayList<String> permissionsToRequest = new ArrayList<>();
            // Below API 23 hasAllPermissions has already returned true, so this guard only mirrors
            // that rule.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> list = permissions;
                if (list != null) {
                    for (String str : list) {
                        if (ContextCompat.checkSelfPermission(BaseApp.AppContextHolder.getContext(), str) != PackageManager.PERMISSION_GRANTED) {
                            permissionsToRequest.add(str);
                        }
                    }
                }
            }
            // Stored so that resolvePermissions knows which permissions this request covered.
            requestedPermissions = permissionsToRequest.toArray(new String[0]);
            String[] requestedPermissions2 = requestedPermissions;
            Intrinsics.checkNotNull(requestedPermissions2);
            // This is true when the array is non-empty. When it is empty, no system request is
            // made and no callback fires.
            if ((requestedPermissions2.length == 0) ^ true) {
                Intrinsics.checkNotNullParameter("PermissionManager permissions requested: " + permissions, "msg");
                BaseBindingActivity activity = BaseApp.currentActivity;
                Intrinsics.checkNotNull(activity);
                // The system answers through onRequestPermissionsResult with this same
                // requestCode. A missing current activity makes checkNotNull throw first.
                ActivityCompat.requestPermissions(activity, requestedPermissions, requestCode);
            }
        }
    }

    public final boolean hasAllPermissions() {
        // Before API 23 runtime permissions are granted at install time, so they count as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> list = permissions;
        // A null or empty list counts as fully granted.
        if (list != null) {
            for (String permission : list) {
                if (ContextCompat.checkSelfPermission(BaseApp.AppContextHolder.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static final class PermissionChecker {
        public static boolean isGranted(Context context, String permission) {
            Intrinsics.checkNotNullParameter(permission, "permission");
            // Applies the same pre-API-23 rule to a single permission.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * This callback is called to keep updated the permissions state.
     */
    public interface PermissionCallback {
        /**
         * Called when permissions are still missing and no rationale dialog is shown on that pass.
         */
        void onDenied();

        /**
         * Called either straight from requestPermissions when all are already held, or from
         * resolvePermissions once all are granted.
         */
        void onGranted();
    }
}
