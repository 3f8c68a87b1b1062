/*
 * Covers ComponentRegistrarWrapper as the processor of a Firebase component runtime, and
 * CallbackAdapter in three roles. Through a runtime built on an executor that runs on the calling
 * thread, it checks that only a named component's factory runs inside a trace section of that
 * name. It also checks that CallbackAdapter, given a target and a kind index, builds futures
 * labelled after the target and hands out their completers. Last, as an image listener it must
 * report the wrapping reader, not the source.
 */
package app.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTrace;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.camera2.internal.Camera2CapturePipeline;
import androidx.camera.core.SurfaceRequest;

/** The component runtime with the tracing processor, and the adapter's future and image callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComponentRegistrarWrapperTest {
    /**
     * Collects the trace sections that are open while any factory runs; each factory adds whatever
     * ShadowTrace shows at that moment.
     */
    private final List<String> sections = new ArrayList<>();

    @Test
    public void namedFactoriesRunInATraceSectionNamedAfterTheComponent() {
        ComponentRegistrar registrar = () -> List.of(
                Component.builder(String.class).name("greeting").factory(c -> {
                    sections.addAll(ShadowTrace.getCurrentSections());
                    return "hello";
                }).build(),
                Component.builder(Integer.class).factory(c -> {
                    sections.addAll(ShadowTrace.getCurrentSections());
                    return 7;
                }).build());
        // Runnable::run runs every task on the calling thread, so each factory call happens during
        // the get that asks for it.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run).addComponentRegistrar(registrar)
                .setProcessor(new ComponentRegistrarWrapper()).build();

        assertEquals("hello", runtime.get(String.class));
        assertEquals((Integer) 7, runtime.get(Integer.class));
        // Only "greeting" appears, because the unnamed Integer component's factory ran outside any
        // section.
        assertEquals(List.of("greeting"), sections);
        // The section must be closed again once the factory has returned.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void completersAreAttachedUnderTheirLabel() throws Exception {
        AtomicReference<CallbackToFutureAdapter.Completer<Object>> surface = new AtomicReference<>();
        SurfaceRequest request = new SurfaceRequest();
        // Kind 0 with a SurfaceRequest stores the completer in the AtomicReference, so the test
        // can complete the future itself.
        ListenableFuture<Object> recreation = CallbackToFutureAdapter.getFuture(new CallbackAdapter(request, 0, surface));
        // The future's text carries a label made from the request's hash code, which shows the
        // completer was attached under that label.
        assertTrue(recreation.toString().contains("SurfaceRequest-surface-recreation(" + request.hashCode() + ")"));
        surface.get().set("done");
        assertEquals("done", recreation.get());

        CaptureConfig.Builder capture = new CaptureConfig.Builder();
        // Kind 1 with the capture pipeline target adds a callback to the CaptureConfig builder,
        // and that callback's completer resolves the future.
        ListenableFuture<Object> still = CallbackToFutureAdapter.getFuture(new CallbackAdapter(new Camera2CapturePipeline.c_2(), 1, capture));
        assertTrue(still.toString().contains("submitStillCapture"));
        capture.callbacks.get(0).completer.set("captured");
        assertEquals("captured", still.get());
    }

    @Test
    public void imagesAreReportedFromTheWrappingReader() {
        SafeCloseImageReaderProxy wrapper = new SafeCloseImageReaderProxy();
        List<ImageReaderProxy> sources = new ArrayList<>();
        // The reader passed in is a different object; the listener must receive the wrapper the
        // adapter was built with.
        new CallbackAdapter(wrapper, 0, (ImageReaderProxy.OnImageAvailableListener) sources::add).onImageAvailable(new ImageReaderProxy() { });
        assertEquals(1, sources.size());
        assertSame(wrapper, sources.get(0));
    }
}
