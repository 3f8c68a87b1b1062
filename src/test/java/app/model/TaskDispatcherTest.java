/*
 * Covers the kinds of work one TaskDispatcher can do, where the first constructor argument picks
 * the kind and the second is the object it acts on. It turns registration reply bundles into a
 * token or an IOException, and runs transport dispatch over a store and a listener. It also serves
 * as the component factory that builds a HeartBeatController, completes location settings
 * callbacks, and attaches completers for camera steps. Camera steps are exercised through
 * CallbackToFutureAdapter futures and through apply/applyAsync. Futures are read with blocking
 * get() or unwrapped by `cause`.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.util.Base64;

import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.base.BaseApp;
import app.permission.LocationTracker;
import app.transport.DispatchListener;
import app.transport.RuntimeFactory;
import app.transport.WorkerConfig;

import camera.CameraControl;
import camera.CapturePipeline;
import camera.CaptureSession;
import camera2config.RequestOptions;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import core.CameraInstance;
import core.OperationCanceledException;

import events.Event;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;

import lifecycle.CameraProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import store.Clock;

/** The dispatcher's kinds: registration replies, transport dispatch, the heartbeat factory, camera steps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only used as the qualifier that tells the direct executor apart from any other Executor in
     * the container.
     */
    private @interface Background {
    }

    private static Bundle reply(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Returns the IOException's message, or "not failed: " plus the result, so an unexpected
     * success shows up in the assertion message.
     */
    private static String failure(Bundle reply) {
        try {
            return "not failed: " + new TaskDispatcher(0, null).then(Tasks.forResult(reply));
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    /**
     * Blocks on the future; returns null on success and the unwrapped cause on failure.
     */
    private static Throwable cause(ListenableFuture<?> future) throws InterruptedException {
        try {
            future.get();
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void registrationRepliesGiveTheIdOrTheError() throws IOException {
        // Both "registration_id" and "unregistered" values are returned as the result.
        assertEquals("token-1", new TaskDispatcher(0, null).then(Tasks.forResult(reply("registration_id", "token-1"))));
        assertEquals("gone", new TaskDispatcher(0, null).then(Tasks.forResult(reply("unregistered", "gone"))));
        // The error "RST" is mapped to INSTANCE_ID_RESET, while other error strings pass through
        // unchanged.
        assertEquals("INSTANCE_ID_RESET", failure(reply("error", "RST")));
        assertEquals("TOO_MANY_REGISTRATIONS", failure(reply("error", "TOO_MANY_REGISTRATIONS")));
        // A bundle with none of the expected keys fails as SERVICE_NOT_AVAILABLE.
        assertEquals("SERVICE_NOT_AVAILABLE", failure(new Bundle()));
    }

    @Test
    public void pendingEventsAreDispatchedAndTheStoreCleanedUp() {
        List<String> done = new ArrayList<>();
        Clock store = new Clock() {
            @Override
            public Iterable<Event> getPendingEvents() {
                // Two pending events, one per backend name, to see dispatch order.
                return List.of(new Event("cct"), new Event("fcm"));
            }

            @Override
            public void cleanUp() {
                done.add("cleaned");
            }
        };
        DispatchListener scheduler = new DispatchListener() {
            @Override
            public void onEventDispatched(Event event, int reason) {
                done.add(event.backendName + "/" + reason);
            }

            @Override
            public void onEventDispatchedWithFlag(Event event, int reason, boolean enqueueNext) {
                // The expected list has no three-part entry, so this flagged callback is never
                // reached.
                done.add(event.backendName + "/" + reason + "/" + enqueueNext);
            }
        };
        // Kind 0 acts on the WorkerConfig's direct executor, store and listener.
        new TaskDispatcher(0, new WorkerConfig(Runnable::run, store, scheduler, null)).run();
        // The factory gets the same store, listener and direct executor, with nulls for the rest;
        // kind 12 then runs on the config it builds.
        RuntimeFactory runtime = new RuntimeFactory(() -> context, () -> null, () -> store, () -> scheduler, () -> Runnable::run, () -> null, () -> null);
        new TaskDispatcher(12, runtime.get()).run();
        // Across both runs each event is reported once with reason 1, in store order, and the
        // store is cleaned once at the end.
        assertEquals(List.of("cct/1", "fcm/1", "cleaned"), done);
    }

    @Test
    public void theHeartBeatControllerIsBuiltFromTheContainer() throws Exception {
        // A named app keeps this test from clashing with the default FirebaseApp.
        FirebaseApp app = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").build(), "heartbeat");
        // Pairs the annotation with Executor so the required dependency resolves to the direct
        // executor registered below.
        Qualified<Executor> background = Qualified.qualified(Background.class, Executor.class);
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(Component.of(app, FirebaseApp.class))
                .addComponent(Component.of((UserAgentPublisher) () -> "fire-core/20.0.0", UserAgentPublisher.class))
                .addComponent(Component.of((Executor) Runnable::run, background))
                .addComponent(Component.intoSet(new HeartBeatConsumer() { }, HeartBeatConsumer.class))
                .addComponent(Component.builder(HeartBeatController.class).add(Dependency.required(Context.class))
                        .add(Dependency.required(FirebaseApp.class)).add(Dependency.setOf(HeartBeatConsumer.class))
                        .add(Dependency.requiredProvider(UserAgentPublisher.class)).add(Dependency.required(background))
                        .factory(new TaskDispatcher(0, background)).build())
                .build();
        HeartBeatController controller = runtime.get(HeartBeatController.class);
        // With every executor direct, the record has finished before the header is read.
        controller.recordHeartBeatAsync();
        byte[] zipped = Base64.decode((String) controller.getHeartBeatsTask().getResult(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            assertTrue(new String(in.readAllBytes()).contains("\"agent\":\"fire-core\\/20.0.0\""));
        }
    }

    @Test
    public void metLocationSettingsReachEveryCallback() {
        // appContext is static, so the old value is restored in finally for other tests.
        Context before = BaseApp.appContext;
        BaseApp.appContext = context;
        try {
            LocationTracker tracker = new LocationTracker();
            List<String> granted = new ArrayList<>();
            tracker.addCallback(new LocationTracker.LocationCallback() {
                @Override
                public void onSettingsGranted() {
                    granted.add("granted");
                }
            });
            // A successful settings task reaches every added callback.
            new TaskDispatcher(0, tracker).onComplete(Tasks.forResult(null));
            // A failed task with an ApiException does not call onSettingsGranted, so the list
            // holds only one entry.
            new TaskDispatcher(0, tracker).onComplete(Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR)));
            assertEquals(List.of("granted"), granted);
        } finally {
            BaseApp.appContext = before;
        }
    }

    @Test
    public void cameraStepsAttachTheirCompleters() throws Exception {
        CameraControl control = new CameraControl();
        CapturePipeline.AeTriggerTask idle = new CapturePipeline.AeTriggerTask(control);
        // With the controller inactive, kind 8 fails the future with OperationCanceledException
        // yet still marks the trigger state.
        assertTrue(cause(CallbackToFutureAdapter.getFuture(new TaskDispatcher(8, idle))) instanceof OperationCanceledException);
        assertTrue(idle.state.triggered);
        control.controller.active = true;
        // With the controller active, the future completes with null and the submitted request
        // carries 1 for the AE precapture trigger.
        assertNull(CallbackToFutureAdapter.getFuture(new TaskDispatcher(8, new CapturePipeline.AeTriggerTask(control))).get());
        assertEquals(1, control.controller.submitted.get(0).options.get(0).options.values.get(RequestOptions.keyFor(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER)));

        // Kind 10 with a TorchTask completes only after the torch is on.
        CallbackToFutureAdapter.getFuture(new TaskDispatcher(10, new CapturePipeline.TorchTask(control))).get();
        assertTrue(control.torch.on);

        CaptureSession session = new CaptureSession();
        // The first attach to a session is accepted; the second fails with IllegalStateException.
        CallbackToFutureAdapter.getFuture(new TaskDispatcher(0, session));
        assertTrue(cause(CallbackToFutureAdapter.getFuture(new TaskDispatcher(0, session))) instanceof IllegalStateException);

        CapturePipeline.PreCaptureTask preCapture = new CapturePipeline.PreCaptureTask(1_000_000L, control);
        // applyAsync(false) completes with null; applyAsync(true) yields a CollectionExtensions of
        // kind 17.
        assertNull(new TaskDispatcher(0, preCapture).applyAsync(false).get());
        assertEquals(17, ((coreimpl.CollectionExtensions) new TaskDispatcher(0, preCapture).applyAsync(true).get()).kind);

        CameraInstance camera = new CameraInstance();
        // Kind 4 stores the camera in the provider singleton and returns that singleton.
        assertSame(CameraProvider.INSTANCE, new TaskDispatcher(4, context).apply(camera));
        assertSame(camera, CameraProvider.INSTANCE.camera);
        androidx.camera.view.PreviewStreamStateObserver preview = new androidx.camera.view.PreviewStreamStateObserver();
        // Applying to the preview observer moves its state to STREAMING.
        new TaskDispatcher(0, preview).apply(null);
        assertEquals(PreviewView.StreamState.STREAMING, preview.state);
    }
}
