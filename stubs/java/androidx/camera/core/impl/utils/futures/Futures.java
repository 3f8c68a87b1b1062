// Stands in for the camera library's Futures (called member only).
package androidx.camera.core.impl.utils.futures;

import camera.TransformFunction;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Futures {

    /** A future of the function's result on the input's value, run on the executor. */
    public static <I, O> ChainingListenableFuture<O> transform(ListenableFuture<I> input, TransformFunction<I, O> function, Executor executor) {
        return new ChainingListenableFuture<>(CallbackToFutureAdapter.getFuture(completer -> {
            // A cancelled input fails this future instead of cancelling it, unlike Guava's
            // transform.
            input.addListener(() -> {
                try {
                    completer.set(function.apply(input.get()));
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (Exception e) {
                    completer.setException(e);
                }
            }, executor);
            return "transform";
        }));
    }
}
