/*
 * Declares the calls a polygon accepts: outline points and holes, fill and stroke color, stroke
 * width, joint type and pattern, geodesic flag, visibility, clickability, z-index and tag, plus
 * id, removal, equality and a wrapper getter. Every method declares RemoteException; PolygonProxy
 * sends each as a remote transaction and PolygonStub is the abstract implementing base.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public interface PolygonDelegate extends IInterface {

  /**
   * Holes come as a raw List that may be null; the signature enforces no element type.
   */
  void setHoles(@Nullable List holes) throws RemoteException;

  boolean isGeodesic() throws RemoteException;

  void setFillColor(int fillColor) throws RemoteException;

  /**
   * The other polygon may be null; the proxy still sends it and returns the remote answer.
   */
  boolean equalsRemote(@Nullable PolygonDelegate other) throws RemoteException;

  void setTag(ObjectWrapper obj) throws RemoteException;

  void setZIndex(float zIndex) throws RemoteException;

  int getStrokeColor() throws RemoteException;

  int getFillColor() throws RemoteException;

  int getStrokeJointType() throws RemoteException;

  int getStrokeType() throws RemoteException;

  /**
   * Raw ArrayList whose elements callers must cast themselves; the proxy rebuilds them with
   * readArrayList.
   */
  ArrayList getHoles() throws RemoteException;

  void setStrokeJointType(int strokeJointType) throws RemoteException;

  String getId() throws RemoteException;

  ArrayList<com.google.android.gms.maps.model.LatLng> getPoints() throws RemoteException;

  ArrayList<com.google.android.gms.maps.model.PatternItem> getPattern() throws RemoteException;

  void remove() throws RemoteException;

  void setGeodesic(boolean geodesic) throws RemoteException;

  void setStrokeWidth(float strokeWidth) throws RemoteException;

  boolean isClickable() throws RemoteException;

  boolean isVisible() throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  void setStrokeColor(int strokeColor) throws RemoteException;

  /**
   * Points are a typed LatLng list, unlike the raw holes list.
   */
  void setPoints(List<com.google.android.gms.maps.model.LatLng> points) throws RemoteException;

  void setStrokePattern(List<com.google.android.gms.maps.model.PatternItem> strokePattern) throws RemoteException;

  void setClickable(boolean clickable) throws RemoteException;

  float getStrokeWidth() throws RemoteException;

  float getZIndex() throws RemoteException;

  IObjectWrapper getWrapper() throws RemoteException;

}
