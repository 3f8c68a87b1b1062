package app.flow2;

import B6.a_2;

import C6.n_2;
import C6.r_2;

import kotlin.jvm.internal.Intrinsics;

public final class IntCounterBuffer extends n_2<Integer> implements r_2<Integer> {
    // Emits the most recently buffered value increased by delta
    public final void addToSum(int delta) {
        // Locking makes reading the last value and emitting the sum one step against other
        // callers.
        synchronized (this) {
            Object[] buffer = this.x;
            Intrinsics.checkNotNull(buffer);
            int index = (int) (y + (int) (n() + A - y) - 1L);
            // Masking with length - 1 wraps the index, which equals index mod length only when the
            // buffer length is a power of two.
            p(((Number) buffer[buffer.length - 1 & index]).intValue() + delta);
        }
    }

    public IntCounterBuffer(int replay, int extraBufferCapacity, a_2 onBufferOverflow) {
        super(replay, extraBufferCapacity, onBufferOverflow);
    }
}
