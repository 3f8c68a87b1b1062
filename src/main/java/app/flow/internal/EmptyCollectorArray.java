/*
 * Holds one shared empty continuation array, so callers can return it instead of allocating a new
 * one.
 */
package app.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EmptyCollectorArray {
    public static final Continuation<Unit>[] EMPTY_COLLECTORS = new Continuation[0];
}
