/*
 * Client half of the ground overlay interface: every method turns one call into one remote
 * transaction on the binder given to the constructor. Setters write their arguments into a request
 * from obtainRequest and send it with transactVoid; getters send an argument-free request through
 * transactForReply, read one value from the reply, then recycle it. Each of the 25 methods uses
 * its own code, 1 to 25, none shared, and the remote side must use the same numbering.
 */
package map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import util.ObjectWrappers;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class GroundOverlayProxy extends RemoteProxyBase implements GroundOverlayDelegate {

  @Override
  public final int getZIndex() throws RemoteException {
    // Code 20 carries no arguments; the single int is read before recycle, since a recycled Parcel
    // may be handed out again and must not be read.
    Parcel reply = transactForReply(20, obtainRequest());
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override
  public final com.google.android.gms.maps.model.LatLngBounds getBounds() throws RemoteException {
    Parcel reply = transactForReply(10, obtainRequest());
    // ParcelUtils.createParcelable rebuilds the bounds from the reply with LatLngBounds.CREATOR;
    // the resulting object is kept after the reply is recycled.
    com.google.android.gms.maps.model.LatLngBounds _result = (com.google.android.gms.maps.model.LatLngBounds) ParcelUtils.createParcelable(reply, com.google.android.gms.maps.model.LatLngBounds.CREATOR);
    reply.recycle();
    return _result;
  }

  @Override
  public final void setTransparency(float transparency) throws RemoteException {
    Parcel params = obtainRequest();
    // Transparency is written as a raw float with no range check here, so any value reaches the
    // remote side unchanged.
    params.writeFloat(transparency);
    transactVoid(11, params);
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel reply = transactForReply(2, obtainRequest());
    // readString yields null if the remote side wrote a null id.
    String _result = reply.readString();
    reply.recycle();
    return _result;
  }

  @Override
  public final void setPosition(com.google.android.gms.maps.model.LatLng position) throws RemoteException {
    Parcel params = obtainRequest();
    // Position and bounds both go through ParcelUtils.writeParcelable, under codes 3 and 9
    // respectively.
    ParcelUtils.writeParcelable(params, position);
    transactVoid(3, params);
  }

  @Override
  public final void setImage(IObjectWrapper image) throws RemoteException {
    Parcel params = obtainRequest();
    // The image wrapper travels as an interface reference through ParcelUtils.writeStrongInterface
    // rather than as a flattened value.
    ParcelUtils.writeStrongInterface(params, image);
    transactVoid(21, params);
  }

  @Override
  public final float getTransparency() throws RemoteException {
    Parcel reply = transactForReply(18, obtainRequest());
    float _result = reply.readFloat();
    reply.recycle();
    return _result;
  }

  @Override
  public final boolean isClickable() throws RemoteException {
    Parcel reply = transactForReply(16, obtainRequest());
    // Booleans come back through ParcelUtils.readBoolean; the setters in this class send them as
    // int 1 for true and 0 for false.
    boolean _result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return _result;
  }

  @Override
  public final void setBounds(com.google.android.gms.maps.model.LatLngBounds bounds) throws RemoteException {
    Parcel params = obtainRequest();
    ParcelUtils.writeParcelable(params, bounds);
    transactVoid(9, params);
  }

  @Override
  public final void setVisible(boolean visibility) throws RemoteException {
    Parcel params = obtainRequest();
    ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
    params.writeInt(visibility ? 1 : 0);
    transactVoid(22, params);
  }

  /**
   * Takes the remote binder and its interface descriptor, the same pair FeatureClickListenerStub
   * passes when it wraps a binder; both go unchanged to RemoteProxyBase.
   */
  public GroundOverlayProxy(IBinder remote, String interfaceDescriptor) {
    super(remote, interfaceDescriptor);
  }

  @Override
  public final void setZIndex(float zIndex) throws RemoteException {
    Parcel params = obtainRequest();
    params.writeFloat(zIndex);
    transactVoid(13, params);
  }

  @Override
  public final float getHeight() throws RemoteException {
    Parcel reply = transactForReply(7, obtainRequest());
    float _result = reply.readFloat();
    reply.recycle();
    return _result;
  }

  @Override
  public final boolean equalsRemote(GroundOverlayDelegate other) throws RemoteException {
    Parcel params = obtainRequest();
    // The other overlay is sent as an interface reference and the remote side answers with a
    // boolean, so two distinct proxies can still compare equal.
    ParcelUtils.writeStrongInterface(params, other);
    Parcel reply = transactForReply(19, params);
    boolean _result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return _result;
  }

  @Override
  public final float getAnchorV() throws RemoteException {
    // getAnchorV uses code 8 and getAnchorU code 12; reading both anchor values costs two separate
    // round trips.
    Parcel reply = transactForReply(8, obtainRequest());
    float _result = reply.readFloat();
    reply.recycle();
    return _result;
  }

  @Override
  public final void setTag(ObjectWrapper tag) throws RemoteException {
    Parcel params = obtainRequest();
    // The tag wrapper is sent as an interface reference under code 24.
    ParcelUtils.writeStrongInterface(params, tag);
    transactVoid(24, params);
  }

  @Override
  public final boolean isVisible() throws RemoteException {
    Parcel reply = transactForReply(23, obtainRequest());
    boolean _result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return _result;
  }

  @Override
  public final void setBearing(float bearing) throws RemoteException {
    Parcel params = obtainRequest();
    params.writeFloat(bearing);
    transactVoid(5, params);
  }

  @Override
  public final com.google.android.gms.maps.model.LatLng getPosition() throws RemoteException {
    Parcel reply = transactForReply(4, obtainRequest());
    com.google.android.gms.maps.model.LatLng _result = (com.google.android.gms.maps.model.LatLng) ParcelUtils.createParcelable(reply, com.google.android.gms.maps.model.LatLng.CREATOR);
    reply.recycle();
    return _result;
  }

  @Override
  public final void remove() throws RemoteException {
    // Removal is one argument-free transaction with no reply data read; nothing in this class is
    // cleared afterwards.
    transactVoid(1, obtainRequest());
  }

  @Override
  public final void setWidth(float width) throws RemoteException {
    Parcel params = obtainRequest();
    params.writeFloat(width);
    transactVoid(17, params);
  }

  @Override
  public final IObjectWrapper getImage() throws RemoteException {
    // The reply goes straight to ObjectWrappers.readObjectWrapper, which does the reading; this
    // method has no recycle call of its own.
    return ObjectWrappers.readObjectWrapper(transactForReply(25, obtainRequest()));
  }

  @Override
  public final void setClickable(boolean clickable) throws RemoteException {
    Parcel params = obtainRequest();
    ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
    params.writeInt(clickable ? 1 : 0);
    transactVoid(15, params);
  }

  @Override
  public final void setDimensions(float width, float height) throws RemoteException {
    Parcel params = obtainRequest();
    // Width is written before height, and Parcel values are read in write order, so a call with
    // (40f, 20f) arrives as width 40 and height 20.
    params.writeFloat(width);
    params.writeFloat(height);
    transactVoid(6, params);
  }

  @Override
  public final float getAnchorU() throws RemoteException {
    Parcel reply = transactForReply(12, obtainRequest());
    float _result = reply.readFloat();
    reply.recycle();
    return _result;
  }

  @Override
  public final float getWidth() throws RemoteException {
    Parcel reply = transactForReply(14, obtainRequest());
    float _result = reply.readFloat();
    reply.recycle();
    return _result;
  }
}
