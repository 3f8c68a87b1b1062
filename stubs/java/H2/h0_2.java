// Stands in for an internal class of play-services-base, not served in this form: the proxy to a
// remote account accessor, on the tree's binder proxy.
package H2;

import android.os.IBinder;

import app.adid.BinderProxy;

public final class h0_2 extends BinderProxy implements i_2 {
    public final String descriptor;

    public h0_2(IBinder remote, String descriptor) {
        super(remote);
        this.descriptor = descriptor;
    }
}
