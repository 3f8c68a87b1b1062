/*
 * Records and reports heartbeats. recordHeartBeatAsync stores the current user agent and time on
 * the executor, and getHeartBeatsTask later drains them through HeartBeatEncoder into one string.
 * getHeartBeatCode checks whether a heartbeat is due. All three paths lock this controller, so
 * storing, draining and the due check never interleave. On API 24 and up, storing and draining are
 * skipped while the user is still locked.
 */
package app.model;

import com.google.firebase.platforminfo.UserAgentPublisher;

import android.content.Context;
import android.os.Build;

import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import java.util.Set;
import java.util.concurrent.Executor;

import com.google.firebase.inject.Provider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import androidx.core.os.UserManagerCompat;

public final class HeartBeatController implements HeartBeatTaskProvider, HeartBeatStatus {

    public final Provider<HeartBeatInfo> heartBeatInfo;

    public final Set<HeartBeatConsumer> consumers;

    public final Executor executor;

    public final Provider<UserAgentPublisher> userAgentPublisher;

    public final Context context;

    public HeartBeatController(Context context, String str, Set<HeartBeatConsumer> set, Provider<UserAgentPublisher> provider, Executor executor) {
        // Each get() builds a new HeartBeatInfo for the same context and key, so this object
        // caches nothing itself.
        this.heartBeatInfo = () -> new HeartBeatInfo(context, str);
        this.consumers = set;
        this.executor = executor;
        this.userAgentPublisher = provider;
        this.context = context;
    }

    @Override
    public final Task getHeartBeatsTask() {
        // For a locked user, the task completes at once with an empty string and the encoder never
        // runs.
        if (!(Build.VERSION.SDK_INT >= 24 ? UserManagerCompat.isUserUnlocked(this.context) : true)) {
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new HeartBeatEncoder(this));
    }

    @Override
    public final synchronized int getHeartBeatCode() {
        long currentTimeMillis = System.currentTimeMillis();
        HeartBeatInfo info = this.heartBeatInfo.get();
        if (info.isDue(currentTimeMillis)) {
            info.markSent();
            return 3;
        }
        return 1;
    }

    public final void recordHeartBeatAsync() {
        // With no registered consumers nothing is stored, and the completed task built here is
        // discarded.
        if (this.consumers.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        if (!(Build.VERSION.SDK_INT >= 24 ? UserManagerCompat.isUserUnlocked(this.context) : true)) {
            Tasks.forResult(null);
            return;
        }
        Tasks.call(this.executor, new HeartBeatTask(0, this));
    }

    /**
     * Always throws NullPointerException, so this constructor never yields an instance.
     */
    public HeartBeatController() {
        throw null;
    }
}
