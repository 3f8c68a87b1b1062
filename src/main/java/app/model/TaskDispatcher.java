/*
 * Many small callbacks in one class. kind picks the branch in attachCompleter, run and apply,
 * while then, onComplete, create and applyAsync each have a single behaviour and ignore it. target
 * is cast to whatever type the running branch expects, so a kind paired with the wrong target
 * fails with ClassCastException. Branches cover camera capture requests and session release,
 * Firebase registration-response parsing, location-settings results, heartbeat controller
 * construction and event dispatch.
 */
package app.model;

import app.fragment.BaseBindingActivity;

import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import android.app.PendingIntent;
import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.util.Log;

import androidx.camera.view.PreviewView;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.ApiException;

import app.base.BaseApp;
import app.permission.LocationTracker;
import app.transport.DispatchRuntime;
import app.transport.WorkerConfig;
import kotlin.jvm.internal.Intrinsics;

import com.google.common.util.concurrent.ListenableFuture;

import camera.CameraControl;
import camera.CaptureController;
import camera.CapturePipeline;
import camera.CaptureSession;
import camera.CompleterCallback;

import camera2config.RequestOptions;

import androidx.core.util.Preconditions;

import java.util.Objects;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import contexts.ContextUtils;

import core.CameraInstance;
import core.OperationCanceledException;

import coreimpl.CaptureConfig;
import coreimpl.CaptureState;
import coreimpl.CollectionExtensions;
import coreimpl.DeferrableSurface;
import coreimpl.MutableOptions;
import coreimpl.Options;

import events.Event;

import androidx.arch.core.util.Function;

import futureutils.AsyncTransform;
import futureutils.FutureUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import lifecycle.CameraProvider;

import listeners.ListenerSupport;

import com.google.firebase.FirebaseApp;

import sync.SyncGuard;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Shared callback implementation; {@code kind} selects which behaviour runs on {@code target}. */
public final class TaskDispatcher implements ComponentFactory, CallbackToFutureAdapter.Resolver, Continuation, ListenerSupport.Listener, Function, OnCompleteListener, CameraControl.CaptureResultListener, AsyncTransform, SyncGuard.CriticalSection {

    /**
     * Values used here are 1, 4, 8 and 10 (with their default branches) and 12; each switch sends
     * any other value to its default branch.
     */
    public final int kind;

    /**
     * Its type depends on kind and on which interface method runs; for create it is the Qualified
     * key of the executor.
     */
    public final Object target;

    public TaskDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The completer is stored under the surface's lock so code reading terminationCompleter under
     * that lock sees it. The returned string only labels the future.
     */
    private final Object attachTerminationCompleter(CallbackToFutureAdapter.Completer completer) {
        DeferrableSurface surface = (DeferrableSurface) this.target;
        synchronized (surface.lock) {
            surface.terminationCompleter = completer;
        }
        return "DeferrableSurface-termination(" + surface + ")";
    }

    @Override
    public ListenableFuture applyAsync(Object obj) {
        Boolean bool = (Boolean) obj;
        CapturePipeline.PreCaptureTask preCaptureTask = (CapturePipeline.PreCaptureTask) this.target;
        // Only an explicit TRUE waits for capture results; FALSE or null go straight to an
        // already-completed null future.
        if (Boolean.TRUE.equals(bool)) {
            long timeout = preCaptureTask.timeout;
            CollectionExtensions extensions = new CollectionExtensions(17);
            Set<CaptureState> states = CapturePipeline.STATES;
            // The listener is built with the task's timeout and registered on the control, and its
            // future is what the caller receives.
            CapturePipeline.ResultListener listener = new CapturePipeline.ResultListener(timeout, extensions);
            preCaptureTask.control.addListener(listener);
            return listener.future;
        }
        return FutureUtils.immediate(null);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 1:
                return attachTerminationCompleter(completer);
            case 8:
                {
                    // kind 8 asks the camera for an auto-exposure precapture trigger.
                    CapturePipeline.AeTriggerTask aeTask = (CapturePipeline.AeTriggerTask) obj;
                    CaptureController controller = aeTask.control.controller;
                    // An inactive camera fails the future with OperationCanceledException and no
                    // request is submitted.
                    if (!controller.active) {
                        completer.setException(new OperationCanceledException("Camera is not active."));
                    } else {
                        CaptureConfig.Builder builder = new CaptureConfig.Builder();
                        builder.templateType = controller.templateType;
                        builder.repeating = true;
                        MutableOptions options = MutableOptions.create();
                        CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
                        // 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START.
                        Integer trigger = 1;
                        options.insert(RequestOptions.keyFor(key), trigger);
                        builder.addOptions(new RequestOptions(Options.from(options)));
                        // The completer goes into the request's callback, so the future resolves
                        // from the request rather than from this method.
                        builder.addCallback(new CompleterCallback(completer));
                        controller.submitter.submit(Collections.singletonList(builder.build()));
                    }
                    // This flag is set even when the camera was inactive and no request went out.
                    aeTask.state.triggered = true;
                    return "AePreCapture";
                }
            // kind 10 hands the completer to the torch with true, and that call resolves the
            // future.
            case 10:
                ((CapturePipeline.TorchTask) obj).control.torch.enable(completer, true);
                return "TorchOn";
            default:
                {
                    // Any other kind treats target as a CaptureSession whose release is being
                    // awaited.
                    CaptureSession session = (CaptureSession) obj;
                    synchronized (session.lock) {
                        // Only one release may be pending; attaching again while a completer is
                        // stored throws IllegalStateException.
                        Preconditions.checkState(session.releaseCompleter == null, "Release completer expected to be null");
                        session.releaseCompleter = completer;
                        return "Release[session=" + session + "]";
                    }
                }
        }
    }

    @Override
    public Object run() {
        switch (this.kind) {
            // kind 12 cleans up the runtime's store, and every other kind dispatches pending
            // events.
            case 12:
                ((DispatchRuntime) this.target).store.cleanUp();
                return null;
            default:
                WorkerConfig dispatcherConfig = (WorkerConfig) this.target;
                // Each pending event from the clock is reported to the dispatch listener with the
                // fixed value 1.
                for (Event next : dispatcherConfig.clock.getPendingEvents()) {
                    dispatcherConfig.dispatchListener.onEventDispatched(next, 1);
                }
                return null;
        }
    }

    @Override
    public Object then(Task task) throws IOException {
        // getResult(IOException.class) rethrows a failed task's IOException as is; other failures
        // surface as RuntimeExecutionException.
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Fields are tried in order: registration_id, then unregistered, then error. For example,
        // only error="RST" throws INSTANCE_ID_RESET, error="X" throws IOException("X"), and an
        // empty bundle logs a warning and throws SERVICE_NOT_AVAILABLE.
        String str = bundle.getString("registration_id");
        if (str == null) {
            str = bundle.getString("unregistered");
            if (str == null) {
                String error = bundle.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return str;
    }

    @Override
    public void onComplete(Task task) {
        // target is the LocationTracker whose settings check has just finished.
        LocationTracker tracker = (LocationTracker) this.target;
        Intrinsics.checkNotNullParameter(tracker, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // Success means getResult did not throw; its value is not used.
        try {
            ((Task<?>) task).getResult(ApiException.class);
            ArrayList<LocationTracker.LocationCallback> arrayList = tracker.mCallbacks;
            // A missing callback list throws UninitializedPropertyAccessException, which this
            // catch does not handle, so it reaches the caller.
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCallbacks");
                throw null;
            }
            for (LocationTracker.LocationCallback callback : arrayList) {
                callback.onSettingsGranted();
            }
        } catch (ApiException exception) {
            // 6 is RESOLUTION_REQUIRED, meaning the user can fix the settings, so the resolution
            // is launched from the current activity with LocationTracker.requestCode. Other status
            // codes are dropped silently.
            if (exception.getStatusCode() == 6) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                    BaseBindingActivity activity = BaseApp.currentActivity;
                    // A null current activity throws here and, like a failed cast or launch, is
                    // caught and only printed.
                    Intrinsics.checkNotNull(activity);
                    int requestCode = LocationTracker.requestCode;
                    PendingIntent pendingIntent = resolvable.getResolution();
                    // With no resolution intent, nothing is started.
                    if (pendingIntent != null) {
                        Objects.requireNonNull(pendingIntent);
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // The container supplies the application context, the FirebaseApp persistence key, every
        // registered HeartBeatConsumer, a lazy UserAgentPublisher provider and the executor found
        // under the Qualified key in target, in HeartBeatController's constructor order.
        return new HeartBeatController(container.get(Context.class), container.get(FirebaseApp.class).getPersistenceKey(),
                container.setOf(HeartBeatConsumer.class), container.getProvider(UserAgentPublisher.class),
                (Executor) container.get((Qualified) this.target));
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                {
                    // kind 4 stores the given camera in the CameraProvider singleton and returns
                    // that singleton.
                    CameraInstance cameraInstance = (CameraInstance) obj;
                    CameraProvider provider = CameraProvider.INSTANCE;
                    provider.camera = cameraInstance;
                    ContextUtils.getApplicationContext((Context) this.target);
                    return provider;
                }
            default:
                // Any other kind passes STREAMING to the target observer and returns null.
                PreviewView.StreamState state = PreviewView.StreamState.STREAMING;
                ((androidx.camera.view.PreviewStreamStateObserver) this.target).a(state);
                return null;
        }
    }
}
