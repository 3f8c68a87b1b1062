// Stands in for the camera library's CameraFilter: a rule a camera must meet to be chosen.
package androidx.camera.core;

public interface CameraFilter {
    /**
     * The library's CameraFilter filters a list of camera infos instead.
     */
    boolean accepts(int lensFacing);
}
