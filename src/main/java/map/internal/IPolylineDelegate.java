/*
 * Binder interface for a map polyline: points, colour, width, pattern, joint type, miter limit,
 * z-index, tags and flags. PolylineProxy implements it over a remote binder, and PolylineStub is
 * the base for local implementations. Unlike IMarkerDelegate, it also offers hashCodeRemote, so
 * both equality and hashing can be asked of the remote side.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public interface IPolylineDelegate extends IInterface {


    void addPoint(final LatLng p0) throws RemoteException;

    void setTag(final ObjectWrapper p0) throws RemoteException;

    void setColor(final int p0) throws RemoteException;

    void setGeodesic(final boolean p0) throws RemoteException;

    /**
     * Accepts null; PolylineProxy hands the argument to ParcelUtils.writeInterface as given.
     */
    boolean equalsRemote(@Nullable final IPolylineDelegate p0) throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    int getColor()

            throws RemoteException;

    int getJointType()

            throws RemoteException;

    float getWidth()

            throws RemoteException;

    String getId()

            throws RemoteException;

    LatLng getPosition()

            throws RemoteException;

    /**
     * Raw ArrayList; PolylineProxy fills it with PatternItem objects read from the reply.
     */
    ArrayList getPattern()

            throws RemoteException;

    void setMiterLimit(final double p0) throws RemoteException;

    void remove()

            throws RemoteException;

    void setWidth(final float p0) throws RemoteException;

    void setZIndex(final float p0) throws RemoteException;

    boolean isGeodesic()

            throws RemoteException;

    void setClickable(final boolean p0) throws RemoteException;

    void setJointType(final int p0) throws RemoteException;

    /**
     * Raw List, written by PolylineProxy with Parcel.writeTypedList, so its elements must be
     * Parcelable.
     */
    void setPattern(@Nullable final List p0) throws RemoteException;

    boolean isClickable()

            throws RemoteException;

    double getMiterLimit()

            throws RemoteException;

    float getZIndex()

            throws RemoteException;

    IObjectWrapper getTag()

            throws RemoteException;
}
