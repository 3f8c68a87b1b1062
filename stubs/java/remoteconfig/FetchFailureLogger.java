// Stands in for firebase-config's fetch failure listener (kind 2): logs why the fetch and activate
// failed.
package remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class FetchFailureLogger implements OnFailureListener {

    public FetchFailureLogger(int kind) {
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("FirebaseRemoteConfig", "Fetch and activate failed", e);
    }
}
