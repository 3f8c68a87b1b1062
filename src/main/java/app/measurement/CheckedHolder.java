package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A wrapper for a {@link ComponentState} instance that has been checked to be non-null.
 */
public final class CheckedHolder {

  public final ComponentState delegate;

  /**
   * Rejects a null state up front, so holders of this wrapper can read the field without checking
   * it again.
   */
  public CheckedHolder(ComponentState delegate) {
    Preconditions.checkNotNull(delegate);
    this.delegate = delegate;
  }
}
