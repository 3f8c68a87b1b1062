/*
 * Runs one of several unrelated jobs when run() is called, chosen by taskType and fed by the
 * untyped source and target fields, which each branch casts to the types it needs. Type 0 comes
 * from the three-argument constructor; other types come from the general constructor, and any
 * value outside 0 to 7 reaches the default listener-delivery branch. Most branches first confirm
 * they are on the task queue thread, then work with shared MeasurementApp components reached
 * through source: logging, preferences, event store and service component. Type 1 holds the whole
 * startup sequence, where the order of steps matters.
 */
package app.measurement;

import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.tasks.RuntimeExecutionException;
import async.DefaultExecutors;
import com.google.android.gms.tasks.OnSuccessListener;
import async.TaskCompletion;
import async.TaskContinuation;
import java.util.concurrent.Executor;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.measurement.x4_2;
import dispatch.EventDispatch;
import app.instantapp.InstantAppCheckerHolder;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner implements Runnable
{
    /**
     * Input object for the job; its runtime type depends on taskType, for example a MeasurementApp
     * for type 1 and an EventStore for types 3 to 5, and run() casts it without checking, so a
     * mismatch throws ClassCastException.
     */
    public final Object source;
    /**
     * Second object for the job: a StartupOptions for type 1, the EventRequest for types 2 and 6,
     * the property Bundle for type 3, and for type 5 the AtomicReference that receives the result
     * and is also the monitor a waiting thread sleeps on.
     */
    public final Object target;
    /**
     * Selects the branch in run(); it is fixed at construction, so an instance performs the same
     * job each time it runs.
     */
    public final int taskType;
    
    /**
     * Builds a type 0 job that pairs a referrer request with the service object that answers it.
     */
    public TaskRunner(
            ReferrerRequest source,
            com.google.android.gms.internal.measurement.J_2 target,
            ServiceConnection connection)
    {
        this.taskType = 0;
        this.source=source;
        this.target=target;
    }
    
    /**
     * Looks up a string config flag for the app's package name and stores it in the target
     * reference, for a thread waiting on that same reference.
     */
    private final void publishResult()
    {
        // Holding the reference's monitor is required for notify() below; without it notify would
        // throw IllegalMonitorStateException.
        synchronized ((AtomicReference)this.target)
        {
            // If any lookup step throws, the finally block still notifies, so the waiter wakes
            // with the reference left unchanged.
            try
            {
                AtomicReference target=(AtomicReference)this.target;
                EventStore store=(EventStore)this.source;
                MeasurementApp app=store.app;
                AppConfig config=app.config;
                AppMetadata metadata=app.getAppMetadata();
                String packageName=metadata.getPackageName();
                String string=config.getStringFlag(packageName,ConfigFlags.STRING_VALUE);
                target.set(string);
            }
            finally
            {
                // wakes the thread waiting on the reference
                ((AtomicReference)this.target).notify();
            }
        }
    }
    
    @Override
    public final void run()
    {
        switch (this.taskType)
        {
        case 0:
        {
            // Type 0: asks the service object for a referrer response on the task queue thread; a
            // null response or any exception is only logged, and the branch then ends by throwing
            // IllegalStateException whatever the outcome.
            ReferrerRequest request=(ReferrerRequest)this.source;
            ServiceHolder holder=request.holder;
            com.google.android.gms.internal.measurement.J_2 service=(com.google.android.gms.internal.measurement.J_2)this.target;
            MeasurementApp app=holder.app;
            TaskQueue taskQueue=app.taskQueue;
            MeasurementApp.requireComponent(taskQueue);
            taskQueue.checkThread();
            // The request bundle carries only the package name from the request, under the
            // package_name key.
            Bundle bundle=new Bundle();
            bundle.putString("package_name",request.packageName);
            try
            {
                // Only a null return is treated as a failure; a non-null result is not read here.
                if (service.W0(bundle)==null)
                {
                    Logger logger=app.logger;
                    MeasurementApp.requireComponent(logger);
                    LogSink logSink=logger.error;
                    logSink.log("Install Referrer Service returned a null response");
                }
            }
            catch (Exception e)
            {
                // Exceptions from the call are caught broadly so the error is logged with its
                // message instead of escaping before the thread check below.
                Logger logger=app.logger;
                MeasurementApp.requireComponent(logger);
                String message=e.getMessage();
                LogSink logSink=logger.error;
                logSink.logArg(message,"Exception occurred while retrieving the Install Referrer");
            }
            // The thread is checked again after the call returns, before the unconditional throw.
            TaskQueue taskQueue1=app.taskQueue;
            MeasurementApp.requireComponent(taskQueue1);
            taskQueue1.checkThread();
            throw new IllegalStateException("Unexpected call on client side");
        }
        case 1:
        {
            // Type 1: one-time startup of the MeasurementApp from the options in target; it must
            // run on the task queue thread.
            MeasurementApp app=(MeasurementApp)this.source;
            TaskQueue taskQueue=app.taskQueue;
            MeasurementApp.requireComponent(taskQueue);
            taskQueue.checkThread();
            AppConfig config=app.config;
            config.app.getClass();
            // Components are created, initialized and stored on the app in this fixed order before
            // the helper, preferences and metadata are started, since those later steps reach them
            // through the app.
            ComponentStarter starter=new ComponentStarter(app);
            starter.start();
            app.componentStarter=starter;
            StartupOptions options=(StartupOptions)this.target;
            AppMetadata appMetadata=new AppMetadata(app,options.firstOpenTime);
            appMetadata.initialize();
            app.appMetadata=appMetadata;
            NetworkComponent networkComponent=new NetworkComponent(app);
            networkComponent.initialize();
            app.networkComponent=networkComponent;
            ServiceComponent serviceComponent=new ServiceComponent(app);
            serviceComponent.initialize();
            app.serviceComponent=serviceComponent;
            // The helper, preferences store and metadata may each be started only once; a second
            // run of this job rebuilds the components above and then throws IllegalStateException
            // at the first initialized flag.
            MeasurementHelper helper=app.helper;
            if (helper.initialized)
            {
                throw new IllegalStateException("Can't initialize twice");
            }
            helper.prepare();
            MeasurementApp helperApp=helper.app;
            helperApp.start();
            helper.initialized=true;
            PreferencesStore preferences=app.preferences;
            if (preferences.initialized)
            {
                throw new IllegalStateException("Can't initialize twice");
            }
            preferences.initialize();
            preferences.app.start();
            preferences.initialized=true;
            // This is the same AppMetadata built above, so load() runs after initialize().
            AppMetadata metadata=app.appMetadata;
            if (metadata.initialized)
            {
                throw new IllegalStateException("Can't initialize twice");
            }
            metadata.load();
            metadata.app.start();
            metadata.initialized=true;
            Logger logger=app.logger;
            MeasurementApp.requireComponent(logger);
            config.init();
            Long version=74029L;
            LogSink info=logger.info;
            info.logArg(version,"App measurement initialized, version");
            MeasurementApp.requireComponent(logger);
            info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
            String appPackage=appMetadata.getPackageName();
            // The debug-mode hint is logged only when the app has no packageName set; it says
            // whether the debug system property already names this app's package.
            if (TextUtils.isEmpty(app.packageName))
            {
                String message;
                // An empty package name short-circuits to false, so the property is not compared
                // and the enabling hint is shown instead.
                if (TextUtils.isEmpty(appPackage) ? false : helperApp.config.getProperty("debug.firebase.analytics.app").equals(appPackage))
                {
                    MeasurementApp.requireComponent(logger);
                    message="Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
                }
                else
                {
                    MeasurementApp.requireComponent(logger);
                    message="To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(appPackage));
                }
                info.log(message);
            }
            MeasurementApp.requireComponent(logger);
            logger.verbose.log("Debug-level message logging enabled");
            // A count mismatch is logged but does not stop startup; the app is still marked
            // initialized.
            int expected=app.expectedComponents;
            AtomicInteger initializedCount=app.initializedComponents;
            if (expected!=initializedCount.get())
            {
                MeasurementApp.requireComponent(logger);
                Integer expectedCount=app.expectedComponents;
                Integer actualCount=initializedCount.get();
                logger.error.logArgs(expectedCount,actualCount,"Not all components initialized");
            }
            app.initialized=true;
            com.google.android.gms.internal.measurement.b0_2 referrer=options.referrer;
            TaskQueue queue=app.taskQueue;
            MeasurementApp.requireComponent(queue);
            queue.checkThread();
            MeasurementApp.requireInitialized(preferences);
            ConsentSettings consent=preferences.getConsentSettings();
            preferences.ensureInitialized();
            // The stored consent source defaults to 100 when absent, which falls outside the set
            // of values checked below.
            int consentSource=preferences.getSharedPreferences().getInt("consent_source",100);
            MeasurementApp configApp=config.app;
            Boolean adStorage=config.getBooleanFlag("google_analytics_default_allow_ad_storage");
            Boolean analyticsStorage=config.getBooleanFlag("google_analytics_default_allow_analytics_storage");
            // Starts at -10, the source used when the manifest booleans supply the defaults; the
            // fallback paths overwrite it.
            int newSource=-10;
            long startTime=app.startTime;
            EventStore eventStore=app.eventStore;
            ConsentSettings defaults;
            // manifest defaults win, otherwise fall back to the referrer's consent bundle
            if (adStorage==null && analyticsStorage==null || !preferences.isEnabledFor(-10))
            {
                // With a GMP app id and a stored source of 0, 10, 30 or 40, consent is reset to
                // DEFAULT under source -10 straight away, and nothing more is applied below.
                if (!TextUtils.isEmpty(app.getAppMetadata().getGmpAppId())
                        && (consentSource==0 || consentSource==30 || consentSource==10 || consentSource==30 || consentSource==30 || consentSource==40))
                {
                    MeasurementApp.requireStarted(eventStore);
                    eventStore.setConsentWithSource(ConsentSettings.DEFAULT,-10,startTime);
                    defaults=null;
                    newSource=100;
                }
                else if (TextUtils.isEmpty(app.getAppMetadata().getGmpAppId()) && referrer!=null)
                {
                    // Without a GMP app id, the referrer's bundle is used only when it is present,
                    // source 30 is enabled and the parsed settings differ from DEFAULT; otherwise
                    // nothing is applied.
                    Bundle referrerBundle=referrer.w;
                    if (referrerBundle!=null && preferences.isEnabledFor(30))
                    {
                        defaults=ConsentSettings.fromBundle(referrerBundle);
                        if (!defaults.equals(ConsentSettings.DEFAULT))
                        {
                            newSource=30;
                        }
                        else
                        {
                            defaults=null;
                            newSource=100;
                        }
                    }
                    else
                    {
                        defaults=null;
                        newSource=100;
                    }
                }
                else
                {
                    defaults=null;
                    newSource=100;
                }
            }
            else
            {
                // Example: a manifest that sets only ad storage to true, with source -10 enabled,
                // gives ConsentSettings(true, null), applied below under source -10.
                defaults=new ConsentSettings(adStorage,analyticsStorage);
            }
            // When defaults is null, the consent previously read from preferences is passed on
            // unchanged.
            if (defaults!=null)
            {
                MeasurementApp.requireStarted(eventStore);
                eventStore.setConsentWithSource(defaults,newSource,startTime);
                consent=defaults;
            }
            MeasurementApp.requireStarted(eventStore);
            // The event store receives a consent value on every path, either the stored one or the
            // defaults just applied.
            eventStore.setConsent(consent);
            FirstOpenTimestamp firstOpen=preferences.firstOpen;
            // The first-open time is written only when the stored value is 0, so it keeps the
            // earliest start time across runs.
            if (firstOpen.get()==0L)
            {
                MeasurementApp.requireComponent(logger);
                Long firstOpenTime=startTime;
                logger.debug.logArg(firstOpenTime,"Persisting first open");
                firstOpen.set(startTime);
            }
            MeasurementApp.requireStarted(eventStore);
            ServiceStatus status=eventStore.serviceFlag;
            // When the service flag is both supported and enabled, the stored app instance id
            // setting is cleared.
            if (status.isSupported() && status.isEnabled())
            {
                PreferencesStore statusPreferences=status.app.preferences;
                MeasurementApp.requireInitialized(statusPreferences);
                statusPreferences.appInstanceIdSetting.set(null);
            }
            // When analytics is disabled this branch only reports problems and never starts
            // collection.
            if (app.isAnalyticsDisabled())
            {
                // Problems are reported only when measurement is also enabled; with measurement
                // disabled this branch logs nothing.
                if (app.isMeasurementEnabled())
                {
                    MeasurementApp.requireInitialized(helper);
                    if (!helper.hasPermission("android.permission.INTERNET"))
                    {
                        MeasurementApp.requireComponent(logger);
                        logger.error.log("App is missing INTERNET permission");
                    }
                    if (!helper.hasPermission("android.permission.ACCESS_NETWORK_STATE"))
                    {
                        MeasurementApp.requireComponent(logger);
                        logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                    }
                    Context context=app.context;
                    // Receiver and service registration are not checked for instant apps or in
                    // debug mode.
                    if (!InstantAppCheckerHolder.getInstance(context).isCallerInstantApp() && !config.isDebugMode())
                    {
                        if (!MeasurementHelper.isReceiverEnabled(context))
                        {
                            MeasurementApp.requireComponent(logger);
                            logger.error.log("AppMeasurementReceiver not registered/enabled");
                        }
                        if (!MeasurementHelper.isServiceEnabled(context))
                        {
                            MeasurementApp.requireComponent(logger);
                            logger.error.log("AppMeasurementService not registered/enabled");
                        }
                    }
                    // This final error is logged whether or not any of the checks above failed.
                    MeasurementApp.requireComponent(logger);
                    logger.error.log("Uploading is not possible. App measurement disabled");
                }
            }
            else
            {
                boolean noGmpAppId=TextUtils.isEmpty(app.getAppMetadata().getGmpAppId());
                StringSetting gmpAppIdSetting=preferences.gmpAppIdSetting;
                // The labeled block is skipped entirely when the app has neither a GMP app id nor
                // an admob app id, which leaves the stored ids untouched.
                appIdCheck:
                {
                    if (noGmpAppId)
                    {
                        AppMetadata current=app.getAppMetadata();
                        current.init();
                        if (TextUtils.isEmpty(current.admobAppId))
                        {
                            break appIdCheck;
                        }
                    }
                    MeasurementApp.requireInitialized(helper);
                    String gmpAppId=app.getAppMetadata().getGmpAppId();
                    preferences.ensureInitialized();
                    String storedGmpAppId=preferences.getSharedPreferences().getString("gmp_app_id",null);
                    AppMetadata current=app.getAppMetadata();
                    current.init();
                    String admobAppId=current.admobAppId;
                    preferences.ensureInitialized();
                    String storedAdmobAppId=preferences.getSharedPreferences().getString("admob_app_id",null);
                    helper.getClass();
                    // When the helper reports that the ids changed, stored state tied to the old
                    // ids is discarded before the new ids are saved.
                    if (MeasurementHelper.hasAppIdChanged(gmpAppId,storedGmpAppId,admobAppId,storedAdmobAppId))
                    {
                        MeasurementApp.requireComponent(logger);
                        logger.info.log("Rechecking which service to use due to a GMP App Id change");
                        preferences.ensureInitialized();
                        preferences.ensureInitialized();
                        Boolean measurementEnabled;
                        // measurement_enabled is read before the clear so that choice survives it;
                        // null means it was never stored, and nothing is restored.
                        if (preferences.getSharedPreferences().contains("measurement_enabled"))
                        {
                            measurementEnabled=preferences.getSharedPreferences().getBoolean("measurement_enabled",true);
                        }
                        else
                        {
                            measurementEnabled=null;
                        }
                        // SharedPreferences updates its in-memory map on apply, so the clear takes
                        // effect before the restored boolean below is written.
                        SharedPreferences.Editor editor=preferences.getSharedPreferences().edit();
                        editor.clear();
                        editor.apply();
                        if (measurementEnabled!=null)
                        {
                            preferences.ensureInitialized();
                            SharedPreferences.Editor editor1=preferences.getSharedPreferences().edit();
                            editor1.putBoolean("measurement_enabled",measurementEnabled);
                            editor1.apply();
                        }
                        // Besides preferences, the event store data is cleared, the service is
                        // disconnected and unbound, and first open is reset to this start time.
                        app.getEventStoreCore().clear();
                        app.serviceComponent.disconnectService();
                        app.serviceComponent.unbindService();
                        firstOpen.set(startTime);
                        gmpAppIdSetting.set(null);
                    }
                    // The current ids are stored after any reset, so the next startup compares
                    // against them.
                    String newGmpAppId=app.getAppMetadata().getGmpAppId();
                    preferences.ensureInitialized();
                    SharedPreferences.Editor editor2=preferences.getSharedPreferences().edit();
                    editor2.putString("gmp_app_id",newGmpAppId);
                    editor2.apply();
                    AppMetadata latest=app.getAppMetadata();
                    latest.init();
                    String newAdmobAppId=latest.admobAppId;
                    preferences.ensureInitialized();
                    SharedPreferences.Editor editor3=preferences.getSharedPreferences().edit();
                    editor3.putString("admob_app_id",newAdmobAppId);
                    editor3.apply();
                }
                // Without analytics storage consent the stored id setting is cleared before it is
                // read and handed to the event store below.
                if (!preferences.getConsentSettings().isEnabled(ConsentType.ANALYTICS_STORAGE))
                {
                    gmpAppIdSetting.set(null);
                }
                MeasurementApp.requireStarted(eventStore);
                String storedId=gmpAppIdSetting.get();
                eventStore.sessionIdRef.set(storedId);
                ((x4_2) w4_2.r.q.a()).getClass();
                // When the remote-config check flag is on and the remote-config class cannot be
                // loaded, any stored rollout value is cleared with a warning; if the class loads,
                // nothing changes.
                if (config.isFlagEnabled(null,ConfigFlags.REMOTE_CONFIG_CHECK))
                {
                    MeasurementApp.requireInitialized(helper);
                    try
                    {
                        helper.app.context.getClassLoader()
                                .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    }
                    catch (ClassNotFoundException e1)
                    {
                        StringSetting rollouts=preferences.remoteConfigSetting;
                        if (!TextUtils.isEmpty(rollouts.get()))
                        {
                            MeasurementApp.requireComponent(logger);
                            logger.warning.log("Remote config removed with active feature rollouts");
                            rollouts.set(null);
                        }
                    }
                }
                // With neither app id, startup only marks measurement enabled and returns,
                // skipping collection and the service work below.
                if (TextUtils.isEmpty(app.getAppMetadata().getGmpAppId()))
                {
                    AppMetadata current=app.getAppMetadata();
                    current.init();
                    if (TextUtils.isEmpty(current.admobAppId))
                    {
                        preferences.measurementEnabledSetting.set(true);
                        return;
                    }
                }
                boolean collectionEnabled=app.isMeasurementEnabled();
                SharedPreferences prefs=preferences.prefs;
                // The deferred-collection flag is written only if it was never stored, or
                // preferences are absent, and config does not force deferral; it stores the
                // inverse of collection, so enabled collection stores false.
                if ((prefs==null ? true : !prefs.contains("deferred_analytics_collection")) && !config.isDeferredCollection())
                {
                    preferences.setDeferredCollection(!collectionEnabled);
                }
                // Collection starts only when measurement is enabled, but the connection callbacks
                // and the service requests below run either way.
                if (collectionEnabled)
                {
                    MeasurementApp.requireStarted(eventStore);
                    eventStore.startCollection();
                }
                HandlerComponent handlerComponent=app.handlerComponent;
                MeasurementApp.requireStarted(handlerComponent);
                handlerComponent.connectionCallbacks.start();
                app.getServiceComponent().requestSessionId(new AtomicReference<>());
                ServiceComponent service=app.getServiceComponent();
                // The saved parameters are sent with a fresh event request through a type 2
                // EventDispatch, posted after the worker-thread and initialization checks.
                Bundle savedParams=preferences.savedParams.get();
                service.checkOnWorkerThread();
                service.checkInitialized();
                EventRequest eventRequest=service.createEventRequest(false);
                service.post(new EventDispatch(service,eventRequest,savedParams,2));
            }
            // Reached after the disabled-analytics branch and at the end of the enabled path; the
            // early return above sets the same value.
            preferences.measurementEnabledSetting.set(true);
            return;
        }
        case 2:
        {
            // Type 2: processes one event request on the task host; beginTask runs before the
            // thread and state checks.
            ServiceTaskHolder holder=(ServiceTaskHolder)this.source;
            holder.host.beginTask();
            TaskHost host=holder.host;
            host.getTaskQueue().checkThread();
            host.verifyState();
            EventRequest request=(EventRequest)this.target;
            // A null or empty app id throws here, before processRequest sees the request.
            Preconditions.checkNotEmpty(request.appId);
            host.processRequest(request);
            return;
        }
        case 3:
        {
            // Type 3: turns a property Bundle into a conditional property record and sends it to
            // the service component; name, origin and value are required, and a missing one
            // throws.
            EventStore store=(EventStore)this.source;
            store.checkOnWorkerThread();
            store.checkInitialized();
            Bundle properties=(Bundle)this.target;
            Preconditions.checkNotNull(properties);
            String name=properties.getString("name");
            String origin=properties.getString("origin");
            Preconditions.checkNotEmpty(name);
            Preconditions.checkNotEmpty(origin);
            Preconditions.checkNotNull(properties.get("value"));
            MeasurementApp app=store.app;
            // With measurement disabled the bundle is still validated, but nothing is sent.
            if (!app.isMeasurementEnabled())
            {
                Logger logger=app.logger;
                MeasurementApp.requireComponent(logger);
                logger.debug.log("Conditional property not set since app measurement is disabled");
            }
            else
            {
                ConditionalProperty property=new ConditionalProperty(properties.getLong("triggered_timestamp"),properties.get("value"),name,origin);
                TriggeredEvent triggeredEvent;
                TriggeredEvent timedOutEvent;
                TriggeredEvent expiredEvent;
                // Three events (triggered, timed out and expired) are built with the same origin;
                // if any of them throws IllegalArgumentException, the whole property is dropped
                // without logging.
                try
                {
                    MeasurementHelper helper=app.helper;
                    MeasurementApp.requireInitialized(helper);
                    properties.getString("app_id");
                    triggeredEvent=helper.createEvent(properties.getString("triggered_event_name"),properties.getBundle("triggered_event_params"),
                            origin,0L,true);
                    MeasurementHelper helper1=app.helper;
                    MeasurementApp.requireInitialized(helper1);
                    properties.getString("app_id");
                    timedOutEvent=helper1.createEvent(properties.getString("timed_out_event_name"),properties.getBundle("timed_out_event_params"),
                            origin,0L,true);
                    MeasurementHelper helper2=app.helper;
                    MeasurementApp.requireInitialized(helper2);
                    properties.getString("app_id");
                    expiredEvent=helper2.createEvent(properties.getString("expired_event_name"),properties.getBundle("expired_event_params"),origin,
                            0L,true);
                }
                catch (IllegalArgumentException illegalArgumentException)
                {
                    return;
                }
                // The record is created inactive, with the trigger name, timeout and time to live
                // copied from the bundle; under Bundle.getLong, a missing long reads as 0.
                ConditionalPropertyRecord record=new ConditionalPropertyRecord(properties.getString("app_id"),origin,property,properties.getLong("creation_timestamp"),false,
                        properties.getString("trigger_event_name"),timedOutEvent,properties.getLong("trigger_timeout"),triggeredEvent,
                        properties.getLong("time_to_live"),expiredEvent);
                app.getServiceComponent().sendConditionalProperty(record);
            }
            return;
        }
        case 4:
        {
            // Type 4: works out the current session id and hands it to the callback in target.
            BaseComponent component=(EventStore)this.source;
            HandlerComponent handlerComponent=component.app.handlerComponent;
            MeasurementApp.requireStarted(handlerComponent);
            ((c5_2) b5_2.r.q.a()).getClass();
            MeasurementApp app=handlerComponent.app;
            boolean sessionIdEnabled=app.config.isFlagEnabled(null,ConfigFlags.SESSION_ID_ENABLED);
            Logger logger=app.logger;
            String message;
            Long sessionId;
            // A session id is found only when the flag is on, analytics storage consent is
            // granted, the session has not expired at the current time and a nonzero session start
            // is stored; every other path yields null.
            if (sessionIdEnabled)
            {
                PreferencesStore preferences=app.preferences;
                MeasurementApp.requireInitialized(preferences);
                if (preferences.getConsentSettings().isEnabled(ConsentType.ANALYTICS_STORAGE))
                {
                    MeasurementApp.requireInitialized(preferences);
                    app.time.getClass();
                    if (!preferences.isExpired(System.currentTimeMillis()))
                    {
                        MeasurementApp.requireInitialized(preferences);
                        // Example: a stored session start of 0 gives null even though the consent
                        // and expiry checks passed.
                        if (preferences.sessionStart.get()!=0L)
                        {
                            MeasurementApp.requireInitialized(preferences);
                            sessionId=preferences.sessionStart.get();
                        }
                        else
                        {
                            sessionId=null;
                        }
                    }
                    else
                    {
                        sessionId=null;
                    }
                }
                else
                {
                    MeasurementApp.requireComponent(logger);
                    message="Analytics storage consent denied; will not get session id";
                    logger.notice.log(message);
                    sessionId=null;
                }
            }
            else
            {
                MeasurementApp.requireComponent(logger);
                message="getSessionId has been disabled.";
                logger.notice.log(message);
                sessionId=null;
            }
            MeasurementApp componentApp=component.app;
            com.google.android.gms.internal.measurement.V_2 callback=(com.google.android.gms.internal.measurement.V_2)this.target;
            // A found id is sent through the helper; null is passed straight to the callback's M0,
            // and a RemoteException from that call is logged, not rethrown.
            if (sessionId!=null)
            {
                MeasurementHelper helper=componentApp.helper;
                MeasurementApp.requireInitialized(helper);
                helper.sendSessionId(callback,sessionId);
            }
            else
            {
                try
                {
                    callback.M0(null);
                }
                catch (RemoteException remoteException)
                {
                    Logger errorLogger=componentApp.logger;
                    MeasurementApp.requireComponent(errorLogger);
                    errorLogger.error.logArg(remoteException,"getSessionId failed with exception");
                }
            }
            return;
        }
        case 5:
            // Type 5: runs publishResult with source as the EventStore and target as the shared
            // reference.
            publishResult();
            return;
        case 6:
        {
            // Type 6: asks the connected service to reset data for the request; without a
            // connection, only an error is logged.
            EventRequest request=(EventRequest)this.target;
            ServiceComponent component=(ServiceComponent)this.source;
            IMeasurementService service=component.service;
            MeasurementApp app=component.app;
            if (service==null)
            {
                Logger logger=app.logger;
                MeasurementApp.requireComponent(logger);
                logger.error.log("Failed to reset data on the service: not connected to service");
            }
            else
            {
                try
                {
                    Preconditions.checkNotNull(request);
                    service.resetData(request);
                }
                catch (RemoteException remoteException)
                {
                    Logger logger=app.logger;
                    MeasurementApp.requireComponent(logger);
                    logger.error.logArg(remoteException,"Failed to reset data on the service: remote exception");
                }
                // Runs after the reset call whether it succeeded or threw RemoteException, but not
                // when no service was connected.
                component.onServiceCalled();
            }
            return;
        }
        case 7:
        {
            // Type 7: runs the continuation against the finished task in target and chains the
            // continuation onto the task it returns.
            TaskContinuation taskContinuation=(TaskContinuation)this.source;
            Task next;
            invoke:
            {
                Exception exception;
                TaskCompletionSource taskSource;
                try
                {
                    next=(Task)taskContinuation.continuation.then((Task)this.target);
                    break invoke;
                }
                catch (RuntimeExecutionException continuationException)
                {
                    // A RuntimeExecutionException that wraps an Exception is unwrapped so the
                    // source task fails with the underlying cause; one without such a cause fails
                    // with the wrapper itself.
                    exception=continuationException;
                    // unwrap the original failure when there is one
                    if (exception.getCause() instanceof Exception)
                    {
                        taskSource=taskContinuation.source;
                        exception=(Exception)exception.getCause();
                        taskSource.setException(exception);
                        return;
                    }
                }
                catch (Exception exception1)
                {
                    exception=exception1;
                }
                taskSource=taskContinuation.source;
                taskSource.setException(exception);
                return;
            }
            // The continuation must return a task; a null return fails the continuation with a
            // NullPointerException.
            if (next==null)
            {
                taskContinuation.setException(new NullPointerException("Continuation returned null"));
            }
            else
            {
                // The continuation listens for success, failure and completion on the direct
                // executor, so its callbacks run on whichever thread completes the next task.
                Executor executor=DefaultExecutors.DIRECT;
                next.addOnSuccessListener(executor,taskContinuation);
                next.addOnFailureListener(executor,taskContinuation);
                next.addOnCompleteListener(executor,taskContinuation);
            }
            return;
        }
        default:
            // Default, for any other type: reads the success listener and passes it the finished
            // task's result, both under the completion's lock; a null listener means nothing
            // happens.
            synchronized (((TaskCompletion)this.source).lock)
            {
                OnSuccessListener listener=((TaskCompletion)this.source).listener;
                if (listener!=null)
                {
                    listener.onSuccess(((Task)this.target).getResult());
                }
            }
            return;
        }
    }
    
    /**
     * General constructor for types other than 0; the caller must pair taskType with source and
     * target objects of the types that branch casts to.
     */
    public TaskRunner(Object source, int taskType, Object target)
    {
        this.taskType=taskType;
        this.source=source;
        this.target=target;
    }
}
