// Stands in for the camera library's surface request (androidx.camera, not served): the preview's
// request for a surface to draw into.
package z;

public final class b0_2 {
}
