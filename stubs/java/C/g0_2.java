// Stands in for the camera library's LensFacingCameraFilter: passes cameras facing one way
// (1: back).
package C;

import z.o_2;

public final class g0_2 implements o_2 {
    private final int lensFacing;

    public g0_2(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public boolean accepts(int lensFacing) {
        return lensFacing == this.lensFacing;
    }
}
