// Stands in for an internal class of play-services-base, not served in this form: the host a
// lifecycle callback lives in (its stage, 0 to 5, and its saved state).
package G2;

import android.os.Bundle;

public final class U_2 {
    public int r;
    public Bundle s;
}
