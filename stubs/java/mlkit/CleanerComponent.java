// Stands in for the ML Kit common component built on the application context, which the library
// obfuscates.
package mlkit;

import android.content.Context;

public final class CleanerComponent {
    public final Context context;

    public CleanerComponent(Context context) {
        this.context = context;
    }
}
