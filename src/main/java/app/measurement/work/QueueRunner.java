/*
 * Runs one of two jobs chosen by mode. Mode 0 drains an IpcConnection's queue d. For each request
 * it moves the request under the connection's lock into map e, keyed by its id, and schedules a
 * 30-second ServiceTaskRunner mode 1 timeout. It then packs the request into an Android Message
 * and sends it. Any other mode appends a Runnable to the deque from i5.h.r and, only when that
 * deque held nothing before, runs entries in order until it is empty.
 */
package app.measurement.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Deque;
import java.util.concurrent.TimeUnit;

public final class QueueRunner implements Runnable {

  // selects the task that run() performs
  public final int mode;
  /**
   * Cast by run(): an IpcConnection in mode 0, a Runnable in every other mode.
   */
  public final Object task;

  public QueueRunner(int i, Object obj) {
    this.mode = i;
    this.task = obj;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.mode) {
      case 0:
        // sends queued requests while the connection is bound
        while (true) {
          IpcConnection messengerIpcClient = (IpcConnection) this.task;
          IpcRequest pendingRequest;
          synchronized (messengerIpcClient) {
            if (messengerIpcClient.a != 2) {
              return;
            }
            if (messengerIpcClient.d.isEmpty()) {
              messengerIpcClient.c();
              return;
            }
            pendingRequest = (IpcRequest) messengerIpcClient.d.poll();
            // Stored by id in e before sending, so the timeout can find it; that timeout does
            // nothing if the id has left e by then.
            messengerIpcClient.e.put(pendingRequest.a, pendingRequest);
            messengerIpcClient.f.b.schedule(
                    new ServiceTaskRunner(messengerIpcClient, 1, pendingRequest),
                    30L,
                    TimeUnit.SECONDS);
          }
          if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Sending " + String.valueOf(pendingRequest));
          }
          // The Message is built and sent after the synchronized block, so the connection's lock
          // isn't held during the binder call.
          MessengerIpcClient ipcClient = messengerIpcClient.f;
          Messenger messenger = messengerIpcClient.b;
          int what = pendingRequest.c;
          Context context = ipcClient.a;
          Message obtain = Message.obtain();
          obtain.what = what;
          obtain.arg1 = pendingRequest.a;
          obtain.replyTo = messenger;
          Bundle bundle = new Bundle();
          bundle.putBoolean("oneWay", pendingRequest.b());
          bundle.putString("pkg", context.getPackageName());
          bundle.putBundle("data", pendingRequest.d);
          obtain.setData(bundle);
          try {
            ServiceMessenger serviceMessengers = messengerIpcClient.c;
            Messenger messenger2 = serviceMessengers.a;
            if (messenger2 != null) {
              messenger2.send(obtain);
            } else {
              MessengerCompat fallbackMessenger = serviceMessengers.b;
              if (fallbackMessenger != null) {
                Messenger messenger3 = fallbackMessenger.q;
                messenger3.getClass();
                messenger3.send(obtain);
              } else {
                throw new IllegalStateException("Both messengers are null");
              }
            }
          } catch (RemoteException e) {
            // The loop then goes on, and its next pass re-checks a before polling again.
            messengerIpcClient.a(e.getMessage(), 2);
          }
        }
      default: {
        // runs queued runnables one after another on this thread instead of nesting them
        Deque deque = (Deque) i5.h.r.get();
        Preconditions.checkNotNull(deque);
        Runnable runnable = (Runnable) this.task;
        deque.add(runnable);
        // Only the call that finds the deque at size 1 drains it. If A runs and posts B, B is
        // appended (size 2) and that call returns. After A ends, removeFirst leaves [B] and the
        // loop runs B.
        if (deque.size() <= 1) {
          do {
            runnable.run();
            deque.removeFirst();
            runnable = (Runnable) deque.peekFirst();
          } while (runnable != null);
        }
        return;
      }
    }
  }
}
