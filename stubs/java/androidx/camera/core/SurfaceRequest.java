// Stands in for the camera library's surface request (androidx.camera, not served): the preview's
// request for a surface to draw into.
package androidx.camera.core;

public final class SurfaceRequest {
}
