// Stands in for the camera library's context helper (androidx.camera, not served).
package contexts;

import android.content.Context;

public final class ContextUtils {
    public static Context getApplicationContext(Context context) {
        // Unlike CameraX's ContextUtil, this stub does not carry the context's attribution tag
        // over on API 30 and up.
        return context.getApplicationContext();
    }
}
