package app.firebase.components;

import C.K_2;
import C.e0_2;

import android.os.Trace;

import androidx.camera.core.f_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.firebase.components.Component;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

import java.util.concurrent.atomic.AtomicReference;

import s.v_2;
import s.y_2;

import z.b0_2;

// Shared callback holder; kind selects what attachCompleter() does
public final class CallbackAdapter implements ComponentFactory, CallbackToFutureAdapter.Resolver, e0_2.a_2 {
    /**
     * 1 selects the still-capture path in attachCompleter(); any other value takes the surface-request path. The
     * constructor takes target before kind.
     */
    public final int kind;
    public final Object target;
    public final Object callback;

    public CallbackAdapter(Object target, int kind, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void d(e0_2 imageReader) {
        f_2 imageProxy = (f_2) this.target;
        // getClass() is a null check: a null target throws here before the callback runs.
        imageProxy.getClass();
        ((e0_2.a_2) this.callback).d(imageProxy);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 1:
                v_2.c_2 stillCapture = (v_2.c_2) this.target;
                stillCapture.getClass();
                y_2 captureCallback = new y_2(completer);
                ((K_2.a_2) this.callback).b(captureCallback);
                return "submitStillCapture";
            default:
                b0_2 surfaceRequest = (b0_2) this.target;
                // The hash is read before the null check, so a null target fails on this line.
                int hc = surfaceRequest.hashCode();
                surfaceRequest.getClass();
                ((AtomicReference) this.callback).set(completer);
                // The returned string is only a label for the completer, with the hash telling
                // surface requests apart.
                return "SurfaceRequest-surface-recreation(" + hc + ")";
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        String tag = (String) this.target;
        Component component = (Component) this.callback;
        // beginSection and endSection must stay paired on the same thread; the finally block
        // closes the section even if the factory throws.
        try {
            Trace.beginSection(tag);
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
