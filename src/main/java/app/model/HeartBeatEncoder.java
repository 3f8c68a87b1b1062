/*
 * Drains a HeartBeatController's stored heartbeats into one compact string for getHeartBeatsTask.
 * It runs on the controller's executor and holds the controller's lock for the whole job.
 */
package app.model;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatEncoder implements Callable {
    public final HeartBeatController owner;

    public HeartBeatEncoder(HeartBeatController heartBeatController) {
        this.owner = heartBeatController;
    }

    /** Takes all stored heartbeats, clears them and returns them as gzipped, base64-encoded JSON. */
    @Override
    public final Object call() throws IOException, JSONException {
        HeartBeatController heartBeatController = this.owner;
        // Reading and clearing under the owner's lock means a heartbeat stored at the same moment
        // lands wholly in this batch or the next one, never between the read and the clear.
        synchronized (heartBeatController) {
            HeartBeatInfo heartBeatInfo = heartBeatController.heartBeatInfo.get();
            ArrayList heartBeats = heartBeatInfo.getHeartBeats();
            heartBeatInfo.clearHeartBeats();
            JSONArray heartBeatsArray = new JSONArray();
            for (int i = 0; i < heartBeats.size(); i++) {
                ItemListSource heartBeatResultData = (ItemListSource) heartBeats.get(i);
                JSONObject entry = new JSONObject();
                entry.put("agent", heartBeatResultData.getTitle());
                entry.put("dates", new JSONArray(heartBeatResultData.getItems()));
                heartBeatsArray.put(entry);
            }
            // Example payload before compression:
            // {"heartbeats":[{"agent":"ua/1","dates":["d1","d2"]}],"version":"2"}.
            JSONObject payload = new JSONObject();
            payload.put("heartbeats", heartBeatsArray);
            payload.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING (8+2+1), which gives one unpadded,
            // URL-safe line.
            try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                // The gzip stream closes first, so its trailer passes through the encoder before
                // the Base64 stream flushes its last characters. Closing them in the other order
                // would cut the output short.
                try (OutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                    gZIPOutputStream.write(payload.toString().getBytes("UTF-8"));
                }
            }
            // Base64 output is plain ASCII, so reading the buffer as UTF-8 is exact.
            return byteArrayOutputStream.toString("UTF-8");
        }
    }
}
