/*
 * Runs one of six jobs chosen by mode, with up to three arguments whose types depend on the mode.
 * Mode 0 sends a delivered message's id through MessengerIpcClient as a one-way request and ties
 * the result to a latch. Mode 1 replays lifecycle callbacks up to a host's state. Modes 2 and 3
 * forward a property or an event to MeasurementServiceHost, with mode 3 first passing events
 * through a per-app EES engine that may edit them or add new ones. Mode 4 fetches the app instance
 * id for a receiver, and the default passes JobParameters on after an upload.
 */
package app.measurement.work;

import G2.U_2;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.O_2;
import com.google.android.gms.internal.measurement.T0_2;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import androidx.collection.ArrayMap;

import app.measurement.ServiceLink;
import app.measurement.JobServiceCallbacks;
import app.measurement.JobServiceHelper;
import app.measurement.ServiceCallForwarder;
import app.measurement.J_2;
import app.measurement.ServiceLogLevel;
import app.measurement.MeasurementServiceHost;
import app.measurement.EventConverter;
import app.measurement.AnswerSender;
import app.measurement.CachedProperties;
import app.measurement.AppRequest;
import app.measurement.ServicePreferences;
import app.measurement.StoredConfigs;
import app.measurement.y0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public final class TaskRunner implements Runnable {

  // selects the task that run() performs
  public final int mode;
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;

  /**
   * Fixes mode 1 and uses the string as the key for this callback's saved state in case 1.
   */
  public TaskRunner(U_2 result, LifecycleCallback handlerCallback) {
    this.mode = 1;
    this.firstArg = result;
    this.secondArg = handlerCallback;
    this.thirdArg = "ConnectionlessLifecycleHelper";
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.mode) {
      case 0: {
        DeliveredMessage holder = (DeliveredMessage) this.thirdArg;
        Intent intent = holder.q;
        // The id comes from google.message_id, falling back to message_id. A missing or empty id
        // completes the task at once with null and sends nothing.
        String str = intent.getStringExtra("google.message_id");
        if (str == null) {
          str = intent.getStringExtra("message_id");
        }
        Task task;
        if (TextUtils.isEmpty(str)) {
          task = Tasks.forResult(null);
        } else {
          Bundle bundle = new Bundle();
          Intent intent2 = holder.q;
          String str2 = intent2.getStringExtra("google.message_id");
          if (str2 == null) {
            str2 = intent2.getStringExtra("message_id");
          }
          bundle.putString("google.message_id", str2);
          Intent intent3 = holder.q;
          Integer productId;
          // The product id is copied only when the extra is present, so the 0 default never stands
          // in for a missing extra.
          if (intent3.hasExtra("google.product_id")) {
            productId = Integer.valueOf(intent3.getIntExtra("google.product_id", 0));
          } else {
            productId = null;
          }
          if (productId != null) {
            bundle.putInt("google.product_id", productId.intValue());
          }
          bundle.putBoolean("supports_message_handled", true);
          MessengerIpcClient client = MessengerIpcClient.a((Context) this.secondArg);
          int requestId;
          // The client's counter d is read and bumped under its lock, so concurrent callers get
          // distinct ids. A counter at 5 gives this request 5 and leaves 6.
          synchronized (client) {
            requestId = client.d;
            client.d = requestId + 1;
          }
          task = client.b(new OneWayRequest(requestId, 2, bundle));
        }
        // Both the immediate null task and the sent request get the same LatchCountDownListener on
        // the latch.
        DirectExecutor directExecutor = DirectExecutor.q;
        CountDownLatch countDownLatch = (CountDownLatch) this.firstArg;
        task.addOnCompleteListener(directExecutor, new LatchCountDownListener(countDownLatch));
        return;
      }
      case 1: {
        U_2 lifecycleHost = (U_2) this.firstArg;
        int state = lifecycleHost.r;
        LifecycleCallback lifecycleCallback = (LifecycleCallback) this.secondArg;
        // Replays callbacks in order up to the host's state r. With r = 3 the callback gets
        // onCreate, onStart and onResume. onCreate receives the sub-bundle under thirdArg, or null
        // when s is null.
        if (state > 0) {
          Bundle bundle2 = lifecycleHost.s;
          lifecycleCallback.onCreate(bundle2 != null ? bundle2.getBundle((String) this.thirdArg) : null);
        }
        if (lifecycleHost.r >= 2) {
          lifecycleCallback.onStart();
        }
        if (lifecycleHost.r >= 3) {
          lifecycleCallback.onResume();
        }
        if (lifecycleHost.r >= 4) {
          lifecycleCallback.onStop();
        }
        if (lifecycleHost.r >= 5) {
          lifecycleCallback.getClass();
        }
        return;
      }
      case 2: {
        ServiceCallForwarder service = (ServiceCallForwarder) this.firstArg;
        // service.a.b() runs before the property's value is read; a null value sends the property
        // to n, any other value to q.
        service.a.b();
        h3.c_2 property = (h3.c_2) this.secondArg;
        Object value = property.s.x();
        MeasurementServiceHost host = service.a;
        AppRequest request = (AppRequest) this.thirdArg;
        if (value == null) {
          host.n(property, request);
        } else {
          host.q(property, request);
        }
        return;
      }
      case 3: {
        ServiceCallForwarder service = (ServiceCallForwarder) this.firstArg;
        service.getClass();
        h3.v_2 event = (h3.v_2) this.secondArg;
        // Only _cmp events with a non-empty parameter bundle whose _cis is one of the two referrer
        // sources become _cmpx; params, origin and timestamp carry over.
        boolean isCampaign = "_cmp".equals(event.q);
        MeasurementServiceHost host = service.a;
        if (isCampaign) {
          h3.t_2 params = event.r;
          if (params != null) {
            BaseBundle paramBundle = params.q;
            if (paramBundle.size() != 0) {
              String source = paramBundle.getString("_cis");
              // campaign events from the install referrer are renamed
              if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                h3.U_2 logger = host.d();
                String description = event.toString();
                logger.l.b(description, "Event has been filtered ");
                String origin = event.s;
                long timestamp = event.t;
                h3.t_2 filteredParams = event.r;
                event = new h3.v_2("_cmpx", filteredParams, origin, timestamp);
              }
            }
          }
        }
        // eventName is read after that rename and is used in every later log line, even if the
        // engine edits the event.
        String eventName = event.q;
        StoredConfigs metadataStore = host.a;
        EventConverter converter = host.g;
        MeasurementServiceHost.H(metadataStore);
        AppRequest request = (AppRequest) this.thirdArg;
        String appId = request.q;
        if (!TextUtils.isEmpty(appId)) {
          ArrayMap configs = metadataStore.h;
          O_2 engine = null;
          T0_2 config = (T0_2) configs.getOrDefault(appId, null);
          // EES runs only for a non-empty app id with a stored config whose t() is non-zero.
          // Otherwise, or with no engine in j, the event goes out unchanged at the end.
          if (config != null && config.t() != 0) {
            ServiceLogLevel debugLog = host.d().n;
            String requestAppId = request.q;
            debugLog.b(requestAppId, "EES config found for");
            StoredConfigs store = host.a;
            MeasurementServiceHost.H(store);
            if (!TextUtils.isEmpty(requestAppId)) {
              engine = (O_2) store.j.b(requestAppId);
            }
            if (engine != null) {
              com.google.android.gms.internal.measurement.b_2 eventState = engine.c;
              boolean applied = false;
              try {
                MeasurementServiceHost.H(converter);
                // The engine gets the event's parameters as a map and the name mapped through
                // h3.e_2.d, or the raw name when that returns null.
                HashMap paramMap = EventConverter.E(event.r.x(), true);
                String mappedName = h3.e_2.d(eventName, h3.y_2.r, h3.y_2.p);
                String engineEventName = mappedName == null ? eventName : mappedName;
                long timestamp = event.t;
                applied = engine.b(
                    new com.google.android.gms.internal.measurement.a_2(engineEventName, timestamp, paramMap));
              } catch (j0_2 e) {
                h3.U_2 logger = host.d();
                String errorAppId = request.r;
                logger.f.c(errorAppId, eventName, "EES error. appId, eventName");
              }
              if (!applied) {
                host.d().n.b(eventName, "EES was not applied to event");
                service.x(event, request);
                return;
              }
              // b differing from a means the engine changed the event, so the converted b replaces
              // it; equal values keep the event as it was.
              if (!eventState.b.equals(eventState.a)) {
                host.d().n.b(eventName, "EES edited event");
                MeasurementServiceHost.H(converter);
                event = EventConverter.y(eventState.b);
              }
              // On this path the main event is sent before any engine-created events, each of
              // which is converted and sent with the same request.
              service.x(event, request);
              if (!eventState.c.isEmpty()) {
                for (com.google.android.gms.internal.measurement.a_2 createdEvent
                    : (ArrayList<com.google.android.gms.internal.measurement.a_2>) eventState.c) {
                  h3.U_2 logger = host.d();
                  String createdName = createdEvent.a;
                  logger.n.b(createdName, "EES logging created event");
                  MeasurementServiceHost.H(converter);
                  service.x(EventConverter.y(createdEvent), request);
                }
              }
              return;
            }
            host.d().n.b(requestAppId, "EES not loaded for");
          }
        }
        service.x(event, request);
        return;
      }
      case 4: {
        AppRequest request = (AppRequest) this.secondArg;
        V_2 receiver = (V_2) this.thirdArg;
        ServiceLink client = (ServiceLink) this.firstArg;
        // Stays null unless g0 returns an id; denied consent, a missing service or a
        // RemoteException all deliver null to the receiver.
        String appInstanceId = null;
        // the receiver always gets a result, also on failure
        try {
          ServicePreferences prefs = client.a.h;
          y0_2.i(prefs);
          boolean consented = prefs.n().f(h3.h.ANALYTICS_STORAGE);
          y0_2 measurementApp = client.a;
          // Without ANALYTICS_STORAGE consent both cached copies of the id are cleared and the
          // service is not called.
          if (!consented) {
            h3.U_2 logger = measurementApp.i;
            y0_2.k(logger);
            logger.k.a("Analytics storage consent denied; will not get app instance id");
            CachedProperties properties = measurementApp.p;
            y0_2.j(properties);
            properties.g.set(null);
            ServicePreferences appPrefs = measurementApp.h;
            y0_2.i(appPrefs);
            appPrefs.f.b(null);
          } else {
            J_2 service = client.d;
            if (service == null) {
              h3.U_2 logger = measurementApp.i;
              y0_2.k(logger);
              logger.f.a("Failed to get app instance id");
            } else {
              Preconditions.checkNotNull(request);
              appInstanceId = service.g0(request);
              // A null id from g0 leaves both caches untouched, yet s() still runs.
              if (appInstanceId != null) {
                CachedProperties properties = measurementApp.p;
                y0_2.j(properties);
                properties.g.set(appInstanceId);
                ServicePreferences appPrefs = measurementApp.h;
                y0_2.i(appPrefs);
                appPrefs.f.b(appInstanceId);
              }
              client.s();
            }
          }
        } catch (RemoteException e) {
          h3.U_2 logger = client.a.i;
          y0_2.k(logger);
          logger.f.b(e, "Failed to get app instance id");
        } finally {
          AnswerSender sender = client.a.l;
          y0_2.i(sender);
          sender.E(appInstanceId, receiver);
        }
        return;
      }
      default: {
        JobServiceHelper jobWrapper = (JobServiceHelper) this.secondArg;
        jobWrapper.getClass();
        h3.U_2 logger = (h3.U_2) this.thirdArg;
        logger.n.a("AppMeasurementJobService processed last upload request.");
        ((JobServiceCallbacks) jobWrapper.a).c((JobParameters) this.firstArg);
        return;
      }
    }
  }

  /**
   * secondArg must be an AbstractSafeParcelable here; the fields are filled in parameter order.
   */
  public TaskRunner(Object firstArg, AbstractSafeParcelable secondArg, Object thirdArg, int mode) {
    this.mode = mode;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  /**
   * Parameters arrive as secondArg, thirdArg, firstArg, so a caller passes what the case code
   * reads as firstArg last.
   */
  public TaskRunner(Object secondArg, Object thirdArg, Object firstArg, int mode) {
    this.mode = mode;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.firstArg = firstArg;
  }
}
