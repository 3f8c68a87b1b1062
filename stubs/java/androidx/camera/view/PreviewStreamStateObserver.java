// Stands in for the camera library's preview stream-state observer (androidx.camera, not served).
package androidx.camera.view;

public final class PreviewStreamStateObserver {
    public PreviewView.StreamState state = PreviewView.StreamState.IDLE;

    /** Notes the preview's stream state. */
    public void a(PreviewView.StreamState state) {
        this.state = state;
    }
}
