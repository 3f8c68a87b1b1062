package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.base.BaseApp;
import app.fragment.BaseBindingActivity;
import app.permission.PermissionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm action of the permission rationale dialog (kind 3): opens the app's settings screen for
 * a result under the manager's request code, so the manager checks the permissions again when the
 * user comes back.
 */
public final class OpenAppSettingsAction extends Lambda<Unit> implements Function0<Unit> {
    public final PermissionManager manager;

    public OpenAppSettingsAction(int kind, PermissionManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Unit invoke() {
        // The settings screen opens from whichever activity is current. With none, the click does
        // nothing and no callback runs.
        BaseBindingActivity<?> activity = BaseApp.currentActivity;
        if (activity != null) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            // The result comes back to that activity under manager.requestCode.
            activity.startActivityForResult(intent, manager.requestCode);
        }
        return Unit.INSTANCE;
    }
}
