// Stands in for kotlinx-coroutines' internal list of platform exception handlers; hands on to the
// library's own list.
package dispatch;

import java.util.Collection;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;

public final class ExceptionHandlerRegistry {
    // The handlers found through the service loader.
    public static final Collection<CoroutineExceptionHandler> handlers = CoroutineExceptionHandlerImplKt.getPlatformExceptionHandlers();
}
