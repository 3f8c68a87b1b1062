// Stands in for the camera library's CameraXExecutors (called member only).
package B;

import E.a_2;

public final class t_2 {

    /** directExecutor() */
    public static a_2 m() {
        return a_2.INSTANCE;
    }
}
