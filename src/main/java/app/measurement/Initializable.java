/*
 * Base for components that need one initialize step and that count toward the app's expected
 * component total.
 */
package app.measurement;

public abstract class Initializable extends BaseComponent {
  public boolean initialized;

  public Initializable(MeasurementApp app) {
    super(app);
    // Each construction raises the app's expected count, which initialize later matches by calling
    // onComponentInitialized.
    this.app.expectedComponents++;
  }

  public final void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }

  public final void initialize() {
    if (!initialized) {
      // On true, initialize returns without notifying the app or setting the flag, so a later call
      // can retry.
      if (!this.onInitialize()) {
        app.onComponentInitialized();
        this.initialized = true;
        return;
      }
      return;
    }
    throw new IllegalStateException("Can\'t initialize twice");
  }

  // Returning true leaves the component marked as not initialized.
  public abstract boolean onInitialize();
}
