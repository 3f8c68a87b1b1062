// Stands in for the camera library's ChainingListenableFuture: the future Futures.transform gives.
package F;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import futures.FutureChain;

public final class b_2<V> extends FutureChain<V> {

    public b_2(ListenableFuture<V> delegate) {
        super(delegate);
    }

    /** addListener: runs the listener on the executor once the future is done. */
    public void b(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
