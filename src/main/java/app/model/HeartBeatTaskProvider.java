/*
 * Supplies a Task holding the encoded heartbeats, as HeartBeatController does.
 */
package app.model;

import com.google.android.gms.tasks.Task;

public interface HeartBeatTaskProvider {
    Task getHeartBeatsTask();
}
