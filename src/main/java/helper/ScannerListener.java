package helper;

import androidx.camera.core.ImageProxy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

import usecases.FrameAnalysisCase;

/**
 * Frame analyzer of the scanner: decodes a barcode from each camera frame's luminance plane and
 * hands its text to the callback. Frames without a barcode are skipped.
 */
public final class ScannerListener implements FrameAnalysisCase.Analyzer {
    private final Function1<String, ?> callback;
    private final MultiFormatReader reader = new MultiFormatReader();

    public ScannerListener(Function1<String, ?> callback) {
        this.callback = callback;
    }

    @Override
    public final void analyze(ImageProxy image) {
        try {
            // Plane 0 holds the luminance, which is all the reader needs.
            ImageProxy.PlaneProxy plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            // The whole plane is copied, row padding included, since the source steps through the
            // rows by stride.
            byte[] luminance = new byte[buffer.remaining()];
            buffer.get(luminance);
            // The row stride is the data width, because rows may be padded past the image width.
            // Only the width by height area at the top left is read. For example, width 640 with
            // stride 704 skips 64 bytes on each row.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, plane.getRowStride(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
            // decode throws NotFoundException when the frame holds no barcode, so the callback
            // runs only for a found one.
            String barcode = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            callback.invoke(barcode);
        } catch (NotFoundException e) {
            // No barcode in this frame; the next one is tried.
        } finally {
            // The camera sends the next frame only after this one is closed.
            image.close();
        }
    }
}
