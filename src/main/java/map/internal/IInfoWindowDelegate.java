/*
 * Binder interface for an info window's listeners, visibility and text; InfoWindowProxy implements
 * it remotely and InfoWindowStub locally.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import javax.annotation.Nullable;

public interface IInfoWindowDelegate extends IInterface {
    void setInfoWindowAdapter(final FeatureClickListener p0) throws RemoteException;

    boolean isVisible()

            throws RemoteException;

    void setOnInfoWindowClickListener(@Nullable final IInfoWindowClickListener p0) throws RemoteException;

    void setInfoWindowContents(final FeatureClickListener p0) throws RemoteException;

    String getTitleText()

            throws RemoteException;

    String getSnippetText()

            throws RemoteException;
}
