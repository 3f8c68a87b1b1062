package app.session;

import M4.f_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * A step of the splash screen's remote-config chain; the kind says what it does with its target.
 * Kind 3: after a successful fetch, activates the fetched config.
 * Kind 0: when the chain ends, either way, reads the values into the controller and clears its
 * fetchInProgress.
 */
public final class RemoteConfigAction implements SuccessContinuation<Object, Boolean>, OnCompleteListener<Object> {
    public final int kind;
    public final Object target;

    public RemoteConfigAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Task<Boolean> then(Object fetched) {
        return ((f_2) target).activate();
    }

    @Override
    public final void onComplete(Task<Object> task) {
        RemoteConfigController controller = (RemoteConfigController) target;
        controller.locationRetryLimit = controller.remoteConfig.getLong("locationRetryLimit");
        controller.fetchInProgress = false;
    }
}
