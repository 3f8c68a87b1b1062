// Stands in for the camera library's Futures (called member only).
package F;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class f_2 {

    /** transform: a future of the function's result on the input's value, run on the executor. */
    public static <I, O> b_2<O> f(ListenableFuture<I> input, e_2<I, O> function, Executor executor) {
        return new b_2<>(CallbackToFutureAdapter.getFuture(completer -> {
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
