// Stands in for the camera library's capture request set-up (androidx.camera, not served).
package C;

import java.util.ArrayList;
import java.util.List;

import s.y_2;

public final class K_2 {

    /** Builds a capture request; the callbacks are told how the capture went. */
    public static final class a_2 {
        public final List<y_2> callbacks = new ArrayList<>();

        /** Adds a capture callback. */
        public void b(y_2 callback) {
            callbacks.add(callback);
        }
    }
}
