// Stands in for the crash reporter's session metadata (firebase-crashlytics internals, not served
// here): a session's custom and internal keys, and the writer that saves them with the session.
package metadata;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionMetadata {
    public final String sessionId;
    public final KeysWriter writer;

    public SessionMetadata(String sessionId, File sessionsDir) {
        this.sessionId = sessionId;
        this.writer = new KeysWriter(sessionsDir);
    }

    /** One set of keys; the mark tells that they changed since the last write. */
    public final class KeysHolder {
        public final SessionMetadata outer = SessionMetadata.this;
        public final boolean isInternal;
        public final AtomicMarkableReference<KeyMap> keys = new AtomicMarkableReference<>(new KeyMap(Collections.emptyMap()), false);
        /** The write scheduled for the keys, if any. */
        public final AtomicReference<Callable<Object>> pendingWrite = new AtomicReference<>();

        public KeysHolder(boolean isInternal) {
            this.isInternal = isInternal;
        }
    }

    /** Writes keys as a JSON object into the session's folder. */
    public static final class KeysWriter {
        private final File sessionsDir;

        KeysWriter(File sessionsDir) {
            this.sessionsDir = sessionsDir;
        }

        public void writeKeys(String sessionId, Map<String, String> keys, boolean isInternal) {
            File dir = new File(sessionsDir, sessionId);
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, isInternal ? "internal-keys" : "keys"))) {
                out.write(new JSONObject(keys).toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
