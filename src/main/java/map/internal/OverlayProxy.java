/*
 * Binder proxy declaring no calls beyond those inherited from RemoteProxyBase.
 */
package map.internal;

import android.os.IBinder;

public final class OverlayProxy extends RemoteProxyBase {
    public OverlayProxy(IBinder remote, final String s) {
        super(remote, s);
    }
}
