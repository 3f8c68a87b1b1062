// Stands in for the camera library's PreviewView (the library is not served): a view that shows the
// frames of the camera bound to it, here the stand-in camera's pictures.
package androidx.camera.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import usecases.PreviewCase;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The provider a preview use case draws its frames through. */
    public PreviewCase.SurfaceProvider getSurfaceProvider() {
        // Each call gives a new provider that shows frames as the view's background.
        return frame -> setBackground(new BitmapDrawable(getResources(), frame));
    }

    /** Whether the preview shows camera frames. */
    public enum StreamState {
        IDLE,
        STREAMING
    }
}
