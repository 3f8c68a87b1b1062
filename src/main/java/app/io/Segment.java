package app.io;

/**
 * A piece of a buffer: the readable bytes are data[pos..limit). Segments form a ring through next
 * and prev.
 */
public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    public Segment next;
    public Segment prev;

    /**
     * The array is used as given, not copied; pos and limit index into it directly.
     */
    public Segment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
    }
}
