// Stands in for a camera library lambda (kind 4 of a merged class): once the camera system has
// started, hands out the shared provider with that system set.
package A4;

import android.content.Context;

import androidx.arch.core.util.Function;

import camera.LifecycleCameraBinder;
import z.w_2;

public final class d_2 implements Function<w_2, LifecycleCameraBinder> {

    public d_2(int kind, Context context) {
    }

    @Override
    public LifecycleCameraBinder apply(w_2 cameraX) {
        LifecycleCameraBinder provider = LifecycleCameraBinder.f;
        provider.cameraX = cameraX;
        return provider;
    }
}
