package app.io;

/**
 * Options for selecting a prefix, encoded as the trie that BufferUtils.select walks. Each node is
 * a count (negative: scan that many bytes; positive: select among that many bytes), the option
 * index this prefix completes or -1, the bytes, then the next steps: an option index when
 * non-negative, else the negated trie offset of the next node. A scan node has one next step, a
 * select node one per byte.
 */
public final class SelectOptions {
    public final int[] trie;

    /**
     * The array is stored as given, not copied, so later writes to it change these options.
     */
    public SelectOptions(int[] trie) {
        this.trie = trie;
    }
}
