// Stands in for firebase-config's fetch continuation: once the cached fetched values are read,
// fetches again unless they are younger than the minimum interval.
package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class FetchContinuation implements Continuation<Map<String, String>, Task<Map<String, String>>> {
    public final com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler;
    public final long minimumFetchInterval;

    /** The local source takes no request headers, so the headers are not kept. */
    public FetchContinuation(com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler, long minimumFetchInterval,
            Map<String, String> headers) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    @Override
    public final Task<Map<String, String>> then(Task<Map<String, String>> cached) {
        return fetchHandler.fetchIfCacheExpired(cached, minimumFetchInterval);
    }
}
