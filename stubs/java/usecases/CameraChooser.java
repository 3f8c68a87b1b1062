// Stands in for the camera library's CameraSelector: the filters a camera must pass to be chosen.
package usecases;

import java.util.LinkedHashSet;

import androidx.camera.core.CameraFilter;

public final class CameraChooser {
    /** The filters a camera must all pass. */
    public LinkedHashSet<CameraFilter> a;
}
