// Stands in for the camera library's LensFacingCameraFilter: passes cameras facing one way
// (1: back).
package androidx.camera.core.impl;

import androidx.camera.core.CameraFilter;

public final class LensFacingCameraFilter implements CameraFilter {
    private final int lensFacing;

    public LensFacingCameraFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public boolean accepts(int lensFacing) {
        return lensFacing == this.lensFacing;
    }
}
