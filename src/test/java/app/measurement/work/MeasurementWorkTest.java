/*
 * Drives four measurement jobs under Robolectric and checks what each one delivers. These are a
 * queue runner sending a request over a Messenger connection, a TaskRunner that rewrites a
 * campaign event before forwarding it to a service host, a TaskRunner replaying lifecycle
 * callbacks, and a TaskRunner that acknowledges a handled message through a bound service. Every
 * test that messages `host` shares its `received` list and `answers` flag. Messages sent to `host`
 * only arrive once the main looper is idled, so tests idle it before reading `received`.
 */
package app.measurement.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.measurement.ServiceCallForwarder;
import app.measurement.MeasurementServiceHost;
import app.measurement.AppRequest;
import app.measurement.y0_2;
import h3.t_2;

// These jobs need no start-up of the courier app, so the plain Application hosts them.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementWorkTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Filled on the main looper by `host`, in arrival order; tests read index 0 as the first
     * message sent.
     */
    private final ArrayList<Message> received = new ArrayList<>();
    /**
     * False by default, so `host` only records; only the acknowledgement test turns replies on.
     */
    private boolean answers;

    // Stand-in for the messaging service: keeps each message and, when asked to, answers it.
    private final Handler host = new Handler(Looper.getMainLooper(), message -> {
        // The looper recycles the delivered Message once the callback returns, so a copy is kept
        // for later assertions.
        received.add(Message.obtain(message));
        if (answers) {
            Message answer = Message.obtain();
            // The reply carries back the request's arg1 through its replyTo messenger.
            answer.arg1 = message.arg1;
            try {
                message.replyTo.send(answer);
            } catch (RemoteException e) {
                // A failed reply becomes an AssertionError so it fails the test instead of being
                // dropped.
                throw new AssertionError(e);
            }
        }
        // Returning true marks the message handled, so the Handler's own handleMessage is not
        // called.
        return true;
    });

    @Test
    public void sendLoopRegistersAndSendsEachRequest() throws Exception {
        // One thread is enough; the queue-size check below counts what the runner schedules on it.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        IpcConnection connection = new IpcConnection(new MessengerIpcClient(context, executor));
        // The messenger and field `a` are set directly, so `run()` finds a ready connection
        // without binding a service.
        connection.c = new ServiceMessenger(new Messenger(host).getBinder());
        connection.a = 2;
        Bundle data = new Bundle();
        data.putString("k", "v");
        // Request id 7 comes back as the message's arg1 and as its key in `connection.e`; 2 comes
        // back as `what`.
        OneWayRequest request = new OneWayRequest(7, 2, data);
        connection.d.add(request);
        // `run()` drains queue `d` on this thread, but the Messenger posts to the main looper, so
        // `received` stays empty until the idle below.
        new QueueRunner(0, connection).run();
        // Waits for its answer, with a timeout scheduled.
        assertSame(request, connection.e.get(7));
        // Exactly one task is queued on the executor: the timeout set when the request was sent.
        assertEquals(1, executor.getQueue().size());
        // Cancels that timeout so it cannot fire after the test.
        executor.shutdownNow();

        shadowOf(Looper.getMainLooper()).idle();
        Message sent = received.get(0);
        assertEquals(2, sent.what);
        assertEquals(7, sent.arg1);
        // The outgoing bundle wraps the caller's data under "data" next to the oneWay flag and the
        // sender's package.
        assertTrue(sent.getData().getBoolean("oneWay"));
        assertEquals(context.getPackageName(), sent.getData().getString("pkg"));
        assertEquals("v", sent.getData().getBundle("data").getString("k"));
    }

    @Test
    public void campaignFromReferrerApiIsRenamed() {
        // Events the host accepts are collected in `service.events`, read back below.
        MeasurementServiceHost service = new MeasurementServiceHost(new y0_2(context), Looper.getMainLooper());
        Bundle params = new Bundle();
        // A "_cis" of "referrer API" is what makes the runner rename "_cmp" to "_cmpx".
        params.putString("_cis", "referrer API");
        h3.v_2 event = new h3.v_2("_cmp", new t_2(params), "app", 5L);
        new TaskRunner(event, new AppRequest("com.example.measured", "1:100:android:abc"), new ServiceCallForwarder(service), 3).run();
        // The event is present right after `run()`, so forwarding completes on this thread.
        h3.v_2 kept = service.events.get(0);
        assertEquals("_cmpx", kept.q);
        // Only the name changes; the same params object `r` and the time value 5 are kept.
        assertSame(event.r, kept.r);
        assertEquals(5L, kept.t);
    }

    @Test
    public void lifecycleIsReplayedUpToTheHostStage() {
        // Stage 3 is expected to replay create, start and resume, and not stop.
        G2.U_2 lifecycleHost = new G2.U_2();
        lifecycleHost.r = 3;
        lifecycleHost.s = new Bundle();
        Bundle saved = new Bundle();
        // The saved state sits under this key inside `s`; onCreate must receive the nested bundle,
        // not `s` itself.
        lifecycleHost.s.putBundle("ConnectionlessLifecycleHelper", saved);
        ArrayList<Object> calls = new ArrayList<>();
        new TaskRunner(lifecycleHost, new LifecycleCallback(null) {
            @Override
            public void onCreate(Bundle state) {
                calls.add(state);
            }

            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onResume() {
                calls.add("resume");
            }

            @Override
            public void onStop() {
                calls.add("stop");
            }
        }).run();
        // Three calls: create with `saved`, then start, then resume; the overridden onStop proves
        // stop is never replayed.
        assertEquals(3, calls.size());
        assertSame(saved, calls.get(0));
        assertEquals("[start, resume]", calls.subList(1, 3).toString());
    }

    @Test
    public void messageHandledIsAcknowledged() throws Exception {
        answers = true;
        // Binds intents for this component straight to `host`'s binder, so the acknowledgement
        // reaches `received`.
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "Messaging"), new Messenger(host).getBinder());
        Intent message = new Intent();
        message.putExtra("message_id", "m-1");
        message.putExtra("google.product_id", 9);
        CountDownLatch latch = new CountDownLatch(1);
        new TaskRunner(context, new DeliveredMessage(message), latch, 0).run();
        // Polls for up to 200 × 20 ms = 4 s, idling the main looper each time because the job
        // waits on `host`'s reply, which is delivered there.
        for (int i = 0; i < 200 && latch.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The latch only reaches zero once the job has finished after the reply.
        assertEquals(0, latch.getCount());
        Bundle data = received.get(0).getData().getBundle("data");
        // The outgoing data renames the intent's "message_id" extra to "google.message_id" and
        // carries the product id across unchanged.
        assertEquals("m-1", data.getString("google.message_id"));
        assertEquals(9, data.getInt("google.product_id"));
        assertTrue(data.getBoolean("supports_message_handled"));
    }
}
