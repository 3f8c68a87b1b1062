package app.scheduling;

/**
 * Runs the HTTP client's background tasks, such as evicting idle connections; INSTANCE is shared.
 */
public final class TaskRunner {
    /**
     * Created eagerly, when the class is first loaded.
     */
    public static final TaskRunner INSTANCE = new TaskRunner();
}
