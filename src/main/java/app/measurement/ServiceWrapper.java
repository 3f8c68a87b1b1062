/*
 * Component bound to a TaskHost, taking its app from that host.
 */
package app.measurement;

public class ServiceWrapper extends BaseComponent {
  public final TaskHost service;

  public ServiceWrapper(TaskHost service) {
    super(service.app);
    this.service = service;
  }
}
