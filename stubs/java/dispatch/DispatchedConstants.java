// Stands in for kotlinx-coroutines' internal reuse marker; hands on to the library's own.
package dispatch;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class DispatchedConstants {
    // Put in a continuation's reuse slot while a caller has claimed it.
    public static final Object REUSABLE_CLAIMED = DispatchedContinuationKt.REUSABLE_CLAIMED;
}
