// Stands in for the camera library's CameraSelector: the filters a camera must pass to be chosen.
package usecases;

import java.util.LinkedHashSet;

import z.o_2;

public final class CameraChooser {
    /** The filters a camera must all pass. */
    public LinkedHashSet<o_2> a;
}
