/*
 * Component whose thread check is handed to the app's task queue.
 */
package app.measurement;

public class ServiceDelegate extends BaseComponent {

  public ServiceDelegate(MeasurementApp app) {
    super(app);
  }

  @Override
  public final void checkThread() {
    TaskQueue taskQueue = app.taskQueue;
    // Validates the queue through checkComponent before asking it to check the calling thread.
    MeasurementApp.checkComponent(taskQueue);
    taskQueue.checkThread();
  }
}
