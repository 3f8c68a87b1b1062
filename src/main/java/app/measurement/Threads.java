package app.measurement;

import android.os.Looper;

public final class Threads {

    /** Whether the caller runs on the main thread. */
    public static boolean isMainThread() {
        // A thread with no looper gets null here, so it counts as not the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
