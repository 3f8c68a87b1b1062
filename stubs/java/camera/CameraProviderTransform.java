// Stands in for a camera library lambda (kind 4 of a merged class): once the camera system has
// started, hands out the shared provider with that system set.
package camera;

import android.content.Context;

import androidx.arch.core.util.Function;

import camera.LifecycleCameraBinder;
import androidx.camera.core.CameraX;

public final class CameraProviderTransform implements Function<CameraX, LifecycleCameraBinder> {

    /**
     * Both arguments are ignored, so every kind acts as kind 4.
     */
    public CameraProviderTransform(int kind, Context context) {
    }

    @Override
    public LifecycleCameraBinder apply(CameraX cameraX) {
        LifecycleCameraBinder provider = LifecycleCameraBinder.f;
        provider.cameraX = cameraX;
        return provider;
    }
}
