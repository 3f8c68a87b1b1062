/*
 * A binder contract for a polyline kept in another process: callers set and read its points, caps,
 * pattern, spans, colour, width, visibility and stacking order, and every call may throw
 * RemoteException when the cross-process call fails.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.StyleSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder contract for a polyline with caps and spans, owned by the remote map.
 */
public interface PolylineDelegate2 extends IInterface {

  void setPoints(List<LatLng> points) throws RemoteException;

  /**
   * The tag crosses as an ObjectWrapper, unlike the plain values taken by the other setters.
   */
  void setTag(ObjectWrapper tag) throws RemoteException;

  void setColor(int color) throws RemoteException;

  void setStartCap(Cap startCap) throws RemoteException;

  void setWidth(float width) throws RemoteException;

  /**
   * Lists are taken as any List, while the matching getters return ArrayList.
   */
  void setPattern(List<PatternItem> pattern) throws RemoteException;

  void setEndCap(Cap endCap) throws RemoteException;

  /**
   * Equality is answered by the remote side, not by equals on the local proxy objects.
   */
  boolean equalsRemote(PolylineDelegate2 other) throws RemoteException;

  void setGeodesic(boolean geodesic) throws RemoteException;

  IObjectWrapper getWrapper() throws RemoteException;

  int getColor() throws RemoteException;

  int getJointType() throws RemoteException;

  /**
   * No setter in this contract takes this value; it is only read.
   */
  int getPatternType() throws RemoteException;

  String getId() throws RemoteException;

  Cap getStartCap() throws RemoteException;

  ArrayList<PatternItem> getPattern() throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  ArrayList<LatLng> getPoints() throws RemoteException;

  ArrayList<StyleSpan> getSpans() throws RemoteException;

  void setClickable(boolean clickable) throws RemoteException;

  void remove() throws RemoteException;

  boolean isGeodesic() throws RemoteException;

  boolean isClickable() throws RemoteException;

  void setJointType(int jointType) throws RemoteException;

  boolean isVisible() throws RemoteException;

  void setSpans(List<StyleSpan> spans) throws RemoteException;

  void setZIndex(float zIndex) throws RemoteException;

  float getZIndex() throws RemoteException;

  float getStrokeWidth() throws RemoteException;

  Cap getEndCap() throws RemoteException;

}
