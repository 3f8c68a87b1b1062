package app.measurement;

/**
 * Hands calls that reach the service on to its host.
 */
public final class ServiceTaskHolder {
    public final TaskHost host;

    /**
     * The host is kept as given, with no check.
     */
    public ServiceTaskHolder(TaskHost host) {
        this.host = host;
    }
}
