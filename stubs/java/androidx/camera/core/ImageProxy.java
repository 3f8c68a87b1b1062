// Stands in for the camera library's ImageProxy (called members only): one camera frame. The
// stand-in camera makes it from a picture and fills only the luminance (Y) plane.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class ImageProxy {

    /** One plane of the frame's pixels. */
    public static final class PlaneProxy {
        private final ByteBuffer buffer;
        private final int rowStride;

        PlaneProxy(ByteBuffer buffer, int rowStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }

        public int getRowStride() {
            return rowStride;
        }
    }

    private final int width;
    private final int height;
    private final PlaneProxy[] planes;
    private final Runnable onClose;

    /** A frame of the picture; onClose runs when the analyzer is done with it. */
    public ImageProxy(Bitmap picture, Runnable onClose) {
        width = picture.getWidth();
        height = picture.getHeight();
        int[] argb = new int[width * height];
        picture.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            luminance[i] = (byte) ((299 * ((c >> 16) & 0xff) + 587 * ((c >> 8) & 0xff) + 114 * (c & 0xff)) / 1000);
        }
        // There is one plane, with the row stride equal to the width; the library's YUV frames
        // have three.
        planes = new PlaneProxy[] {new PlaneProxy(ByteBuffer.wrap(luminance), width)};
        this.onClose = onClose;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public PlaneProxy[] getPlanes() {
        return planes;
    }

    /** Hands the frame back to the camera, which may then send the next one. */
    public void close() {
        onClose.run();
    }
}
