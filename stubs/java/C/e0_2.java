// Stands in for the camera library's image reader (androidx.camera, not served): a source of
// camera frames that tells its listener when an image is available.
package C;

public interface e0_2 {

    /** Told when the reader has an image to take. */
    interface a_2 {
        void d(e0_2 imageReader);
    }
}
