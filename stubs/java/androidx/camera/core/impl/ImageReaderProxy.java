// Stands in for the camera library's image reader (androidx.camera, not served): a source of
// camera frames that tells its listener when an image is available.
package androidx.camera.core.impl;

public interface ImageReaderProxy {

    /** Told when the reader has an image to take. */
    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }
}
