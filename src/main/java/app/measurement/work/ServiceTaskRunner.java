/*
 * Runs one of several posted jobs chosen by mode, casting target and argument to the types that
 * mode expects. Modes 0 and 1 pair with QueueRunner: mode 0 installs a ServiceMessenger for a
 * bound IpcConnection and starts the send loop, and mode 1 is the 30-second timeout that loop
 * schedules per request. Other modes finish a sign-in result, hand a string config flag to a
 * waiting thread, and call a ServiceLink's service object. They also queue work on a
 * MeasurementServiceHost, run a Callable into a TaskCompletionSource, and pass a failure or a
 * typeface to a callback.
 */
package app.measurement.work;

import G2.H_2;

import H2.h0_2;

import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;
import androidx.core.provider.FontsContractCompat;
import app.measurement.MeasurementApp;

import app.measurement.ServiceLink;
import app.measurement.ConfigFlags;
import app.measurement.J_2;
import app.measurement.MeasurementServiceHost;
import h3.U_2;
import app.measurement.AnswerSender;
import app.measurement.CachedProperties;
import app.measurement.AppRequest;
import app.measurement.ScreenInfo;
import app.measurement.y0_2;
import app.measurement.ServiceLinkConnection;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceTaskRunner implements Runnable {

  // selects the task that run() performs
  public final int mode;
  public final Object target;
  public final Object argument;

  public ServiceTaskRunner(Object obj, int i, Object obj2) {
    this.mode = i;
    this.target = obj;
    this.argument = obj2;
  }

  /**
   * Takes its first parameter as argument and its second as target, the reverse of the other
   * constructor; the boolean is not kept.
   */
  public ServiceTaskRunner(Object obj, Object obj2, int i, boolean z) {
    this.mode = i;
    this.argument = obj;
    this.target = obj2;
  }

  private final void timeOutRequest() {
    IpcConnection messengerIpcClient = (IpcConnection) this.target;
    int requestId = ((IpcRequest) this.argument).a;
    // Acts only while the id is still in e, so a timeout for a request that has left e is a no-op;
    // otherwise the request fails with RequestFailedException and c() runs.
    synchronized (messengerIpcClient) {
      IpcRequest pendingRequest = (IpcRequest) messengerIpcClient.e.get(requestId);
      if (pendingRequest != null) {
        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
        messengerIpcClient.e.remove(requestId);
        pendingRequest.c(new RequestFailedException("Timed out waiting for response", null));
        messengerIpcClient.c();
      }
    }
  }

  private final void completeWaitingCall() {
    // notify needs the reference's monitor, hence the synchronized block. The finally wakes a
    // waiting thread even if reading the flag throws, leaving the reference unset.
    synchronized ((AtomicReference) this.target) {
      try {
        AtomicReference atomicReference = (AtomicReference) this.target;
        MeasurementApp measurementApp = (MeasurementApp) ((CachedProperties) this.argument).a;
        atomicReference.set(measurementApp.config.getStringFlag(measurementApp.getAppMetadata().getPackageName(), ConfigFlags.STRING_VALUE));
      } finally {
        ((AtomicReference) this.target).notify();
      }
    }
  }

  private final void handleServiceConnected() {
    // Clears flag a under the connection's lock, then installs the service in d only when
    // client.n() is false; h() runs before d is set, s() and r() after.
    synchronized ((ServiceLinkConnection) this.argument) {
      ((ServiceLinkConnection) this.argument).a = false;
      ServiceLink client = ((ServiceLinkConnection) this.argument).c;
      if (!client.n()) {
        U_2 logger = client.a.i;
        y0_2.k(logger);
        logger.m.a("Connected to remote service");
        J_2 service = (J_2) this.target;
        client.h();
        Preconditions.checkNotNull(service);
        client.d = service;
        client.s();
        client.r();
      }
    }
  }

  private final void failPendingTask() {
    // Listener s is read under lock r, and a null listener means nothing is called. The task's
    // exception must be non-null here or checkNotNull throws.
    synchronized (((l3.s_2) this.argument).r) {
      OnFailureListener listener = ((l3.s_2) this.argument).s;
      if (listener != null) {
        Exception exception = ((Task) this.target).getException();
        Preconditions.checkNotNull(exception);
        listener.onFailure(exception);
      }
    }
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.mode) {
      case 0: {
        IpcConnection messengerIpcClient = (IpcConnection) this.target;
        IBinder iBinder = (IBinder) this.argument;
        synchronized (messengerIpcClient) {
          // A null binder fails the connection through a(..., 0). So does a RemoteException while
          // creating the ServiceMessenger, which returns before a becomes 2.
          if (iBinder == null) {
            messengerIpcClient.a("Null service connection", 0);
          } else {
            try {
              messengerIpcClient.c = new ServiceMessenger(iBinder);
            } catch (RemoteException e) {
              messengerIpcClient.a(e.getMessage(), 0);
              return;
            }
            // a must be 2 before QueueRunner mode 0 is posted, since that loop exits at once for
            // any other value.
            messengerIpcClient.a = 2;
            messengerIpcClient.f.b.execute(new QueueRunner(0, messengerIpcClient));
          }
        }
        return;
      }
      case 1:
        timeOutRequest();
        return;
      case 2: {
        j3.l_2 response = (j3.l_2) this.target;
        ConnectionResult connectionResult = response.r;
        // Error code 0 counts as success at both levels: first the overall result, then the
        // account result inside response.s.
        boolean succeeded = connectionResult.getErrorCode() == 0;
        H_2 coordinator = (H_2) this.argument;
        if (succeeded) {
          H2.E_2 accountResponse = response.s;
          Preconditions.checkNotNull(accountResponse);
          ConnectionResult accountResult = accountResponse.s;
          if (accountResult.getErrorCode() == 0) {
            IBinder accountBinder = accountResponse.r;
            G2.G_2 callbacksHolder = coordinator.g;
            H2.i_2 accountAccessor;
            if (accountBinder == null) {
              accountAccessor = null;
            } else {
              int stubValue = H2.i_2.a_2.a;
              // queryLocalInterface yields the local object when the binder lives in this process;
              // otherwise the binder is wrapped in h0_2 under the same descriptor.
              IInterface queryLocalInterface =
                      accountBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
              if (queryLocalInterface instanceof H2.i_2) {
                accountAccessor = (H2.i_2) queryLocalInterface;
              } else {
                accountAccessor = new h0_2(accountBinder, "com.google.android.gms.common.internal.IAccountAccessor");
              }
            }
            G2.x_2 callbacks = (G2.x_2) callbacksHolder;
            callbacks.getClass();
            Set set = coordinator.d;
            // Both the accessor and coordinator.d must be non-null. Then they are stored on
            // callbacks and, if e is set, passed straight to a.c. Otherwise the failure path
            // reports ConnectionResult(4).
            if (accountAccessor != null && set != null) {
              callbacks.c = accountAccessor;
              callbacks.d = set;
              if (callbacks.e) {
                callbacks.a.c(accountAccessor, set);
              }
            } else {
              Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
              callbacks.b(new ConnectionResult(4));
            }
          } else {
            String valueOf = String.valueOf(accountResult);
            Exception exc = new Exception();
            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
            ((G2.x_2) coordinator.g).b(accountResult);
          }
        } else {
          ((G2.x_2) coordinator.g).b(connectionResult);
        }
        // Reached on every branch, success or failure.
        coordinator.f.n();
        return;
      }
      case 3:
        completeWaitingCall();
        return;
      case 4: {
        ServiceLink client = (ServiceLink) this.argument;
        J_2 service = client.d;
        y0_2 measurementApp = client.a;
        if (service == null) {
          U_2 logger = measurementApp.i;
          y0_2.k(logger);
          logger.f.a("Failed to send current screen to service");
        } else {
          try {
            ScreenInfo screenInfo = (ScreenInfo) this.target;
            // A null ScreenInfo still makes the call, with 0 and two nulls in place of its fields.
            if (screenInfo == null) {
              service.Q(0L, null, null, measurementApp.a.getPackageName());
            } else {
              service.Q(screenInfo.c, screenInfo.a, screenInfo.b, measurementApp.a.getPackageName());
            }
            // s() runs only after a successful call; a RemoteException skips it and is just
            // logged.
            client.s();
          } catch (RemoteException e) {
            U_2 logger = client.a.i;
            y0_2.k(logger);
            logger.f.b(e, "Failed to send current screen to the service");
          }
        }
        return;
      }
      case 5: {
        AppRequest request = (AppRequest) this.target;
        ServiceLink client = (ServiceLink) this.argument;
        J_2 service = client.d;
        y0_2 measurementApp = client.a;
        // As in mode 4, a missing service is only logged and the call is not retried.
        if (service == null) {
          U_2 logger = measurementApp.i;
          y0_2.k(logger);
          logger.f.a("Failed to send measurementEnabled to service");
        } else {
          try {
            Preconditions.checkNotNull(request);
            service.O0(request);
            client.s();
          } catch (RemoteException e2) {
            U_2 logger = measurementApp.i;
            y0_2.k(logger);
            logger.f.b(e2, "Failed to send measurementEnabled to the service");
          }
        }
        return;
      }
      case 6:
        handleServiceConnected();
        return;
      case 7: {
        MeasurementServiceHost taskHost = (MeasurementServiceHost) this.target;
        taskHost.b();
        taskHost.a().h();
        // p is created on first use, and the runnable is appended before t() is called.
        if (taskHost.p == null) {
          taskHost.p = new ArrayList<>();
        }
        taskHost.p.add((Runnable) this.argument);
        taskHost.t();
        return;
      }
      case 8: {
        AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) this.argument;
        AnswerSender sender = dynamiteService.a.l;
        y0_2.i(sender);
        y0_2 measurementApp = dynamiteService.a;
        // A null A counts as false.
        boolean enabled = measurementApp.A != null && measurementApp.A.booleanValue();
        sender.y((V_2) this.target, enabled);
        return;
      }
      case 9: {
        Callable callable = (Callable) this.target;
        TaskCompletionSource completionSource = (TaskCompletionSource) this.argument;
        Object result;
        try {
          result = callable.call();
        } catch (MlKitException e3) {
          completionSource.setException(e3);
          return;
        } catch (Exception e4) {
          completionSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", MlKitException.INTERNAL, e4));
          return;
        }
        completionSource.setResult(result);
        return;
      }
      case 10:
        failPendingTask();
        return;
      default: {
        FontsContractCompat.FontRequestCallback fontCallback = (FontsContractCompat.FontRequestCallback) this.target;
        // A null callback makes this mode a no-op.
        if (fontCallback != null) {
          fontCallback.onTypefaceRetrieved((Typeface) this.argument);
        }
        return;
      }
    }
  }
}
