package app.io;

import java.io.EOFException;
import java.nio.charset.Charset;

/**
 * A queue of bytes held in a ring of segments; head is the oldest segment, or null when empty.
 */
public final class Buffer {
    public Segment head;
    public long size;

    // Appends a copy of the bytes as a new segment at the end of the ring.
    public void write(byte[] source) {
        // An empty array adds no segment, so no segment in the ring starts empty.
        if (source.length == 0) {
            return;
        }
        // The input is cloned, so later changes by the caller never reach the buffer.
        Segment segment = new Segment(source.clone(), 0, source.length);
        if (head == null) {
            segment.next = segment;
            segment.prev = segment;
            head = segment;
        } else {
            Segment tail = head.prev;
            segment.prev = tail;
            segment.next = head;
            tail.next = segment;
            head.prev = segment;
        }
        size += source.length;
    }

    // The byte at the given offset from the start, without consuming anything.
    public byte getByte(long index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index=" + index + " size=" + size);
        }
        Segment segment = head;
        // Whole segments are skipped. The bounds check above ensures the walk stops before
        // wrapping around the ring.
        while (index >= segment.limit - segment.pos) {
            index -= segment.limit - segment.pos;
            segment = segment.next;
        }
        return segment.data[segment.pos + (int) index];
    }

    // Consumes byteCount bytes and decodes them.
    public String readString(long byteCount, Charset charset) throws EOFException {
        if (byteCount > size) {
            throw new EOFException();
        }
        byte[] bytes = new byte[(int) byteCount];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = getByte(i);
        }
        // The bytes are copied out before skip, because skip releases the segments that hold them.
        skip(byteCount);
        return new String(bytes, charset);
    }

    // Drops byteCount bytes from the start, releasing emptied segments.
    public void skip(long byteCount) throws EOFException {
        if (byteCount > size) {
            throw new EOFException();
        }
        // size drops by the full count up front. The loop below then consumes segments from head.
        size -= byteCount;
        while (byteCount > 0) {
            int n = (int) Math.min(byteCount, head.limit - head.pos);
            head.pos += n;
            byteCount -= n;
            if (head.pos == head.limit) {
                Segment next = head.next;
                // A segment linked to itself is the only one, so removing it empties the buffer.
                if (next == head) {
                    head = null;
                } else {
                    next.prev = head.prev;
                    head.prev.next = next;
                    head = next;
                }
            }
        }
    }
}
