package app.model;

import agent.UserAgentSource;

import android.content.Context;
import android.os.Build;

import java.util.Set;
import java.util.concurrent.Executor;

import providers.ValueProvider;

import tasks.TaskSource;
import tasks.TaskSupport;

import users.UserState;

public final class HeartBeatController implements HeartBeatTaskProvider, HeartBeatStatus {

    public final ValueProvider<HeartBeatInfo> heartBeatInfo;

    public final Set<HeartBeatConsumer> consumers;

    public final Executor executor;

    public final ValueProvider<UserAgentSource> userAgentPublisher;

    public final Context context;

    public HeartBeatController(Context context, String str, Set<HeartBeatConsumer> set, ValueProvider<UserAgentSource> provider, Executor executor) {
        // Every get() builds a new HeartBeatInfo, so nothing kept only in one instance survives
        // between calls.
        this.heartBeatInfo = () -> new HeartBeatInfo(context, str);
        this.consumers = set;
        this.executor = executor;
        this.userAgentPublisher = provider;
        this.context = context;
    }

    @Override
    public final TaskSource getHeartBeatsTask() {
        // Before API 24 the user counts as unlocked. While locked, an empty string is returned
        // without touching storage.
        if (!(Build.VERSION.SDK_INT >= 24 ? UserState.isUnlocked(this.context) : true)) {
            return TaskSupport.forResult("");
        }
        return TaskSupport.call(this.executor, new HeartBeatEncoder(this));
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
        // With no consumers registered, nothing is recorded.
        if (this.consumers.size() <= 0) {
            TaskSupport.forResult(null);
            return;
        }
        // Recording is also skipped while the user is locked on API 24 and above.
        if (!(Build.VERSION.SDK_INT >= 24 ? UserState.isUnlocked(this.context) : true)) {
            TaskSupport.forResult(null);
            return;
        }
        TaskSupport.call(this.executor, new HeartBeatTask(0, this));
    }

    public HeartBeatController() {
        // This constructor always throws; only the five-argument one creates usable instances.
        throw null;
    }
}
