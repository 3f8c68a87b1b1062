// Stands in for firebase-config's fetch failure listener (kind 2): logs why the fetch and activate
// failed.
package C;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class t_2 implements OnFailureListener {

    public t_2(int kind) {
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("FirebaseRemoteConfig", "Fetch and activate failed", e);
    }
}
