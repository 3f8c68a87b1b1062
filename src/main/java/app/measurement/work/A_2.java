package app.measurement.work;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Sends requests to the messaging service over one binding at a time; d is the next request id.
 */
public final class A_2 {
    private static A_2 instance;
    public final Context a;
    public final ScheduledExecutorService b;
    public int d = 1;
    private u_2 connection;

    public A_2(Context a, ScheduledExecutorService b) {
        this.a = a;
        this.b = b;
    }

    /** The client of the application. */
    public static synchronized A_2 a(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.a != application) {
            instance = new A_2(application, Executors.newSingleThreadScheduledExecutor(task -> {
                Thread thread = new Thread(task, "MessengerIpcClient");
                thread.setDaemon(true);
                return thread;
            }));
        }
        return instance;
    }

    /** Sends the request, opening a new binding when the last one is over; the task gets the answer. */
    public synchronized Task<Bundle> b(x_2 request) {
        if (connection == null || !connection.send(request)) {
            connection = new u_2(this);
            connection.send(request);
        }
        return request.result.getTask();
    }
}
