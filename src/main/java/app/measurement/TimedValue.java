package app.measurement;

import N2.Clock;

public final class TimedValue {

  public final Clock wrapped;
  public long timestamp;

  /**
   * Rejects a null clock at construction.
   */
  public TimedValue(Clock wrapped) {
    H2.Checks.checkNotNull(wrapped);
    this.wrapped = wrapped;
  }

}
