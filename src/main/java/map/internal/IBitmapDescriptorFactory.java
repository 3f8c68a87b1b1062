/*
 * Binder interface for producing bitmap descriptors from different sources, each returned as an
 * IObjectWrapper. BitmapDescriptorFactoryProxy implements it over a remote binder, and
 * BitmapDescriptorFactoryStub is the base for local implementations.
 */
package map.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.maps.model.PinConfig;

public interface IBitmapDescriptorFactory extends IInterface
{
    IObjectWrapper defaultBitmap()

            throws RemoteException;

    /**
     * The proxy sends this float unchanged, with no range check on the calling side.
     */
    IObjectWrapper defaultMarker(final float p0)

            throws RemoteException;

    IObjectWrapper fromAsset(final String p0)

            throws RemoteException;

    IObjectWrapper fromBitmap(final Bitmap p0)

            throws RemoteException;

    IObjectWrapper fromFile(final String p0)

            throws RemoteException;

    IObjectWrapper fromPath(final String p0)

            throws RemoteException;

    IObjectWrapper fromResource(final int p0)

            throws RemoteException;

    IObjectWrapper fromPinConfig(final PinConfig p0)

            throws RemoteException;
}
