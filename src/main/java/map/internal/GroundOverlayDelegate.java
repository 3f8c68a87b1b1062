/*
 * Lists the calls a ground overlay accepts: getters and setters for image, position, bounds, size,
 * bearing, transparency, z-index, visibility, clickability and tag, plus id, removal and equality.
 * Every method declares RemoteException because GroundOverlayProxy turns each one into a remote
 * transaction, and GroundOverlayStub is the abstract implementing base.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public interface GroundOverlayDelegate extends IInterface {

  /**
   * Takes a concrete ObjectWrapper, while setImage and getImage use the IObjectWrapper interface.
   */
  void setTag(ObjectWrapper obj) throws RemoteException;

  void setTransparency(float transparency) throws RemoteException;

  void setImage(IObjectWrapper image) throws RemoteException;

  void setBearing(float bearing) throws RemoteException;

  void setPosition(com.google.android.gms.maps.model.LatLng position) throws RemoteException;

  void setBounds(com.google.android.gms.maps.model.LatLngBounds bounds) throws RemoteException;

  int getZIndex() throws RemoteException;

  float getWidth() throws RemoteException;

  float getHeight() throws RemoteException;

  float getTransparency() throws RemoteException;

  com.google.android.gms.maps.model.LatLngBounds getBounds() throws RemoteException;

  com.google.android.gms.maps.model.LatLng getPosition() throws RemoteException;

  void setClickable(boolean clickable) throws RemoteException;

  String getId() throws RemoteException;

  void remove() throws RemoteException;

  /**
   * Sets both sizes in one call, width first, as the proxy writes them in that order.
   */
  void setDimensions(float width, float height) throws RemoteException;

  void setZIndex(float zIndex) throws RemoteException;

  /**
   * Equality is decided by the remote side from the other delegate, not by comparing Java
   * references.
   */
  boolean equalsRemote(GroundOverlayDelegate other) throws RemoteException;

  boolean isVisible() throws RemoteException;

  void setVisible(boolean visibility) throws RemoteException;

  boolean isClickable() throws RemoteException;

  void setWidth(float width) throws RemoteException;

  float getAnchorU() throws RemoteException;

  float getAnchorV() throws RemoteException;

  /**
   * Returns the image as an IObjectWrapper, the same type setImage accepts.
   */
  IObjectWrapper getImage() throws RemoteException;

}
