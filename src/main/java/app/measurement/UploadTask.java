/*
 * On execute, posts a job to the service component that sends with a request built without the
 * instance id, then records the call as sent.
 */
package app.measurement;

/**
 * Sends the data kept on the device to the service.
 */
public final class UploadTask extends ScheduledTask {
    private final HandlerComponent component;

    public UploadTask(HandlerComponent component) {
        super(component.app);
        this.component = component;
    }

    @Override
    public void execute() {
        ServiceComponent service = component.app.getServiceComponent();
        service.post(() -> {
            service.send(service.service, null, service.createEventRequest(false));
            service.onServiceCalled();
        });
    }
}
