/*
 * Exposes one numeric heartbeat code, which HeartBeatController supplies.
 */
package app.model;

public interface HeartBeatStatus {
    int getHeartBeatCode();
}
