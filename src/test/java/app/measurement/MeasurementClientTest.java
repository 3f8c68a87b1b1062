/*
 * Tests a MeasurementApp client under Robolectric: start-up and consent handling, session and
 * conditional-property tasks, resetting data on a service, task continuations, app parameters and
 * scheduled tasks. start builds the app from a config, then posts and awaits an empty job on its
 * worker before returning it, so the assertions that follow see the effects of start-up. onWorker
 * runs each job on the client's task queue and blocks until it ends. Most tests drive a component
 * through a TaskRunner that gets the component, an int and an argument.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import async.DefaultExecutors;
import async.TaskContinuation;

// The client needs no start-up of the courier app, so the plain Application hosts it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementClientTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * The name of each method called on the proxy service, in call order.
     */
    private final ArrayList<String> serviceCalls = new ArrayList<>();
    /**
     * When set, each proxy call throws RemoteException after its name is recorded.
     */
    private boolean serviceFails;

    private MeasurementApp start(String googleAppId) throws Exception {
        MeasurementApp app = new MeasurementApp(new AppMeasurementConfig(context,
                new b0_2(0L, true, null, googleAppId, "com.example.measured", null, "1.0"), 1000L));
        onWorker(app, () -> { });
        return app;
    }

    // Runs the job on the client's worker and waits for it; its failure is the ExecutionException's cause.
    private static void onWorker(MeasurementApp app, Runnable job) throws Exception {
        FutureTask<Void> task = new FutureTask<>(job, null);
        app.taskQueue.post(task);
        // Waits at most ten seconds, so a stuck worker fails the test with a timeout instead of
        // hanging it.
        task.get(10, TimeUnit.SECONDS);
    }

    // Stand-in for the measurement service: records the calls, and fails them when asked to.
    private IMeasurementService service() {
        // Every method is recorded by name and returns null unless serviceFails is set.
        return (IMeasurementService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IMeasurementService.class}, (proxy, method, args) -> {
                    serviceCalls.add(method.getName());
                    if (serviceFails) {
                        throw new RemoteException("service died");
                    }
                    return null;
                });
    }

    private SharedPreferences prefs() {
        // The preferences file that start-up reads the stored consent from and rewrites, as the
        // assertions below show.
        return context.getSharedPreferences(PreferencesStore.FILE, 0);
    }

    @Test
    public void startUpResolvesTheConsentSource() throws Exception {
        // Receiver and service registered: the start-up runs through to collection.
        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = context.getPackageName();
        receiver.name = "com.google.android.gms.measurement.AppMeasurementReceiver";
        shadowOf(context.getPackageManager()).addOrUpdateReceiver(receiver);
        ServiceInfo service = new ServiceInfo();
        service.packageName = context.getPackageName();
        service.name = "com.google.android.gms.measurement.AppMeasurementService";
        shadowOf(context.getPackageManager()).addOrUpdateService(service);
        // Consent stored before start-up; start-up rewrites both entries.
        prefs().edit().putInt("consent_source", 30).putString("consent_settings", "G00").commit();
        MeasurementApp app = start("1:100:android:abc");
        assertEquals(-10, prefs().getInt("consent_source", 0));
        assertEquals("G--", prefs().getString("consent_settings", null));
        // Collection is on, and every expected component has reported itself initialised.
        assertTrue(app.eventStore.collecting);
        assertEquals(app.expectedComponents, app.initializedComponents.get());

        // A manifest default wins over the stored consent.
        prefs().edit().clear().putInt("consent_source", 30).commit();
        // New metadata on the package's application info carries the ad-storage default read by
        // the next start.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = new Bundle();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putBoolean("google_analytics_default_allow_ad_storage", false);
        // A second app is started on the same context and the same preferences file.
        start("1:100:android:abc");
        assertEquals(-10, prefs().getInt("consent_source", 0));
        // Compared with the first run, only the middle character of the stored settings changes.
        assertEquals("G0-", prefs().getString("consent_settings", null));
    }

    @Test
    public void sessionIdIsAnsweredOnlyWithConsent() throws Exception {
        MeasurementApp app = start("1:100:android:abc");
        ArrayList<Bundle> answers = new ArrayList<>();
        long now = System.currentTimeMillis();
        // The session start is stored as now, the value the session answer must carry.
        onWorker(app, () -> app.preferences.sessionStart.set(now));
        onWorker(app, new TaskRunner(app.eventStore, 4, (V_2) answers::add));
        // With consent, the answer bundle holds the session start under "r".
        assertEquals(now, answers.get(0).getLong("r"));

        // After this consent change, the same request answers null instead of a bundle.
        onWorker(app, () -> app.eventStore.setConsentWithSource(new ConsentSettings(null, false), 0, now));
        onWorker(app, new TaskRunner(app.eventStore, 4, (V_2) answers::add));
        assertNull(answers.get(1));
    }

    @Test
    public void conditionalPropertyFromBundle() throws Exception {
        MeasurementApp app = start("1:100:android:abc");
        Bundle property = new Bundle();
        property.putString("name", "plan");
        property.putString("origin", "app");
        property.putString("value", "gold");
        property.putString("triggered_event_name", "purchase");
        // The bundle is stored as a pending ConditionalPropertyRecord whose property name and
        // triggered event come from its entries.
        onWorker(app, new TaskRunner(app.eventStore, 3, property));
        ConditionalPropertyRecord kept = (ConditionalPropertyRecord) app.dataStore.takePending().get(0);
        assertEquals("plan", kept.property.name);
        assertEquals("purchase", kept.triggeredEvent.name);

        // A bad event name drops the property silently; an empty origin is refused.
        property.putString("triggered_event_name", "1purchase");
        // An event name starting with a digit drops the property without an error.
        onWorker(app, new TaskRunner(app.eventStore, 3, property));
        assertTrue(app.dataStore.takePending().isEmpty());
        property.putString("origin", "");
        // The IllegalArgumentException thrown on the worker comes back as the cause of the
        // ExecutionException from FutureTask.get.
        ExecutionException refused = assertThrows(ExecutionException.class,
                () -> onWorker(app, new TaskRunner(app.eventStore, 3, property)));
        assertTrue(refused.getCause() instanceof IllegalArgumentException);
    }

    @Test
    public void resetDataOnTheService() throws Exception {
        MeasurementApp app = start("1:100:android:abc");
        EventRequest request = new EventRequest("com.example.measured", "1:100:android:abc", "1.0", 1L, 74029L, null);
        // No service is connected yet, so the reset only logs a failure under the "FA" tag.
        onWorker(app, new TaskRunner(app.serviceComponent, 6, request));
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(
                log -> log.msg.equals("Failed to reset data on the service: not connected to service")));

        // With a service that throws RemoteException, resetData is still called once and lastCall
        // is stamped. onWorker returns normally, so the exception does not escape the worker job.
        app.serviceComponent.service = service();
        serviceFails = true;
        onWorker(app, new TaskRunner(app.serviceComponent, 6, request));
        assertEquals("[resetData]", serviceCalls.toString());
        assertTrue(app.serviceComponent.lastCall > 0);
    }

    @Test
    public void continuationTakesTheFollowOnOutcome() {
        // The DIRECT executor runs the continuation at once, so the chained result is ready
        // without waiting.
        TaskContinuation chained = new TaskContinuation(Tasks.forResult(1), DefaultExecutors.DIRECT,
                task -> Tasks.forResult("next"));
        assertEquals("next", chained.source.getTask().getResult());

        // A continuation that returns null fails the chained task with "Continuation returned
        // null".
        TaskContinuation none = new TaskContinuation(Tasks.forResult(1), DefaultExecutors.DIRECT, task -> null);
        assertEquals("Continuation returned null", none.source.getTask().getException().getMessage());

        IOException cause = new IOException("lost");
        // getResult throws for the failed source, and the chained task ends with the original
        // IOException object rather than a wrapper.
        TaskContinuation failed = new TaskContinuation(Tasks.forException(cause), DefaultExecutors.DIRECT,
                task -> task.getResult());
        assertSame(cause, failed.source.getTask().getException());
    }

    @Test
    public void appParamsOfAProcessedApp() throws Exception {
        MeasurementApp app = start("1:100:android:abc");
        TaskHost host = new TaskHost(app);
        EventRequest request = new EventRequest("com.example.measured", "1:100:android:abc", "2.1", 21L, 74029L, null);
        // The request with version 2.1 and version int 21 is processed through a
        // ServiceTaskHolder, and the params below read those values back.
        onWorker(app, new TaskRunner(new ServiceTaskHolder(host), 2, request));
        // call returns a FutureTask, which the test runs on this thread before reading its map.
        FutureTask<?> params = (FutureTask<?>) new WrappedAppParamsCallable(new AppService(host), "com.example.measured").call();
        params.run();
        Map<?, ?> map = (Map<?, ?>) params.get();
        assertEquals("android", map.get("platform"));
        // The 74029L given in the request comes back as gmp_version.
        assertEquals(74029L, map.get("gmp_version"));
        assertEquals("2.1", map.get("app_version"));
        assertEquals(21L, map.get("app_version_int"));
    }

    @Test
    public void scheduledTaskRunsOnceOffTheMainThread() throws Exception {
        MeasurementApp app = start("1:100:android:abc");
        int[] runs = {0};
        ScheduledTask task = new ScheduledTask(app) {
            @Override
            public void execute() {
                // checkThread must pass for the count to rise, so a single run counted also shows
                // execute ran on the worker.
                app.taskQueue.checkThread();
                runs[0]++;
            }
        };
        // The main looper is idled and an empty worker job is awaited, so the zero-delay schedule
        // has run on either thread before the count is read.
        task.schedule(0);
        shadowOf(Looper.getMainLooper()).idle();
        onWorker(app, () -> { });
        assertEquals(1, runs[0]);
        // Running the task's runnable once more does not call execute again, so the count stays at
        // 1.
        onWorker(app, new TaskRunnable(task, 0, app));
        assertEquals(1, runs[0]);
    }
}
