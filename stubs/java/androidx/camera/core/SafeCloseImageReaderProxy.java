// Stands in for the camera library's wrapping image reader (androidx.camera, not served): a reader
// around another one, which its listeners see as the source of the images.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class SafeCloseImageReaderProxy implements ImageReaderProxy {
}
