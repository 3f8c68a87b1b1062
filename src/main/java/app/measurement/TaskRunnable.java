/*
 * Dispatches one of five small jobs on kind, casting target and argument to the types each job
 * needs: running a ScheduledTask, applying or removing a conditional property against its
 * package's request, processing an EventRequest, sending an app launch through the measurement
 * service, or handling a service disconnect. The app-launch case logs instead of throwing when the
 * service is missing or a remote call fails.
 */
package app.measurement;

import android.content.ComponentName;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // kind selects which of the tasks below this runnable performs
        switch (kind) {
            case 0:
                ScheduledTask task = (ScheduledTask) target;
                AppComponents components = (AppComponents) argument;
                components.getLogger();
                // On the main thread this same runnable is reposted through getService().post and
                // returns at once, deferring the work instead of running it now.
                if (Threads.isMainThread()) {
                    components.getService().post(this);
                    return;
                }
                // scheduledAt is read and reset to 0 before execute, so a second run without a
                // fresh schedule does nothing; for example scheduledAt 500 executes once, and the
                // next run sees 0 and skips.
                boolean scheduled = task.scheduledAt != 0;
                task.scheduledAt = 0;
                if (scheduled) {
                    task.execute();
                    return;
                }
                return;
            case 1:
                ServiceTaskHolder holder = (ServiceTaskHolder) target;
                holder.host.verifyState();
                ConditionalPropertyRecord campaign = (ConditionalPropertyRecord) argument;
                Object value = campaign.property.getValue();
                // A null property value means removal and any other value an update; in both paths
                // nothing happens when no EventRequest is found for the campaign's package.
                if (value == null) {
                    TaskHost host = holder.host;
                    String packageName = campaign.packageName;
                    Preconditions.checkNotNull(packageName);
                    EventRequest request = host.findRequest(packageName);
                    if (request != null) {
                        host.handleRemoval(campaign, request);
                        return;
                    }
                    return;
                }
                TaskHost updateHost = holder.host;
                String updatePackageName = campaign.packageName;
                Preconditions.checkNotNull(updatePackageName);
                EventRequest updateRequest = updateHost.findRequest(updatePackageName);
                if (updateRequest != null) {
                    updateHost.handleUpdate(campaign, updateRequest);
                    return;
                }
                return;
            case 2:
                ServiceTaskHolder processHolder = (ServiceTaskHolder) target;
                processHolder.host.verifyState();
                processHolder.host.process((EventRequest) argument);
                return;
            case 3:
                EventRequest eventRequest = (EventRequest) argument;
                EventProcessor eventProcessor = (EventProcessor) target;
                MeasurementApp measurementApp = eventProcessor.app;
                IMeasurementService service = eventProcessor.service;
                // Without a bound service the launch data is discarded with an error log rather
                // than queued.
                if (service == null) {
                    Logger logger = measurementApp.logger;
                    MeasurementApp.checkInitialized(logger);
                    logger.error.log("Discarding data. Failed to send app launch");
                    return;
                }
                // Steps run in order: reset data on the service, clear pending local data, send
                // the launch request, then notify onDataSent; a RemoteException skips the steps
                // after the failing call and is only logged.
                try {
                    Preconditions.checkNotNull(eventRequest);
                    service.resetData(eventRequest);
                    measurementApp.getDataStore().clearPending();
                    eventProcessor.send(service, null, eventRequest);
                    eventProcessor.onDataSent();
                    return;
                } catch (RemoteException e) {
                    Logger logger = measurementApp.logger;
                    MeasurementApp.checkInitialized(logger);
                    logger.error.logWithValue(e, "Failed to send app launch to the service");
                    return;
                }
            default:
                // Any kind other than 0 to 3 is treated as a disconnect, with target a
                // ServiceConnectionHandler and argument the ComponentName.
                EventProcessor.handleDisconnect(((ServiceConnectionHandler) target).processor, (ComponentName) argument);
                return;
        }
    }
}
