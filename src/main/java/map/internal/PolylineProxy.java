/*
 * Client-side Binder proxy for one remote polyline. Every method builds its request from
 * obtainAndWriteInterfaceToken, writes its arguments, and sends it with its own integer code.
 * Setters go through transactAndReadExceptionReturnVoid and read nothing. Getters go through
 * transactAndReadException and read one value of the matching type before recycling the reply. The
 * codes here run from 0x1 to 0x18 with none repeated. Several differ from MarkerProxy's codes for
 * similarly named calls, such as getTag at 0x18 here and 0x22 there.
 */
package map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;
import java.util.List;

public final class PolylineProxy extends RemoteProxyBase implements IPolylineDelegate {

    @Override
    public final void addPoint(final LatLng point) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // Appends a single point by sending it as a Parcelable; each call is its own transaction,
        // so adding n points costs n transactions.
        ParcelUtils.writeParcelable(data, point);
        this.transactAndReadExceptionReturnVoid(0x3, data);
    }

    @Override
    public final void setTag(final ObjectWrapper tag) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeInterface(data, tag);
        // Same tag encoding as MarkerProxy.setTag, but under code 0x17; getTag reads it back under
        // 0x18.
        this.transactAndReadExceptionReturnVoid(0x17, data);
    }

    @Override
    public final void setColor(final int n) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // The colour int is sent as is, with no format conversion; getColor reads back an int
        // under code 0xa.
        data.writeInt(n);
        this.transactAndReadExceptionReturnVoid(0x9, data);
    }

    @Override
    public final void setGeodesic(final boolean b) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // Encoded as int 1 for true and 0 for false; setClickable does the same.
        data.writeInt(b ? 1 : 0);
        this.transactAndReadExceptionReturnVoid(0xf, data);
    }

    @Override
    public final boolean equalsRemote(final IPolylineDelegate polylineDelegate) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeInterface(data, polylineDelegate);
        // The other delegate may be null per the interface; it is written as given, and the
        // boolean result comes entirely from the reply.
        final Parcel reply = this.transactAndReadException(0x11, data);
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        // The hash is read as one int from the reply; no local fields feed into it.
        final Parcel reply = this.transactAndReadException(0x12, this.obtainAndWriteInterfaceToken());
        final int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final int getColor() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0xa, this.obtainAndWriteInterfaceToken());
        final int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final int getJointType() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0xc, this.obtainAndWriteInterfaceToken());
        final int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final float getWidth() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0xe, this.obtainAndWriteInterfaceToken());
        final float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x2, this.obtainAndWriteInterfaceToken());
        final String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x4, this.obtainAndWriteInterfaceToken());
        final LatLng latLng = (LatLng) ParcelUtils.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override
    public final ArrayList getPattern() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x16, this.obtainAndWriteInterfaceToken());
        // createTypedArrayList rebuilds each element with PatternItem.CREATOR, and returns null if
        // the reply holds a null list, written as length -1.
        final ArrayList<PatternItem> typedArrayList = reply.createTypedArrayList(PatternItem.CREATOR);
        reply.recycle();
        return typedArrayList;
    }

    @Override
    public final void setMiterLimit(final double n) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // Sent as a double, the only double-typed value in this class; getMiterLimit reads it back
        // under code 0x6.
        data.writeDouble(n);
        this.transactAndReadExceptionReturnVoid(0x5, data);
    }

    @Override
    public final void remove() throws RemoteException {
        this.transactAndReadExceptionReturnVoid(0x1, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void setWidth(final float n) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // Width is sent as a float with no range check; getWidth reads it back under code 0xe.
        data.writeFloat(n);
        this.transactAndReadExceptionReturnVoid(0xd, data);
    }

    @Override
    public final void setZIndex(final float n) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeFloat(n);
        this.transactAndReadExceptionReturnVoid(0x7, data);
    }

    @Override
    public final boolean isGeodesic() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x10, this.obtainAndWriteInterfaceToken());
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setClickable(final boolean b) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeInt(b ? 1 : 0);
        this.transactAndReadExceptionReturnVoid(0x13, data);
    }

    @Override
    public final void setJointType(final int n) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // The joint type int is passed through unchecked; getJointType reads it back under code
        // 0xc.
        data.writeInt(n);
        this.transactAndReadExceptionReturnVoid(0xb, data);
    }

    @Override
    public final void setPattern(final List list) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // writeTypedList writes the element count followed by each element, or -1 for a null list,
        // so setPattern(null) arrives as a null list. For example, a list of two items is sent as
        // 2 followed by both items.
        data.writeTypedList(list);
        this.transactAndReadExceptionReturnVoid(0x15, data);
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x14, this.obtainAndWriteInterfaceToken());
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final double getMiterLimit() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x6, this.obtainAndWriteInterfaceToken());
        final double result = reply.readDouble();
        reply.recycle();
        return result;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x8, this.obtainAndWriteInterfaceToken());
        final float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper getTag() throws RemoteException {
        return util.ObjectWrappers.readWrapper(this.transactAndReadException(0x18, this.obtainAndWriteInterfaceToken()));
    }

    public PolylineProxy(IBinder remote, final String s) {
        // The interface descriptor comes from the caller.
        super(remote, s);
    }
}
