// Stands in for the camera library's ChainingListenableFuture: the future Futures.transform gives.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import futures.FutureChain;

public final class ChainingListenableFuture<V> extends FutureChain<V> {

    public ChainingListenableFuture(ListenableFuture<V> delegate) {
        super(delegate);
    }

    /** addListener: runs the listener on the executor once the future is done. */
    public void b(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
