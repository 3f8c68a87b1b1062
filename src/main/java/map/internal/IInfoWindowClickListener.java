package map.internal;

import android.os.IInterface;

/**
 * Binder contract of an info window click listener; it is only handed to the remote side.
 */
public interface IInfoWindowClickListener extends IInterface {
}
