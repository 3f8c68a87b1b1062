/*
 * Client half of the polygon interface: each of its 28 methods makes one remote transaction on the
 * binder given to the constructor, using codes 1 to 28, each exactly once. Setters fill a request
 * from obtainRequest and send it with transactVoid; getters call transactForReply, read a single
 * value and recycle the reply before returning. Points and patterns travel as lists, booleans as
 * int 1 or 0, and tags and other delegates as interface references.
 */
package map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import util.ObjectWrappers;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class PolygonProxy extends RemoteProxyBase implements PolygonDelegate {

  @Override
  public final void setHoles(List holes) throws RemoteException {
    Parcel params = obtainRequest();
    // Each hole is a list of points, written with its values' class names, as getHoles reads it
    // back with readArrayList.
    params.writeList(holes);
    // Code 25; a null holes list is written by writeList as a count of -1, which readArrayList
    // turns back into null.
    transactVoid(25, params);
  }

  @Override
  public final boolean isGeodesic() throws RemoteException {
    Parcel reply = transactForReply(22, obtainRequest());
    // ParcelUtils.readBoolean reads the answer; the setters here send booleans as int 1 or 0.
    boolean _result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return _result;
  }

  @Override
  public final void setFillColor(int fillColor) throws RemoteException {
    Parcel params = obtainRequest();
    // The fill color goes as a raw int with no conversion, so the remote side sees the exact value
    // passed.
    params.writeInt(fillColor);
    transactVoid(9, params);
  }

  @Override
  public final boolean equalsRemote(PolygonDelegate other) throws RemoteException {
    Parcel params = obtainRequest();
    // The other polygon, possibly null, is sent as an interface reference; equality is decided
    // remotely.
    ParcelUtils.writeStrongInterface(params, other);
    Parcel reply = transactForReply(19, params);
    boolean _result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return _result;
  }

  @Override
  public final void setTag(ObjectWrapper tag) throws RemoteException {
    Parcel params = obtainRequest();
    // The tag wrapper is sent as an interface reference under code 27.
    ParcelUtils.writeStrongInterface(params, tag);
    transactVoid(27, params);
  }

  @Override
  public final void setZIndex(float zIndex) throws RemoteException {
    Parcel params = obtainRequest();
    params.writeFloat(zIndex);
    transactVoid(13, params);
  }

  @Override
  public final int getStrokeColor() throws RemoteException {
    Parcel reply = transactForReply(20, obtainRequest());
    // The int is read before recycle, because a recycled Parcel must not be read again.
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override
  public final int getFillColor() throws RemoteException {
    Parcel reply = transactForReply(24, obtainRequest());
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override
  public final int getStrokeJointType() throws RemoteException {
    Parcel reply = transactForReply(10, obtainRequest());
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override
  public final int getStrokeType() throws RemoteException {
    Parcel reply = transactForReply(12, obtainRequest());
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override
  public final ArrayList getHoles() throws RemoteException {
    Parcel reply = transactForReply(6, obtainRequest());
    // readArrayList resolves each element's class name with ParcelUtils.CLASS_LOADER; a count of
    // -1 in the reply gives null instead of a list.
    ArrayList _result = reply.readArrayList(ParcelUtils.CLASS_LOADER);
    reply.recycle();
    return _result;
  }

  @Override
  public final void setStrokeJointType(int strokeJointType) throws RemoteException {
    Parcel params = obtainRequest();
    params.writeInt(strokeJointType);
    transactVoid(23, params);
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel reply = transactForReply(2, obtainRequest());
    String _result = reply.readString();
    reply.recycle();
    return _result;
  }

  @Override
  public final ArrayList<com.google.android.gms.maps.model.LatLng> getPoints() throws RemoteException {
    Parcel reply = transactForReply(4, obtainRequest());
    // createTypedArrayList reads a count and then each LatLng through its CREATOR; a count of -1
    // yields null, and a count of 0 an empty list.
    ArrayList<com.google.android.gms.maps.model.LatLng> _result = reply.createTypedArrayList(com.google.android.gms.maps.model.LatLng.CREATOR);
    reply.recycle();
    return _result;
  }

  /**
   * Both arguments go unchanged to RemoteProxyBase.
   */
  public PolygonProxy(IBinder remote, String interfaceDescriptor) {
    super(remote, interfaceDescriptor);
  }

  @Override
  public final ArrayList<com.google.android.gms.maps.model.PatternItem> getPattern() throws RemoteException {
    Parcel reply = transactForReply(26, obtainRequest());
    // Pattern items are read in the same typed-list layout as the points, using
    // PatternItem.CREATOR.
    ArrayList<com.google.android.gms.maps.model.PatternItem> _result = reply.createTypedArrayList(com.google.android.gms.maps.model.PatternItem.CREATOR);
    reply.recycle();
    return _result;
  }

  @Override
  public final void remove() throws RemoteException {
    // Removal is one argument-free transaction under code 1; nothing in this class is reset
    // afterwards.
    transactVoid(1, obtainRequest());
  }

  @Override
  public final void setGeodesic(boolean geodesic) throws RemoteException {
    Parcel params = obtainRequest();
    ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
    // true is sent as 1 and false as 0.
    params.writeInt(geodesic ? 1 : 0);
    transactVoid(15, params);
  }

  @Override
  public final void setStrokeWidth(float strokeWidth) throws RemoteException {
    Parcel params = obtainRequest();
    params.writeFloat(strokeWidth);
    transactVoid(7, params);
  }

  @Override
  public final boolean isClickable() throws RemoteException {
    Parcel reply = transactForReply(18, obtainRequest());
    boolean _result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return _result;
  }

  @Override
  public final boolean isVisible() throws RemoteException {
    Parcel reply = transactForReply(16, obtainRequest());
    boolean _result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return _result;
  }

  @Override
  public final void setVisible(boolean visible) throws RemoteException {
    Parcel params = obtainRequest();
    ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
    params.writeInt(visible ? 1 : 0);
    transactVoid(21, params);
  }

  @Override
  public final void setStrokeColor(int strokeColor) throws RemoteException {
    Parcel params = obtainRequest();
    params.writeInt(strokeColor);
    transactVoid(11, params);
  }

  @Override
  public final void setPoints(List<com.google.android.gms.maps.model.LatLng> points) throws RemoteException {
    Parcel params = obtainRequest();
    // writeTypedList writes the count, then each point without its class name, so the receiver
    // must know the element type; a null list is written as count -1.
    params.writeTypedList(points);
    transactVoid(3, params);
  }

  @Override
  public final void setStrokePattern(List<com.google.android.gms.maps.model.PatternItem> strokePattern) throws RemoteException {
    Parcel params = obtainRequest();
    // Unlike setPoints, the pattern goes through writeList, which puts a type tag, and for
    // Parcelables the class name, before each item.
    params.writeList(strokePattern);
    transactVoid(5, params);
  }

  @Override
  public final void setClickable(boolean clickable) throws RemoteException {
    Parcel params = obtainRequest();
    ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
    params.writeInt(clickable ? 1 : 0);
    transactVoid(17, params);
  }

  @Override
  public final float getStrokeWidth() throws RemoteException {
    Parcel reply = transactForReply(8, obtainRequest());
    float _result = reply.readFloat();
    reply.recycle();
    return _result;
  }

  @Override
  public final float getZIndex() throws RemoteException {
    // Read as a float here, matching the float that setZIndex writes.
    Parcel reply = transactForReply(14, obtainRequest());
    float _result = reply.readFloat();
    reply.recycle();
    return _result;
  }

  @Override
  public final IObjectWrapper getWrapper() throws RemoteException {
    // The reply goes straight to ObjectWrappers.readObjectWrapper, which does the reading; this
    // method has no recycle call of its own.
    return ObjectWrappers.readObjectWrapper(transactForReply(28, obtainRequest()));
  }
}
