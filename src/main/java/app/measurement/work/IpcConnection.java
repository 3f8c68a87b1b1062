package app.measurement.work;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayDeque;

/**
 * One binding to the messaging service. State a: 0 new, 1 binding, 2 bound, 3 unbound, 4 failed.
 * Requests wait in d until bound; sent ones wait in e for their answer, which arrives through b.
 */
public final class IpcConnection implements ServiceConnection {
    /**
     * Read and written only under this object's lock.
     */
    public int a;
    public final Messenger b;
    public ServiceMessenger c;
    public final ArrayDeque<IpcRequest> d = new ArrayDeque<>();
    public final SparseArray<IpcRequest> e = new SparseArray<>();
    public final MessengerIpcClient f;

    public IpcConnection(MessengerIpcClient f) {
        this.f = f;
        // Answers are handled on the main looper, not on the thread that sent the request.
        b = new Messenger(new Handler(Looper.getMainLooper(), this::answer));
    }

    /** Queues the request, binding or sending as the state allows; false once this binding is over. */
    public synchronized boolean send(IpcRequest request) {
        // States 3 and 4 are final. The caller needs a new connection to send again.
        if (a > 2) {
            return false;
        }
        // Added before binding, so a failed bind fails this request along with the others.
        d.add(request);
        if (a == 0) {
            a = 1;
            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms");
            // When binding is refused, every queued request fails at once, this one included. send
            // still returns true.
            if (!f.a.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                a("Unable to bind to service", 0);
            }
        } else if (a == 2) {
            // Already bound: the queue is drained on f.b rather than under this lock.
            f.b.execute(new QueueRunner(0, this));
        }
        return true;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder leaves the main-thread callback and is handled on f.b.
        f.b.execute(new ServiceTaskRunner(this, 0, binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        f.b.execute(() -> a("Service disconnected", 2));
    }

    /** Unbinds once nothing waits to be sent or answered. */
    public synchronized void c() {
        // Only a bound connection with nothing waiting unbinds. State 3 then makes send refuse.
        if (a == 2 && d.isEmpty() && e.size() == 0) {
            a = 3;
            f.a.unbindService(this);
        }
    }

    /** Fails every waiting request and ends the binding; code tells the cause (0 bind, 2 send). */
    public synchronized void a(String message, int code) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Disconnected (" + code + "): " + message);
        }
        // Unbinds only while binding or bound. After state 4 a second call does not unbind again.
        if (a == 1 || a == 2) {
            f.a.unbindService(this);
        }
        // Set before the requests are failed, so a send made from a failure callback returns
        // false.
        a = 4;
        RequestFailedException failure = new RequestFailedException(message, null);
        for (IpcRequest request : d) {
            request.c(failure);
        }
        d.clear();
        // A SparseArray is walked by index, not by key.
        for (int i = 0; i < e.size(); i++) {
            e.valueAt(i).c(failure);
        }
        e.clear();
    }

    /** An answer from the service completes the request its arg1 names. */
    private boolean answer(Message message) {
        IpcRequest request;
        synchronized (this) {
            // arg1 names the request. An unknown id, from a request already answered or failed, is
            // ignored.
            request = e.get(message.arg1);
            if (request == null) {
                // Returning true marks the message as handled.
                return true;
            }
            e.remove(message.arg1);
            // May unbind once the last answer is in and nothing waits to be sent.
            c();
        }
        // Completed outside the lock, so the request's own code never runs while holding this
        // connection.
        request.complete(message.getData());
        return true;
    }
}
