/*
 * Runs one of two background jobs chosen by type. Type 0 stores a heartbeat on a
 * HeartBeatController; any other value flushes changed keys from a SessionMetadata.KeysHolder to
 * its session writer. target is cast to suit the type, so a mismatched pair fails with
 * ClassCastException.
 */
package app.model;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

import metadata.KeyMap;
import metadata.SessionMetadata;

public final class HeartBeatTask implements Callable {

    public final int type;

    public final Object target;

    public HeartBeatTask(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object call() {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                HeartBeatController heartBeatController = (HeartBeatController) obj;
                // Locking the controller keeps this store from interleaving with
                // HeartBeatEncoder's drain or getHeartBeatCode.
                synchronized (heartBeatController) {
                    HeartBeatInfo heartBeatInfo = heartBeatController.heartBeatInfo.get();
                    heartBeatInfo.storeHeartBeat(heartBeatController.userAgentPublisher.get().getUserAgent(), System.currentTimeMillis());
                }
                return null;
            default:
                SessionMetadata.KeysHolder holder = (SessionMetadata.KeysHolder) obj;
                // The pending-write slot is emptied before the keys are read.
                holder.pendingWrite.set(null);
                Map<String, String> hashMap;
                synchronized (holder) {
                    // Copying the map and clearing the mark happen inside one lock, so no change
                    // to the mark can fall between the two steps.
                    if (holder.keys.isMarked()) {
                        hashMap = holder.keys.getReference().toMap();
                        AtomicMarkableReference<KeyMap> atomicMarkableReference = holder.keys;
                        atomicMarkableReference.set(atomicMarkableReference.getReference(), false);
                    } else {
                        hashMap = null;
                    }
                }
                // No copy means the keys were unmarked and nothing is written; the write itself
                // runs outside the holder's lock.
                if (hashMap != null) {
                    SessionMetadata metadata = holder.outer;
                    metadata.writer.writeKeys(metadata.sessionId, hashMap, holder.isInternal);
                }
                return null;
        }
    }
}
