package app.session;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * A step of the splash screen's remote-config chain.
 * As the success continuation (kind 3, target the remote config): activates the fetched config.
 * As the completion listener (kind 0, target the controller): when the chain ends, either way,
 * reads the values into the controller and clears its fetchInProgress.
 */
public final class RemoteConfigAction implements SuccessContinuation<Object, Boolean>, OnCompleteListener<Object> {
    public final Object target;

    public RemoteConfigAction(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final Task<Boolean> then(Object fetched) {
        // Returning activate's task makes the chain wait for activation, so the completion
        // listener reads the activated values.
        return ((FirebaseRemoteConfig) target).activate();
    }

    @Override
    public final void onComplete(Task<Object> task) {
        // Valid only when built with the controller as target; any other target fails this cast.
        RemoteConfigController controller = (RemoteConfigController) target;
        controller.locationRetryLimit = controller.remoteConfig.getLong("locationRetryLimit");
        // Runs on completion either way, so the flag never stays set after a failed fetch.
        controller.fetchInProgress = false;
    }
}
