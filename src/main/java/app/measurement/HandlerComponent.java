/*
 * Holds a connection callback, a session tracker and an upload task, each constructed with this
 * component. It also keeps a main-looper handler that is created on demand.
 */
package app.measurement;

import android.os.Looper;

public final class HandlerComponent extends BaseComponentWithHandler {
  public final ConnectionCallbacks connectionCallbacks = new ConnectionCallbacks(this);
  public com.google.android.gms.internal.measurement.M_2 mainHandler;
  public final SessionTracker taskRunner = new SessionTracker(this);
  public final UploadTask uploadTask = new UploadTask(this);

  public HandlerComponent(MeasurementApp app) {
    super(app);
  }

  // Lazily creates the handler bound to the main looper.
  public final void initMainHandler() {
    // The thread is checked before the null test, so creation and reuse of the handler happen on
    // the expected thread; repeated calls keep the existing handler.
    this.checkThread();
    if (this.mainHandler == null) {
      this.mainHandler = new com.google.android.gms.internal.measurement.M_2(Looper.getMainLooper());
    }
  }

  @Override
  public final boolean onInitializeComponent() {
    return false;
  }
}
