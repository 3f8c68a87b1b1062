/*
 * Client-side Binder proxy for one remote map marker. Each method takes a Parcel from
 * obtainAndWriteInterfaceToken, appends its arguments in parameter order, and sends it with its
 * own integer code. Setters go through transactAndReadExceptionReturnVoid and read nothing back.
 * Getters go through transactAndReadException and read exactly one value from the reply. Parcel
 * reads are positional, so a getter's read type and a setter's write sequence must match what the
 * remote side expects. The codes range from 0x1 to 0x22, skip 0x1f and 0x20, and no two methods
 * share one.
 */
package map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerProxy extends RemoteProxyBase implements IMarkerDelegate {

    @Override
    public final void setTag(final ObjectWrapper tag) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // Sent through ParcelUtils.writeInterface, the same path used for the icon and the
        // compared delegate, rather than as a Parcelable.
        ParcelUtils.writeInterface(data, tag);
        this.transactAndReadExceptionReturnVoid(0x1d, data);
    }

    @Override
    public final boolean isInfoWindowShown() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0xd, this.obtainAndWriteInterfaceToken());
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isDraggable() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0xf, this.obtainAndWriteInterfaceToken());
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean equalsRemote(final IMarkerDelegate markerDelegate) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // The other marker goes over as an interface, and the result is whatever boolean the
        // remote side reports. No local identity check is made first, so comparing a marker with
        // itself still costs a transaction.
        ParcelUtils.writeInterface(data, markerDelegate);
        final Parcel reply = this.transactAndReadException(0x10, data);
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setSnippet(final String s) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // A null snippet is passed to Parcel.writeString as is; the interface marks the parameter
        // @Nullable.
        data.writeString(s);
        this.transactAndReadExceptionReturnVoid(0x5, data);
    }

    @Override
    public final void setAnchor(final float n, final float n2) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // Order matters: n is written before n2. For example, setAnchor(0.5f, 1.0f) puts 0.5 first
        // and 1.0 second, and the reads on the other side are positional.
        data.writeFloat(n);
        data.writeFloat(n2);
        this.transactAndReadExceptionReturnVoid(0x13, data);
    }

    @Override
    public final void setDraggable(final boolean b) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // Booleans go out as an int, 1 for true and 0 for false; setFlat and setVisible use the
        // same encoding.
        data.writeInt(b ? 1 : 0);
        this.transactAndReadExceptionReturnVoid(0x14, data);
    }


    @Override
    public final void setRotation(final float n) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeFloat(n);
        this.transactAndReadExceptionReturnVoid(0x19, data);
    }

    @Override
    public final void setInfoWindowAnchor(final float n, final float n2) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeFloat(n);
        // Same two-float layout as setAnchor, but under code 0x18 instead of 0x13.
        data.writeFloat(n2);
        this.transactAndReadExceptionReturnVoid(0x18, data);
    }

    @Override
    public final void setFlat(final boolean b) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeInt(b ? 1 : 0);
        this.transactAndReadExceptionReturnVoid(0xe, data);
    }

    @Override
    public final IObjectWrapper getIcon() throws RemoteException {
        // The reply Parcel is passed directly to util.ObjectWrappers.readWrapper, which builds the
        // returned IObjectWrapper; getTag works the same way under code 0x22.
        return util.ObjectWrappers.readWrapper(this.transactAndReadException(0x1e, this.obtainAndWriteInterfaceToken()));
    }

    @Override
    public final void setTitle(final String s) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeString(s);
        this.transactAndReadExceptionReturnVoid(0x7, data);
    }

    @Override
    public final IObjectWrapper getTag() throws RemoteException {
        return util.ObjectWrappers.readWrapper(this.transactAndReadException(0x22, this.obtainAndWriteInterfaceToken()));
    }

    @Override
    public final int getIndex() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x11, this.obtainAndWriteInterfaceToken());
        // Read as an int before the reply is recycled; the value comes only from the remote side,
        // and nothing is computed locally.
        final int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final float getAlpha() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x1c, this.obtainAndWriteInterfaceToken());
        final float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final void setInfoWindowTag(final ObjectWrapper tag) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // Uses code 0x21 while setTag uses 0x1d; both send an ObjectWrapper the same way, so only
        // the code separates the info-window tag from the marker tag.
        ParcelUtils.writeInterface(data, tag);
        this.transactAndReadExceptionReturnVoid(0x21, data);
    }

    @Override
    public final String getTitle() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x8, this.obtainAndWriteInterfaceToken());
        final String result = reply.readString();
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
    public final String getSnippet() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x6, this.obtainAndWriteInterfaceToken());
        final String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void hideInfoWindow() throws RemoteException {
        // No arguments and no reply value; the Parcel carries only what
        // obtainAndWriteInterfaceToken wrote. showInfoWindow and remove follow the same shape.
        this.transactAndReadExceptionReturnVoid(0xc, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void remove() throws RemoteException {
        // MarkerProxy declares no fields of its own, so removal is carried out entirely by the
        // remote call under code 0x1.
        this.transactAndReadExceptionReturnVoid(0x1, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0xa, this.obtainAndWriteInterfaceToken());
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x15, this.obtainAndWriteInterfaceToken());
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setAlpha(final float n) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeFloat(n);
        // Alpha is sent as given; no clamping to a range happens on this side.
        this.transactAndReadExceptionReturnVoid(0x16, data);
    }

    @Override
    public final void showInfoWindow() throws RemoteException {
        this.transactAndReadExceptionReturnVoid(0xb, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void setIcon(final IObjectWrapper icon) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // A null icon is allowed by the interface's @Nullable and is passed on to
        // ParcelUtils.writeInterface as given.
        ParcelUtils.writeInterface(data, icon);
        this.transactAndReadExceptionReturnVoid(0x12, data);
    }

    @Override
    public final void setPosition(final LatLng position) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // LatLng is Parcelable and is written with ParcelUtils.writeParcelable; getPosition reads
        // it back with LatLng.CREATOR, so both directions use the same layout.
        ParcelUtils.writeParcelable(data, position);
        this.transactAndReadExceptionReturnVoid(0x3, data);
    }

    @Override
    public final void setZIndex(final float n) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // Sent under code 0x1b and read back by getZIndex under 0x17; set and get use different
        // codes.
        data.writeFloat(n);
        this.transactAndReadExceptionReturnVoid(0x1b, data);
    }

    @Override
    public final void setVisible(final boolean b) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeInt(b ? 1 : 0);
        this.transactAndReadExceptionReturnVoid(0x9, data);
    }

    @Override
    public final float getRotation() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x1a, this.obtainAndWriteInterfaceToken());
        final float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x17, this.obtainAndWriteInterfaceToken());
        final float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        final Parcel reply = this.transactAndReadException(0x4, this.obtainAndWriteInterfaceToken());
        // The cast to LatLng relies on the reply for code 0x4 holding a LatLng written in
        // Parcelable form.
        final LatLng latLng = (LatLng) ParcelUtils.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    public MarkerProxy(IBinder remote, final String s) {
        // The descriptor s is handed to RemoteProxyBase; MarkerStub.asInterface passes the
        // IMarkerDelegate descriptor string here.
        super(remote, s);
    }
}
