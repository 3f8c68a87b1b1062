// Stands in for the camera library's still-capture pipeline (androidx.camera, not served): its
// pre-capture, auto-exposure trigger and torch steps.
package camera;

import androidx.concurrent.futures.ResolvableFuture;

import coreimpl.CaptureState;
import coreimpl.CollectionExtensions;

import java.util.EnumSet;
import java.util.Set;

public final class CapturePipeline {
    /** The auto-exposure states a capture may start in. */
    public static final Set<CaptureState> STATES = EnumSet.of(CaptureState.CONVERGED, CaptureState.FLASH_REQUIRED);

    /** Waits for the auto exposure before a capture, at most timeout nanoseconds. */
    public static final class PreCaptureTask {
        public final long timeout;
        public final CameraControl control;

        public PreCaptureTask(long timeout, CameraControl control) {
            this.timeout = timeout;
            this.control = control;
        }
    }

    /** Fires the auto-exposure precapture trigger once. */
    public static final class AeTriggerTask {
        public final CameraControl control;
        public final State state = new State();

        public AeTriggerTask(CameraControl control) {
            this.control = control;
        }
    }

    /** Whether the trigger was fired. */
    public static final class State {
        public boolean triggered;
    }

    /** Turns the torch on for a capture. */
    public static final class TorchTask {
        public final CameraControl control;

        public TorchTask(CameraControl control) {
            this.control = control;
        }
    }

    /** Completes its future with the first capture result the checker accepts. */
    public static final class ResultListener {
        public final ResolvableFuture<Object> future = ResolvableFuture.create();
        public final long timeout;
        public final CollectionExtensions checker;

        public ResultListener(long timeout, CollectionExtensions checker) {
            this.timeout = timeout;
            this.checker = checker;
        }

        /**
         * This sets the checker itself without applying it or the timeout, whereas the library
         * completes with the accepted result.
         */
        void onCaptureResult() {
            future.set(checker);
        }
    }
}
