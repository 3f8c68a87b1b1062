/*
 * A shared flow of Integer values whose addToSum emits a new value derived from the newest
 * buffered one, holding the flow's lock throughout.
 */
package app.flow.internal;

import kotlinx.coroutines.channels.BufferOverflow;

import app.flow.SharedFlowImpl;
import app.flow.SharedFlowView;

import kotlin.jvm.internal.Intrinsics;

public final class IntCounterBuffer extends SharedFlowImpl<Integer> implements SharedFlowView<Integer> {
    // Emits the most recently buffered value increased by delta
    public final void addToSum(int delta) {
        synchronized (this) {
            Object[] buffer = this.buffer;
            Intrinsics.checkNotNull(buffer);
            // Reduces to head + bufferSize - 1, the position of the newest buffered value. Masking
            // with length - 1 wraps it into the array: head 5, bufferSize 3 and length 8 give slot
            // 7.
            int index = (int) (replayIndex + (int) (getHead() + bufferSize - replayIndex) - 1L);
            tryEmit(((Number) buffer[buffer.length - 1 & index]).intValue() + delta);
        }
    }

    public IntCounterBuffer(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        super(replay, extraBufferCapacity, onBufferOverflow);
    }
}
