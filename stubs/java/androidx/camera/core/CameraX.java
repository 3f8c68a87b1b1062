// Stands in for the camera library's CameraX, the camera system behind the provider. It is a plain
// stand-in device with one back camera, which sees the picture in the image file named by the
// system property "camera.image": a run passes -Dcamera.image=<file>, a test calls
// System.setProperty("camera.image", path) before or while the scanner is open (the file is read
// again for every frame). While the owner is started, every 100 ms it shows a frame on the preview
// and hands one to the frame analysis; with no readable image there is nothing in front of the lens.
package androidx.camera.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.ImageProxy;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.RejectedExecutionException;

import usecases.FrameAnalysisCase;
import usecases.PreviewCase;

public final class CameraX {
    /** The only camera faces back. */
    public static final int LENS_FACING = 1;
    /** The system property naming the image file the camera sees. */
    public static final String IMAGE_PROPERTY = "camera.image";
    private static final long FRAME_INTERVAL_MS = 100;

    private Handler clock;
    private Runnable frameTask;
    /** Set while the analysis holds a frame; frames in between are dropped (keep only the latest). */
    private volatile boolean frameInFlight;

    /**
     * The context is ignored.
     */
    public CameraX(Context context) {
    }

    /** Starts sending frames to the preview and the analysis; the bindings end with the owner. */
    public void start(LifecycleOwner owner, PreviewCase preview, FrameAnalysisCase analysis) {
        stop();
        clock = new Handler(Looper.getMainLooper());
        // A frame dropped with the last binding's executor is never closed, so a new binding starts
        // clear.
        frameInFlight = false;
        frameTask = new Runnable() {
            @Override
            public void run() {
                Lifecycle.State state = owner.getLifecycle().getCurrentState();
                if (state == Lifecycle.State.DESTROYED) {
                    return;
                }
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    sendFrame(preview, analysis);
                }
                clock.postDelayed(this, FRAME_INTERVAL_MS);
            }
        };
        clock.post(frameTask);
    }

    public void stop() {
        if (frameTask != null) {
            clock.removeCallbacks(frameTask);
            frameTask = null;
        }
    }

    private void sendFrame(PreviewCase preview, FrameAnalysisCase analysis) {
        String path = System.getProperty(IMAGE_PROPERTY);
        Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
        if (picture == null) {
            return;
        }
        if (preview.surfaceProvider != null) {
            preview.providerExecutor.execute(() -> preview.surfaceProvider.onFrame(picture));
        }
        FrameAnalysisCase.AnalyzerHolder holder = analysis.analyzerHolder;
        if (!analysis.active || holder.analyzer == null || frameInFlight) {
            return;
        }
        frameInFlight = true;
        ImageProxy frame = new ImageProxy(picture, () -> frameInFlight = false);
        try {
            holder.executor.execute(() -> holder.analyzer.analyze(frame));
        } catch (RejectedExecutionException e) {
            // The analysis executor is shut down with its screen.
            stop();
        }
    }
}
