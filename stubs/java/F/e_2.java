// Stands in for the camera library's lambda that Futures.transform wraps its function in.
package F;

import androidx.arch.core.util.Function;

public final class e_2<I, O> {
    private final Function<I, O> function;

    public e_2(Function<I, O> function) {
        this.function = function;
    }

    public O apply(I input) {
        return function.apply(input);
    }
}
