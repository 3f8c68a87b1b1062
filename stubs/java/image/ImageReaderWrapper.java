// Stands in for the camera library's image-reader proxy (androidx.camera is not served here).
package image;

import android.media.ImageReader;

/**
 * Holds the image reader that camera frames are read from.
 */
public final class ImageReaderWrapper {
    public final ImageReader reader;

    public ImageReaderWrapper(ImageReader reader) {
        this.reader = reader;
    }
}
