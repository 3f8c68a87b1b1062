/*
 * Tests the static and instance helpers of Helpers under Robolectric. They cover bounded system
 * properties, permission and app-op checks, instant-app detection, network transports, byte
 * escaping, string interleaving, line-table search and editor hints. Coroutine resumption,
 * exception handling, file encoding, lifecycle listeners, component creation, logging and status
 * colours are covered too. Recorder and state() give the resume tests a continuation that records
 * what it was resumed with and a task that holds a fixed state. The int passed to the Helpers
 * constructor selects which component create builds.
 */
package app.instantapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.datastore.preferences.protobuf.ByteString;

import com.garvatix.ceptesokcourier.R;
import com.google.firebase.components.ComponentContainer;

import coroutines.CancelledState;
import coroutines.CancellableContinuationImpl;
import coroutines.ResumableState;
import coroutines.StateMarkers;
import dispatch.CoroutineDump;
import dispatch.DispatchedConstants;
import dispatch.DispatchedContinuation;
import executors.ExecutorComponent;
import executors.ExecutorProvider;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ThreadContextElementKt;
import lifecycle.LifecycleListener;
import load.EncodeOptions;
import mlkit.CleanerComponent;
import mlkit.ConfigProvider;
import mlkit.ContextProvider;
import mlkit.ReferenceTracker;
import tables.LineTable;
import widget.HintProvider;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

// These classes need no start-up of the app, so the plain Application hosts them.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpersTest {
    /**
     * The Robolectric application, used as the context, package and permission holder in every
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A continuation that keeps what it was resumed with. */
    static final class Recorder<T> implements Continuation<T> {
        /**
         * Each resumeWith adds its raw result: the value on success, or a Result.Failure on
         * failure, as the resume test reads them back.
         */
        final List<Object> results = new ArrayList<>();
        /**
         * Replaced by a test that needs a thread-context element in the continuation's context.
         */
        CoroutineContext context = EmptyCoroutineContext.INSTANCE;
        /**
         * When seen is set, resumeWith stores that thread-local's value at the moment of
         * resumption in seenValue, showing which thread context was installed during the call.
         */
        ThreadLocal<String> seen;
        String seenValue;

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
            seenValue = seen == null ? null : seen.get();
        }
    }

    /** A task holding a fixed state: a Throwable stands for a failure. */
    static ResumableState<String> state(Object value) {
        // Only a Throwable counts as failure, so state("done") resumes with "done" and state(an
        // exception) resumes with that exception.
        return new ResumableState<String>() {
            public Object takeState() {
                return value;
            }

            public Throwable getExceptionalResult(Object state) {
                return state instanceof Throwable ? (Throwable) state : null;
            }

            public String getSuccessfulResult(Object state) {
                return (String) state;
            }
        };
    }

    @Test
    public void systemPropertyIsReadWithinItsBounds() {
        // An unset property yields the default, 5.
        assertEquals(5, Helpers.getLongSystemProperty("helpers.test.unset", 5, 1, 10));
        System.setProperty("helpers.test.value", "7");
        assertEquals(7, Helpers.getIntSystemProperty("helpers.test.value", 5, 1, 10));
        // 11 lies above the maximum of 10, so the read throws instead of clamping.
        System.setProperty("helpers.test.value", "11");
        assertThrows(IllegalStateException.class, () -> Helpers.getLongSystemProperty("helpers.test.value", 5, 1, 10));
        // A value that does not parse as a number also throws IllegalStateException.
        System.setProperty("helpers.test.value", "x");
        assertThrows(IllegalStateException.class, () -> Helpers.getLongSystemProperty("helpers.test.value", 5, 1, 10));
        // System properties are JVM-wide, so clearing this one keeps it out of other tests.
        System.clearProperty("helpers.test.value");
    }

    @Test
    public void permissionCheckReportsDeniedGrantedAndOpDenied() {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        // The results asserted here are -1 when not granted, 0 when granted, and -2 when granted
        // but the matching app op is set to ignored.
        assertEquals(-1, Helpers.hasPermission(app, permission));
        shadowOf(app).grantPermissions(permission, Manifest.permission.INTERNET);
        assertEquals(0, Helpers.hasPermission(app, permission));
        assertEquals(0, Helpers.hasPermission(app, Manifest.permission.INTERNET));
        // Only the location permission's app op is set to ignored; INTERNET stays at 0.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.permissionToOp(permission),
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals(-2, Helpers.hasPermission(app, permission));
    }

    @Test
    public void instantAppAnswerIsKeptForTheSameApplication() {
        assertFalse(Helpers.isInstantApp(app));
        // Sets the instant-app private flag, yet the answer stays false because the first result
        // is kept for the same application.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.privateFlags |= 128;
        assertFalse(Helpers.isInstantApp(app));
        // Clearing the kept context forces a fresh lookup, which now sees the flag.
        Helpers.appContext = null;
        assertTrue(Helpers.isInstantApp(app));
    }

    @Test
    public void networkCountsWhenTheActiveOneHasAKnownTransport() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // Cellular is an accepted transport, so the active network counts as connected.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), cellular);
        assertTrue(Helpers.isNetworkConnected(app));
        NetworkCapabilities aware = ShadowNetworkCapabilities.newInstance();
        // With only the Wi-Fi Aware transport, the same active network no longer counts as
        // connected.
        shadowOf(aware).addTransportType(NetworkCapabilities.TRANSPORT_WIFI_AWARE);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), aware);
        assertFalse(Helpers.isNetworkConnected(app));
        // A null context yields false instead of throwing.
        assertFalse(Helpers.isNetworkConnected(null));
    }

    @Test
    public void bytesAreEscapedForText() {
        ByteString bytes = ByteString.copyFrom(new byte[] {'a', 9, '"', (byte) 200});
        // 'a' stays as it is, tab becomes \t, and the quote gets a backslash. Byte 200 becomes
        // three octal digits: 200 = 3·64 + 1·8 + 0 gives \310.
        assertEquals("a\\t\\\"\\310", Helpers.escapeBytes(bytes));
    }

    @Test
    public void stringsAreInterleaved() {
        // Characters alternate, starting with the first string: a, d, b, e, c. A second string
        // longer than the first throws.
        assertEquals("adbec", Helpers.interleave("abc", "de"));
        assertThrows(IllegalArgumentException.class, () -> Helpers.interleave("a", "bcd"));
    }

    @Test
    public void blockIsFoundForALine() {
        LineTable table = new LineTable(new byte[3][], new int[] {0, 5, 9});
        assertEquals(2, Helpers.binarySearchIndex(table, 6));
        assertEquals(1, Helpers.binarySearchIndex(table, 4));
    }

    @Test
    public void hintComesFromTheNearestProvider() {
        // The provider sits two levels above the editor, with a plain FrameLayout between, and
        // applyHintText still finds its hint.
        class HintLayout extends FrameLayout implements HintProvider {
            HintLayout(Context context) {
                super(context);
            }

            public CharSequence provideHint() {
                return "Barkod";
            }
        }
        HintLayout layout = new HintLayout(app);
        FrameLayout inner = new FrameLayout(app);
        EditText editor = new EditText(app);
        layout.addView(inner);
        inner.addView(editor);
        EditorInfo info = new EditorInfo();
        Helpers.applyHintText(new BaseInputConnection(editor, true), info, editor);
        assertEquals("Barkod", info.hintText);
        EditorInfo noConnection = new EditorInfo();
        // Without an input connection the hint is left unset.
        Helpers.applyHintText(null, noConnection, editor);
        assertEquals(null, noConnection.hintText);
    }

    @Test
    public void resumeDeliversValueOrFailure() {
        Recorder<String> continuation = new Recorder<>();
        // With false the result goes straight to the continuation, in the order of the calls.
        Helpers.dispatchResume(state("done"), continuation, false);
        IllegalStateException failure = new IllegalStateException("failed");
        Helpers.dispatchResume(state(failure), continuation, false);
        assertEquals("done", continuation.results.get(0));
        // A failure reaches resumeWith wrapped in Result.Failure, holding the same exception
        // object.
        assertSame(failure, ((Result.Failure) continuation.results.get(1)).exception);
    }

    @Test
    public void undispatchedResumeRunsInTheDelegatesThreadContext() {
        ThreadLocal<String> local = new ThreadLocal<>();
        Recorder<String> delegate = new Recorder<>();
        // The element sets local to "inside" while this context is installed on the thread.
        delegate.context = ThreadContextElementKt.asContextElement(local, "inside");
        delegate.seen = local;
        // An undispatched resume through a DispatchedContinuation installs the delegate's thread
        // context during resumeWith and restores it afterwards, as the null read below shows.
        Helpers.dispatchResume(state("done"), new DispatchedContinuation<>(delegate, null), true);
        assertEquals("done", delegate.results.get(0));
        assertEquals("inside", delegate.seenValue);
        assertEquals(null, local.get());
    }

    @Test
    public void cancellableContinuationIsReusedOrMade() {
        Recorder<String> plain = new Recorder<>();
        // A continuation that is not a DispatchedContinuation gets a new cancellable continuation
        // with resume mode 1.
        assertEquals(1, Helpers.tryGetCancellable(plain).resumeMode);

        DispatchedContinuation<String> empty = new DispatchedContinuation<>(plain, null);
        // A DispatchedContinuation with nothing cached gets a new one with mode 2, and the holder
        // is marked REUSABLE_CLAIMED.
        assertEquals(2, Helpers.tryGetCancellable(empty).resumeMode);
        assertSame(DispatchedConstants.REUSABLE_CLAIMED, empty.reusableCancellableContinuation);

        DispatchedContinuation<String> holding = new DispatchedContinuation<>(plain, null);
        // A cached continuation left in a resumed state is reused. Its state goes back to active,
        // its decisionAndIndex is reset, and the holder is marked claimed.
        CancellableContinuationImpl<String> reusable = new CancellableContinuationImpl<>(2, holding);
        reusable.state = "resumed";
        reusable.decisionAndIndex = 0;
        holding.reusableCancellableContinuation = reusable;
        assertSame(reusable, Helpers.tryGetCancellable(holding));
        assertSame(StateMarkers.active, reusable.state);
        assertEquals(536870911, reusable.decisionAndIndex);
        assertSame(DispatchedConstants.REUSABLE_CLAIMED, holding.reusableCancellableContinuation);

        // A cached continuation in a cancelled state is not reused, and a new one is returned
        // instead.
        reusable.state = new CancelledState("token");
        holding.reusableCancellableContinuation = reusable;
        assertNotSame(reusable, Helpers.tryGetCancellable(holding));
    }

    @Test
    public void unhandledCoroutineExceptionReachesTheThreadWithItsContext() {
        Thread thread = Thread.currentThread();
        // The previous handler is restored in finally, so the test thread keeps it even if the
        // call throws.
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        List<Throwable> uncaught = new ArrayList<>();
        thread.setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        IllegalStateException failure = new IllegalStateException("failed");
        try {
            Helpers.handleCoroutineException(EmptyCoroutineContext.INSTANCE, failure);
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
        // The failure reaches the thread's handler with a CoroutineDump attached as a suppressed
        // exception whose message names the context.
        assertSame(failure, uncaught.get(uncaught.size() - 1));
        assertTrue(failure.getSuppressed()[0] instanceof CoroutineDump);
        assertEquals("EmptyCoroutineContext", failure.getSuppressed()[0].getLocalizedMessage());
    }

    @Test
    public void bufferIsWrittenToAFile() throws Exception {
        File file = File.createTempFile("encoded", ".bin");
        ByteBuffer data = ByteBuffer.wrap("data".getBytes(StandardCharsets.UTF_8));
        // encode writes the buffer's bytes to the file and returns true.
        assertTrue(new Helpers(0).encode(data, file, new EncodeOptions()));
        assertEquals("data", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // A directory cannot be written as a file, so encode returns false rather than throwing.
        assertFalse(new Helpers(0).encode(data, file.getParentFile(), new EncodeOptions()));
        file.delete();
    }

    @Test
    public void applicationLifecycleStartsListenersAtOnce() {
        int[] started = new int[1];
        LifecycleListener listener = () -> started[0]++;
        // Only notifyStart invokes the listener; notifyStop leaves the count at 1.
        new Helpers(0).notifyStart(listener);
        new Helpers(0).notifyStop(listener);
        assertEquals(1, started[0]);
    }

    @Test
    public void componentFactoryBuildsByItsId() throws Exception {
        Map<Class<?>, Object> components = new HashMap<>();
        components.put(Context.class, app);
        components.put(ExecutorProvider.class, new ExecutorProvider() {});
        components.put(ContextProvider.class, new ContextProvider() {});
        components.put(ConfigProvider.class, new ConfigProvider() {});
        // The proxy answers every call with the map entry for its first argument, so each
        // component built below gets the objects registered here.
        ComponentContainer container = (ComponentContainer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ComponentContainer.class}, (proxy, method, args) -> components.get(args[0]));

        // Id 20 builds a CleanerComponent holding the container's Context, id 3 an
        // ExecutorComponent holding the ConfigProvider, and id 17 a ReferenceTracker with one
        // reference.
        assertSame(app, ((CleanerComponent) new Helpers(20).create(container)).context);
        ExecutorComponent executors = (ExecutorComponent) new Helpers(3).create(container);
        assertSame(components.get(ConfigProvider.class), executors.configProvider);
        ReferenceTracker tracker = (ReferenceTracker) new Helpers(17).create(container);
        assertEquals(1, tracker.references.size());
        boolean cleanerRuns = false;
        // After these creations a live daemon thread named MlKitCleaner must be among all running
        // threads.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            cleanerRuns |= thread.getName().equals("MlKitCleaner") && thread.isDaemon();
        }
        assertTrue(cleanerRuns);
    }

    @Test
    public void skippedAnalyticsEventIsLoggedInDebug() {
        // Debug logging is enabled for the tag; without it the skipped-event message would not be
        // logged.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        new Helpers(0).logSkipped(new Bundle());
        assertEquals("Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);
    }

    @Test
    public void statusesMapToTheirColours() {
        // COMPLETED maps to the completed colour, RETURNED to the alert colour, and null to the
        // default colour.
        assertEquals(R.color.status_completed, Helpers.getStatusResId("COMPLETED"));
        assertEquals(R.color.status_alert, Helpers.getStatusResId("RETURNED"));
        assertEquals(R.color.status_default, Helpers.getStatusResId(null));
        // DELIVERED's colour resolves to a non-zero value, so it names a real colour resource.
        assertTrue(app.getResources().getColor(Helpers.getStatusResId("DELIVERED"), null) != 0);
    }

    @Test
    public void smallHelpersComputeTheirValues() {
        assertThrows(IllegalArgumentException.class, () -> Helpers.checkArgument(false));
        assertEquals(3, Helpers.findMatchingValue(2));
        assertEquals(1, Helpers.findMatchingValue(9));
        assertTrue(Helpers.isFinalState(2));
        assertFalse(Helpers.isFinalState(3));
        // The distance from (0,0) to (3,4) is sqrt(9 + 16) = 5; lerp from 0 to 10 at 0.25 gives
        // 2.5.
        assertEquals(5f, Helpers.distance(0f, 0f, 3f, 4f), 0f);
        assertEquals(2.5f, Helpers.lerp(0f, 10f, 0.25f), 0f);
        // layoutChild on a RenderLayer with nothing set throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new Helpers(0).layoutChild(new render.RenderLayer() {}, 0f, 0f));
    }
}
