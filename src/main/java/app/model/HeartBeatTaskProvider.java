package app.model;

import tasks.TaskSource;

public interface HeartBeatTaskProvider {
    /**
     * Result is the encoded heartbeat text, or "" when storage is unavailable.
     */
    TaskSource getHeartBeatsTask();
}
