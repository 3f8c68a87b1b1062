/*
 * Pairs a required, non-null clock with a mutable timestamp field that starts at zero.
 */
package app.measurement;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.internal.Preconditions;

public final class TimedValue {

  public final Clock wrapped;
  public long timestamp;

  public TimedValue(Clock wrapped) {
    Preconditions.checkNotNull(wrapped);
    this.wrapped = wrapped;
  }

}
