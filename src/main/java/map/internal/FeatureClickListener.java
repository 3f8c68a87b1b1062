/*
 * Binder callback contract: one method receives each feature click's event delegate.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface FeatureClickListener extends IInterface {

  void onFeatureClick(OverlayProxy featureClickEventDelegate) throws RemoteException;

}
