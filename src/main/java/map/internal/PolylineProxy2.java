/*
 * Client side of a polyline: each of its 30 methods performs one remote transaction on the binder
 * given to the constructor, with codes 1 to 30 each used exactly once. Setters fill a request from
 * obtainRequest and send it with transactVoid; getters call transactForReply, read one value and
 * recycle the reply before returning. Points, pattern items and style spans travel as typed lists,
 * caps as Parcelables through ParcelUtils, and tags and other delegates as interface references,
 * with booleans as int 1 or 0.
 */
package map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StyleSpan;

import java.util.ArrayList;
import java.util.List;

import util.ObjectWrappers;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class PolylineProxy2 extends RemoteProxyBase implements PolylineDelegate2 {

  @Override
  public final void setPoints(List<com.google.android.gms.maps.model.LatLng> points) throws RemoteException {
    Parcel params = obtainRequest();
    // writeTypedList writes the count, then each point without its class name; a null list goes
    // out as count -1.
    params.writeTypedList(points);
    transactVoid(3, params);
  }

  @Override
  public final void setTag(ObjectWrapper tag) throws RemoteException {
    Parcel params = obtainRequest();
    ParcelUtils.writeStrongInterface(params, tag);
    // The tag wrapper is sent as an interface reference under code 27.
    transactVoid(27, params);
  }

  @Override
  public final void setColor(int color) throws RemoteException {
    Parcel params = obtainRequest();
    // The color goes as a raw int with no conversion, so the remote side sees the exact value
    // passed.
    params.writeInt(color);
    transactVoid(23, params);
  }

  @Override
  public final void setStartCap(com.google.android.gms.maps.model.Cap startCap) throws RemoteException {
    Parcel params = obtainRequest();
    // The start cap is written with ParcelUtils.writeParcelable; getStartCap reads a cap back with
    // ParcelUtils.createParcelable and Cap.CREATOR.
    ParcelUtils.writeParcelable(params, startCap);
    transactVoid(21, params);
  }

  @Override
  public final void setWidth(float width) throws RemoteException {
    Parcel params = obtainRequest();
    // Width is a raw float with no range check here, sent under code 5.
    params.writeFloat(width);
    transactVoid(5, params);
  }

  @Override
  public final void setPattern(List<com.google.android.gms.maps.model.PatternItem> pattern) throws RemoteException {
    Parcel params = obtainRequest();
    // Here the pattern is a typed list, so each item is written by its own writeToParcel without a
    // class name, the same layout getPattern reads with PatternItem.CREATOR.
    params.writeTypedList(pattern);
    transactVoid(25, params);
  }

  @Override
  public final void setEndCap(com.google.android.gms.maps.model.Cap endCap) throws RemoteException {
    Parcel params = obtainRequest();
    // The end cap uses the same ParcelUtils path as the start cap, but under code 19 instead of
    // 21.
    ParcelUtils.writeParcelable(params, endCap);
    transactVoid(19, params);
  }

  @Override
  public final boolean equalsRemote(PolylineDelegate2 other) throws RemoteException {
    Parcel params = obtainRequest();
    // The other polyline is sent as an interface reference and the remote side returns a boolean,
    // so two distinct proxies can compare equal.
    ParcelUtils.writeStrongInterface(params, other);
    Parcel reply = transactForReply(15, params);
    boolean _result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return _result;
  }

  @Override
  public final void setGeodesic(boolean geodesic) throws RemoteException {
    Parcel params = obtainRequest();
    ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
    // true is sent as 1 and false as 0.
    params.writeInt(geodesic ? 1 : 0);
    transactVoid(17, params);
  }

  @Override
  public final IObjectWrapper getWrapper() throws RemoteException {
    // The reply goes straight to ObjectWrappers.readObjectWrapper, which does the reading; this
    // method has no recycle call of its own.
    return ObjectWrappers.readObjectWrapper(transactForReply(28, obtainRequest()));
  }

  @Override
  public final int getColor() throws RemoteException {
    // The int is read before recycle, since a recycled Parcel must not be read again.
    Parcel reply = transactForReply(16, obtainRequest());
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  /**
   * Both arguments go unchanged to RemoteProxyBase.
   */
  public PolylineProxy2(IBinder remote, String interfaceDescriptor) {
    super(remote, interfaceDescriptor);
  }

  @Override
  public final int getJointType() throws RemoteException {
    Parcel reply = transactForReply(24, obtainRequest());
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override
  public final int getPatternType() throws RemoteException {
    // Returns a single int from code 8, separate from the list of items that getPattern returns.
    Parcel reply = transactForReply(8, obtainRequest());
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override
  public final String getId() throws RemoteException {
    // readString yields null if the remote side wrote a null id.
    Parcel reply = transactForReply(2, obtainRequest());
    String _result = reply.readString();
    reply.recycle();
    return _result;
  }

  @Override
  public final com.google.android.gms.maps.model.Cap getStartCap() throws RemoteException {
    Parcel reply = transactForReply(20, obtainRequest());
    // ParcelUtils.createParcelable rebuilds the cap with Cap.CREATOR; the object outlives the
    // recycled reply.
    com.google.android.gms.maps.model.Cap _result = (com.google.android.gms.maps.model.Cap) ParcelUtils.createParcelable(reply, com.google.android.gms.maps.model.Cap.CREATOR);
    reply.recycle();
    return _result;
  }

  @Override
  public final ArrayList<com.google.android.gms.maps.model.PatternItem> getPattern() throws RemoteException {
    Parcel reply = transactForReply(26, obtainRequest());
    // createTypedArrayList yields null for a count of -1 and an empty list for 0.
    ArrayList<com.google.android.gms.maps.model.PatternItem> _result = reply.createTypedArrayList(com.google.android.gms.maps.model.PatternItem.CREATOR);
    reply.recycle();
    return _result;
  }

  @Override
  public final void setVisible(boolean visible) throws RemoteException {
    Parcel params = obtainRequest();
    ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
    params.writeInt(visible ? 1 : 0);
    transactVoid(11, params);
  }

  @Override
  public final ArrayList<com.google.android.gms.maps.model.LatLng> getPoints() throws RemoteException {
    Parcel reply = transactForReply(4, obtainRequest());
    ArrayList<com.google.android.gms.maps.model.LatLng> _result = reply.createTypedArrayList(com.google.android.gms.maps.model.LatLng.CREATOR);
    reply.recycle();
    return _result;
  }

  @Override
  public final ArrayList<StyleSpan> getSpans() throws RemoteException {
    Parcel reply = transactForReply(30, obtainRequest());
    // Spans are rebuilt with StyleSpan.CREATOR; a count of -1 in the reply gives null rather than
    // an empty list.
    ArrayList<StyleSpan> _result = reply.createTypedArrayList(StyleSpan.CREATOR);
    reply.recycle();
    return _result;
  }

  @Override
  public final void setClickable(boolean clickable) throws RemoteException {
    Parcel params = obtainRequest();
    ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
    params.writeInt(clickable ? 1 : 0);
    transactVoid(13, params);
  }

  @Override
  public final void remove() throws RemoteException {
    // Removal is one argument-free transaction under code 1; nothing in this class is reset
    // afterwards.
    transactVoid(1, obtainRequest());
  }

  @Override
  public final boolean isGeodesic() throws RemoteException {
    Parcel reply = transactForReply(14, obtainRequest());
    // ParcelUtils.readBoolean reads the answer sent for code 14.
    boolean _result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return _result;
  }

  @Override
  public final boolean isClickable() throws RemoteException {
    Parcel reply = transactForReply(12, obtainRequest());
    boolean _result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return _result;
  }

  @Override
  public final void setJointType(int jointType) throws RemoteException {
    Parcel params = obtainRequest();
    // The joint type goes as a raw int; this class does not check it against any range.
    params.writeInt(jointType);
    transactVoid(7, params);
  }

  @Override
  public final boolean isVisible() throws RemoteException {
    Parcel reply = transactForReply(18, obtainRequest());
    boolean _result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return _result;
  }

  @Override
  public final void setSpans(List<StyleSpan> spans) throws RemoteException {
    Parcel params = obtainRequest();
    // The spans go as a typed list under code 29, the layout that getSpans reads back under code
    // 30.
    params.writeTypedList(spans);
    transactVoid(29, params);
  }

  @Override
  public final void setZIndex(float zIndex) throws RemoteException {
    Parcel params = obtainRequest();
    // Written as a float, and getZIndex in this class reads a float back under code 6.
    params.writeFloat(zIndex);
    transactVoid(9, params);
  }

  @Override
  public final float getZIndex() throws RemoteException {
    Parcel reply = transactForReply(6, obtainRequest());
    float _result = reply.readFloat();
    reply.recycle();
    return _result;
  }

  @Override
  public final float getStrokeWidth() throws RemoteException {
    Parcel reply = transactForReply(10, obtainRequest());
    float _result = reply.readFloat();
    reply.recycle();
    return _result;
  }

  @Override
  public final com.google.android.gms.maps.model.Cap getEndCap() throws RemoteException {
    Parcel reply = transactForReply(22, obtainRequest());
    // Read the same way as getStartCap, but from code 22.
    com.google.android.gms.maps.model.Cap _result = (com.google.android.gms.maps.model.Cap) ParcelUtils.createParcelable(reply, com.google.android.gms.maps.model.Cap.CREATOR);
    reply.recycle();
    return _result;
  }
}
