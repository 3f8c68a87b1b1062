/*
 * Abstract local base for IMarkerDelegate, plus asInterface for turning a binder into an
 * IMarkerDelegate.
 */
package map.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerStub extends StubBase implements IMarkerDelegate {
    /**
     * Returns null for a null binder. If queryLocalInterface finds a local object for the marker
     * descriptor, it returns that object directly; otherwise it returns a new MarkerProxy around
     * the binder.
     */
    public static IMarkerDelegate asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }

        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (queryLocalInterface instanceof IMarkerDelegate) {
            return (IMarkerDelegate) queryLocalInterface;
        }

        return new MarkerProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    protected MarkerStub() {
        super(null);
    }
}
