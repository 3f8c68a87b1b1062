/*
 * Checks that HeartBeatController stores heartbeats per user agent and day and hands them out as a
 * gzipped, base64 JSON header. It also checks that HeartBeatTask writes a session's changed keys
 * to disk only once. The controller runs its work through `Runnable::run`, so each record or read
 * finishes before the next line. Its agent provider always yields "fire-core/20.0.0".
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

import metadata.KeyMap;
import metadata.SessionMetadata;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Heartbeats stored per user agent and day, handed out once as the encoded header; session keys flushed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeartBeatControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Provider<UserAgentPublisher> agent = () -> () -> "fire-core/20.0.0";
    /**
     * `Runnable::run` executes the work inline, so task results can be read with getResult()
     * without waiting.
     */
    private final HeartBeatController controller = new HeartBeatController(context, "key", Set.of(new HeartBeatConsumer() { }), agent, Runnable::run);

    /**
     * Undoes the header encoding: URL-safe base64 without wrapping or padding, then gunzip, then
     * parse the UTF-8 text as JSON.
     */
    private static JSONObject decode(Object header) throws Exception {
        byte[] zipped = Base64.decode((String) header, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void heartbeatsAreHandedOutOnceAsTheHeader() throws Exception {
        // Dates in the header are UTC days, so the expected day is formatted the same way.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        controller.recordHeartBeatAsync();
        // Two records on the same day for the same agent yield one agent entry with one date.
        controller.recordHeartBeatAsync();

        JSONObject payload = decode(controller.getHeartBeatsTask().getResult());
        assertEquals("2", payload.getString("version"));
        assertEquals("[{\"agent\":\"fire-core\\/20.0.0\",\"dates\":[\"" + day.format(new Date()) + "\"]}]", payload.getJSONArray("heartbeats").toString());
        // Reading again returns an empty list: stored heartbeats are cleared once handed out.
        assertEquals(0, decode(controller.getHeartBeatsTask().getResult()).getJSONArray("heartbeats").length());
        assertEquals(3, controller.getHeartBeatCode());
        // The code is 3 on the first call and 1 on the next call for the same agent and day.
        assertEquals(1, controller.getHeartBeatCode());
    }

    @Test
    public void changedSessionKeysAreWrittenOnce() throws IOException {
        File sessions = context.getFilesDir();
        SessionMetadata.KeysHolder holder = new SessionMetadata("s1", sessions).new KeysHolder(false);
        // The mark set to true flags the keys as changed and due to be written.
        holder.keys.set(new KeyMap(Map.of("plate", "34 ABC 12")), true);
        new HeartBeatTask(1, holder).call();
        File keys = new File(sessions, "s1/keys");
        assertEquals("{\"plate\":\"34 ABC 12\"}", Files.readString(keys.toPath()));
        // After writing, the mark is cleared.
        assertFalse(holder.keys.isMarked());

        keys.delete();
        // With the mark cleared, a second call writes nothing, so the deleted file stays absent.
        new HeartBeatTask(1, holder).call();
        assertFalse(keys.exists());
    }
}
