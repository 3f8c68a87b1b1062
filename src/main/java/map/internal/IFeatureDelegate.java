/*
 * Read-only view of a map feature's id, type, name, version and property map, implemented remotely
 * by FeatureProxy.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.HashMap;

public interface IFeatureDelegate extends IInterface {

    HashMap getProperties() throws RemoteException;

    String getFeatureType() throws RemoteException;

    String getFeatureId() throws RemoteException;

    int getVersion() throws RemoteException;

    String getFeatureName() throws RemoteException;
}
