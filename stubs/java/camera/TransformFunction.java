// Stands in for the camera library's lambda that Futures.transform wraps its function in.
package camera;

import androidx.arch.core.util.Function;

public final class TransformFunction<I, O> {
    private final Function<I, O> function;

    public TransformFunction(Function<I, O> function) {
        this.function = function;
    }

    public O apply(I input) {
        return function.apply(input);
    }
}
