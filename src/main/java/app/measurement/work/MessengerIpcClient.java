package app.measurement.work;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Sends requests to the messaging service over one binding at a time; d is the next request id.
 */
public final class MessengerIpcClient {
    private static MessengerIpcClient instance;
    public final Context a;
    public final ScheduledExecutorService b;
    public int d = 1;
    private IpcConnection connection;

    public MessengerIpcClient(Context a, ScheduledExecutorService b) {
        this.a = a;
        this.b = b;
    }

    /** The client of the application. */
    public static synchronized MessengerIpcClient a(Context context) {
        Context application = context.getApplicationContext();
        // A client made for a different application context is replaced rather than reused.
        if (instance == null || instance.a != application) {
            instance = new MessengerIpcClient(application, Executors.newSingleThreadScheduledExecutor(task -> {
                Thread thread = new Thread(task, "MessengerIpcClient");
                // Daemon, so this executor's thread never keeps the process from exiting.
                thread.setDaemon(true);
                return thread;
            }));
        }
        return instance;
    }

    /** Sends the request, opening a new binding when the last one is over; the task gets the answer. */
    public synchronized Task<Bundle> b(IpcRequest request) {
        // A false from send means the current connection did not take the request, so it goes to a
        // fresh connection instead.
        if (connection == null || !connection.send(request)) {
            connection = new IpcConnection(this);
            connection.send(request);
        }
        return request.result.getTask();
    }
}
