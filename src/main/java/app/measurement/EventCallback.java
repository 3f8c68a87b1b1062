/*
 * Callback interface receiving an event id, extras bundle, action and source.
 */
package app.measurement;

import android.os.Bundle;

public interface EventCallback {

  public void onEvent(long eventId, Bundle extras, String action, String source);

}
