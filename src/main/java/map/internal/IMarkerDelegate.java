/*
 * Binder interface for a single map marker: its position, text, icon, anchors, flags, tags and
 * info window. MarkerProxy implements it by sending each call to a remote binder. MarkerStub is
 * the base for local implementations, and MarkerStub.asInterface chooses between the two.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

import javax.annotation.Nullable;

public interface IMarkerDelegate extends IInterface {

    /**
     * Takes the concrete ObjectWrapper while getTag returns IObjectWrapper, so a value read back
     * is not typed as the class that was set.
     */
    void setTag(final ObjectWrapper p0) throws RemoteException;

    boolean isInfoWindowShown()

            throws RemoteException;

    boolean isDraggable()

            throws RemoteException;

    /**
     * Compares this marker with another delegate by asking the remote side; MarkerProxy sends the
     * other delegate through ParcelUtils.writeInterface and reads back a boolean.
     */
    boolean equalsRemote(final IMarkerDelegate p0) throws RemoteException;

    void setSnippet(@Nullable final String p0) throws RemoteException;

    /**
     * MarkerProxy writes p0 then p1 as floats in that order, so the two values must not be
     * swapped.
     */
    void setAnchor(final float p0, final float p1) throws RemoteException;

    void setDraggable(final boolean p0) throws RemoteException;

    void setRotation(final float p0) throws RemoteException;

    void setInfoWindowAnchor(final float p0, final float p1) throws RemoteException;

    void setFlat(final boolean p0) throws RemoteException;

    IObjectWrapper getIcon()

            throws RemoteException;

    void setTitle(@Nullable final String p0) throws RemoteException;

    IObjectWrapper getTag()

            throws RemoteException;

    int getIndex()

            throws RemoteException;

    float getAlpha()
            throws RemoteException;

    void setInfoWindowTag(final ObjectWrapper p0) throws RemoteException;

    String getTitle()

            throws RemoteException;

    String getId()

            throws RemoteException;

    String getSnippet()

            throws RemoteException;

    void hideInfoWindow()

            throws RemoteException;

    void remove()

            throws RemoteException;

    boolean isVisible()

            throws RemoteException;

    boolean isClickable()

            throws RemoteException;

    void setAlpha(final float p0) throws RemoteException;

    void showInfoWindow()

            throws RemoteException;

    /**
     * Nullable, so a null icon is passed through to ParcelUtils.writeInterface unchanged.
     */
    void setIcon(@Nullable final IObjectWrapper p0) throws RemoteException;

    void setPosition(final LatLng p0) throws RemoteException;

    void setZIndex(final float p0) throws RemoteException;

    void setVisible(final boolean p0) throws RemoteException;

    float getRotation()
            throws RemoteException;

    float getZIndex()

            throws RemoteException;

    LatLng getPosition()

            throws RemoteException;
}
