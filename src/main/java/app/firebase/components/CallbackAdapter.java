/*
 * Adapts one object to three callback interfaces, and reads target and callback as different types
 * for each one. As an image listener, it passes the event to the callback listener and hands over
 * target rather than the reader that fired. As a future resolver, kind chooses between two paths:
 * attaching a still-capture callback built around the completer to a CaptureConfig.Builder, or
 * storing the completer in an AtomicReference. Either path returns the future's debug tag. As a
 * component factory, it runs the wrapped component's own factory inside a trace section named by
 * target.
 */
package app.firebase.components;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;

import android.os.Trace;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.firebase.components.Component;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

import java.util.concurrent.atomic.AtomicReference;

import androidx.camera.camera2.internal.Camera2CapturePipeline;
import camera.StillCaptureCallback;

import androidx.camera.core.SurfaceRequest;

// Shared callback holder; kind selects what attachCompleter() does
public final class CallbackAdapter implements ComponentFactory, CallbackToFutureAdapter.Resolver, ImageReaderProxy.OnImageAvailableListener {
    /**
     * 1 selects the still-capture path in attachCompleter(); any other value takes the surface-request path. The
     * constructor takes target before kind.
     */
    public final int kind;
    /**
     * Its type depends on which interface is in use: the reader proxy, the capture pipeline
     * object, the SurfaceRequest or the trace section name. A mismatched cast throws
     * ClassCastException.
     */
    public final Object target;
    public final Object callback;

    public CallbackAdapter(Object target, int kind, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReader) {
        SafeCloseImageReaderProxy imageProxy = (SafeCloseImageReaderProxy) this.target;
        // getClass() throws NullPointerException on a null target. The listener then receives
        // target, not the imageReader argument.
        imageProxy.getClass();
        ((ImageReaderProxy.OnImageAvailableListener) this.callback).onImageAvailable(imageProxy);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 1:
                Camera2CapturePipeline.c_2 stillCapture = (Camera2CapturePipeline.c_2) this.target;
                stillCapture.getClass();
                StillCaptureCallback captureCallback = new StillCaptureCallback(completer);
                ((CaptureConfig.Builder) this.callback).addCameraCaptureCallback(captureCallback);
                // This string becomes the debug tag of the future that CallbackToFutureAdapter
                // builds.
                return "submitStillCapture";
            default:
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.target;
                int hc = surfaceRequest.hashCode();
                surfaceRequest.getClass();
                ((AtomicReference) this.callback).set(completer);
                // The hash identifies the request in the tag, so a hash of 12345 gives
                // "SurfaceRequest-surface-recreation(12345)".
                return "SurfaceRequest-surface-recreation(" + hc + ")";
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        String tag = (String) this.target;
        Component component = (Component) this.callback;
        try {
            Trace.beginSection(tag);
            return component.getFactory().create(container);
        } finally {
            // Ending the section in finally keeps trace sections balanced even when the delegate
            // factory throws.
            Trace.endSection();
        }
    }
}
