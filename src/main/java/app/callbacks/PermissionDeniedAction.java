package app.callbacks;

import app.permission.PermissionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Cancel action of the permission rationale dialog (kind 2): the manager's caller hears that the
 * permissions were denied.
 */
public final class PermissionDeniedAction extends Lambda<Unit> implements Function0<Unit> {
    public final PermissionManager manager;

    public PermissionDeniedAction(int kind, PermissionManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Unit invoke() {
        // With no callback set, cancelling reports nothing. The field is read twice, so it must
        // not change between the check and the call.
        if (manager.callback != null) {
            manager.callback.onDenied();
        }
        return Unit.INSTANCE;
    }
}
