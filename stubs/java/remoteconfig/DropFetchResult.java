// Stands in for firebase-config's fetch success continuation (kind 3): drops the fetch result, so
// the chain goes on with no value.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DropFetchResult implements SuccessContinuation<Object, Void> {

    public DropFetchResult(int kind) {
    }

    @Override
    public final Task<Void> then(Object fetched) {
        return Tasks.forResult(null);
    }
}
